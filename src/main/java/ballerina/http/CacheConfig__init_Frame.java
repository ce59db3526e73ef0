package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class CacheConfig__init_Frame {
    public MapValue $_self;
    public boolean _2;
    public MapValue _3;
    public String _4;
    public boolean _5;
    public MapValue _6;
    public String _7;
    public long _8;
    public MapValue _9;
    public String _10;
    public long _11;
    public MapValue _12;
    public String _13;
    public double _14;
    public MapValue _15;
    public String _16;
    public Object _17;
    public Object _18;
    public String _19;
    public MapValue _20;
    public String _21;
    public Object _22;
    public Object _1;
    public int state;
}
