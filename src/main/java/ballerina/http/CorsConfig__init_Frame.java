package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class CorsConfig__init_Frame {
    public MapValue $_self;
    public ArrayValue _2;
    public long _3;
    public MapValue _4;
    public String _5;
    public ArrayValue _6;
    public long _7;
    public MapValue _8;
    public String _9;
    public ArrayValue _10;
    public long _11;
    public MapValue _12;
    public String _13;
    public ArrayValue _14;
    public long _15;
    public MapValue _16;
    public String _17;
    public boolean _18;
    public MapValue _19;
    public String _20;
    public long _21;
    public MapValue _22;
    public String _23;
    public Object _24;
    public Object _1;
    public int state;
}
