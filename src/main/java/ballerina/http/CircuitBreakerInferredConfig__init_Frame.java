package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class CircuitBreakerInferredConfig__init_Frame {
    public MapValue $_self;
    public double _2;
    public MapValue _3;
    public String _4;
    public long _5;
    public MapValue _6;
    public String _7;
    public ArrayValue _8;
    public long _9;
    public MapValue _10;
    public String _11;
    public long _12;
    public MapValue _13;
    public String _14;
    public MapValue _15;
    public MapValue _16;
    public String _17;
    public Object _18;
    public Object _1;
    public int state;
}
