package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class HttpParamOrderConfig__init_Frame {
    public Object _1;
    public MapValue $_self;
    public MapValue _2;
    public MapValue _3;
    public String _4;
    public Object _5;
    public int state;
}
