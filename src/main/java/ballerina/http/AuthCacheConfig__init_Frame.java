package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class AuthCacheConfig__init_Frame {
    public Object _1;
    public MapValue $_self;
    public boolean _2;
    public MapValue _3;
    public String _4;
    public long _5;
    public MapValue _6;
    public String _7;
    public long _8;
    public long _9;
    public long _10;
    public MapValue _11;
    public String _12;
    public double _13;
    public MapValue _14;
    public String _15;
    public Object _16;
    public int state;
}
