package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class ConnectionManager___initFrame {
    public MapValue _2;
    public ObjectValue _3;
    public String _4;
    public ObjectValue _5;
    public MapValue _6;
    public ObjectValue _7;
    public String _8;
    public Object _9;
    public Object _10;
    public int state;
}
