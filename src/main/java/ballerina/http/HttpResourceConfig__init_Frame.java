package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class HttpResourceConfig__init_Frame {
    public Object _1;
    public MapValue $_self;
    public ArrayValue _2;
    public long _3;
    public MapValue _4;
    public String _5;
    public String _6;
    public MapValue _7;
    public String _8;
    public String _9;
    public MapValue _10;
    public String _11;
    public ArrayValue _12;
    public long _13;
    public MapValue _14;
    public String _15;
    public ArrayValue _16;
    public long _17;
    public MapValue _18;
    public String _19;
    public MapValue _20;
    public MapValue _21;
    public String _22;
    public boolean _23;
    public MapValue _24;
    public String _25;
    public Object _26;
    public Object _27;
    public MapValue _28;
    public String _29;
    public Object _30;
    public int state;
}
