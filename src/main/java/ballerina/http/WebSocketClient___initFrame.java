/*
 * Holds the locals of a suspended WebSocketClient __init call between its save and restore, one
 * public slot per local, plus a resume state; it has no methods, so every field starts at its Java
 * default (null, false or 0) until a save block writes it.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class WebSocketClient___initFrame {
    /**
     * Match slots by name, not by position: numbering starts at _2, and _syn0 and _syn1 sit
     * between numbered slots, so declaration order tells nothing about the numbering.
     */
    public String _2;
    public boolean _syn0;
    public Object _3;
    public boolean _syn1;
    public Object _4;
    public Object _5;
    public String _6;
    public ObjectValue _7;
    public String _8;
    public Object _9;
    public Object _10;
    public ObjectValue _11;
    public String _12;
    public boolean _13;
    public ObjectValue _14;
    public String _15;
    public boolean _16;
    public ObjectValue _17;
    public String _18;
    public Object _19;
    public Object _20;
    public ObjectValue _21;
    public String _22;
    public MapValue _23;
    public ObjectValue _24;
    public String _25;
    public ObjectValue _26;
    public ObjectValue _27;
    public ObjectValue _28;
    public Object _29;
    public ObjectValue _30;
    public ObjectValue _31;
    public String _32;
    public String _33;
    public ObjectValue _34;
    public String _35;
    public MapValue _36;
    public ObjectValue _37;
    public String _38;
    public String _39;
    public ObjectValue _40;
    public String _41;
    public MapValue _42;
    public Object _43;
    public Object _44;
    public Object _45;
    public Object _46;
    public boolean _47;
    public MapValue _48;
    public boolean _49;
    public Object _50;
    public MapValue _51;
    public MapValue _52;
    public Object _53;
    public MapValue _54;
    public MapValue _55;
    public ObjectValue _56;
    public String _57;
    public ObjectValue _58;
    public Object _59;
    public Object _60;
    /**
     * An int that is read back on restore; it stays 0 until a save writes it.
     */
    public int state;
}
