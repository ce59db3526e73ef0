package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class CompressionConfig__init_Frame {
    public MapValue $_self;
    public Object _2;
    public Object _3;
    public String _4;
    public MapValue _5;
    public String _6;
    public ArrayValue _7;
    public long _8;
    public MapValue _9;
    public String _10;
    public Object _11;
    public Object _1;
    public int state;
}
