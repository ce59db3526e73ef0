package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class HttpTimeoutError__init_Frame {
    public Object _1;
    public MapValue $_self;
    public String _2;
    public MapValue _3;
    public String _4;
    public Object _5;
    public Object _6;
    public MapValue _7;
    public String _8;
    public long _9;
    public MapValue _10;
    public String _11;
    public Object _12;
    public int state;
}
