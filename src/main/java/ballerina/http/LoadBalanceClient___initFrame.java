/*
 * Keeps a suspended call's locals alive between its save block and its restore block, as plain
 * public fields with no logic. A save writes the fields and the int state, and a restore copies
 * them back slot by slot. Adding, removing or retyping a field therefore means changing both
 * blocks together.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class LoadBalanceClient___initFrame {
    public MapValue _2;
    public boolean _syn0;
    public MapValue _3;
    public ObjectValue _4;
    public String _5;
    public boolean _6;
    public MapValue _7;
    public String _8;
    public ObjectValue _9;
    public String _10;
    public Object _11;
    public MapValue _12;
    public Object _13;
    public boolean _14;
    public Object _15;
    public ErrorValue _16;
    public Object _17;
    public ArrayValue _18;
    public Object _19;
    public ObjectValue _20;
    public String _21;
    public Object _22;
    public Object _23;
    public MapValue _24;
    public String _25;
    public boolean _26;
    public Object _27;
    public ObjectValue _28;
    public Object _29;
    public ObjectValue _30;
    public String _31;
    public ObjectValue _32;
    public ObjectValue _33;
    public ObjectValue _34;
    public ObjectValue _35;
    public Object _36;
    public ObjectValue _37;
    public ObjectValue _38;
    public ObjectValue _39;
    public ObjectValue _40;
    public String _41;
    public Object _42;
    /**
     * Any slot a save leaves unwritten reads back as Java's default: null, 0 or false, and state
     * reads back as 0.
     */
    public int state;
}
