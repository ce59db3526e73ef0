package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class Detail__init_Frame {
    public MapValue $_self;
    public Object _2;
    public Object _1;
    public int state;
}
