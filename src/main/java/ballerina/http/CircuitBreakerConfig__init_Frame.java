package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class CircuitBreakerConfig__init_Frame {
    public MapValue $_self;
    public MapValue _2;
    public MapValue _3;
    public String _4;
    public double _5;
    public MapValue _6;
    public String _7;
    public long _8;
    public MapValue _9;
    public String _10;
    public ArrayValue _11;
    public long _12;
    public MapValue _13;
    public String _14;
    public Object _15;
    public Object _1;
    public int state;
}
