package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class WSServiceConfig__init_Frame {
    public Object _1;
    public MapValue $_self;
    public ArrayValue _2;
    public long _3;
    public MapValue _4;
    public String _5;
    public String _6;
    public MapValue _7;
    public String _8;
    public ArrayValue _9;
    public long _10;
    public MapValue _11;
    public String _12;
    public long _13;
    public MapValue _14;
    public String _15;
    public long _16;
    public MapValue _17;
    public String _18;
    public Object _19;
    public int state;
}
