package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class addAttributeFilterFrame {
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public ObjectValue _3;
    public Object _6;
    public Object _8;
    public ArrayValue _9;
    public String _11;
    public ArrayValue _12;
    public long _13;
    public long _15;
    public Object _16;
    public int state;
}
