/*
 * Holds the saved locals of one suspended call so that the call can carry on later. Each public
 * field keeps one value under its declared type. Until a save block writes them, the fields keep
 * their Java defaults: null, 0 or false.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class LoadBalancerRoundRobinRule_getNextClientFrame {
    public ArrayValue _2;
    public boolean _syn0;
    public ObjectValue _3;
    public ObjectValue _4;
    public ArrayValue _5;
    public long _6;
    public ObjectValue _7;
    public String _8;
    public Object _9;
    public Object _10;
    public long _11;
    public ObjectValue _12;
    public String _13;
    public long _14;
    public ArrayValue _15;
    public long _16;
    public long _17;
    public long _18;
    public ObjectValue _20;
    public ArrayValue _21;
    public long _22;
    public ObjectValue _23;
    public String _24;
    public Object _25;
    public long _26;
    public ObjectValue _27;
    public String _28;
    public ObjectValue _29;
    public ArrayValue _30;
    public long _31;
    public ObjectValue _32;
    public String _33;
    public Object _34;
    public long _35;
    public ObjectValue _36;
    public String _37;
    public long _38;
    public long _39;
    public ObjectValue _40;
    public String _41;
    public Object _42;
    public Object _43;
    public Object _45;
    public ErrorValue _46;
    public Object _47;
    public ObjectValue _48;
    /**
     * _19 and _44 are declared after _48 and not in numeric order. Java reaches fields by name, so
     * this order changes nothing for the code that reads them.
     */
    public boolean _19;
    public boolean _44;
    /**
     * Nothing in this class sets this value, so a new frame starts it at 0.
     */
    public int state;
}
