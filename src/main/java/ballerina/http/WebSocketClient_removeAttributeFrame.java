package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class WebSocketClient_removeAttributeFrame {
    public String _2;
    public boolean _syn0;
    public Object _3;
    public MapValue _4;
    public ObjectValue _5;
    public String _6;
    public String _7;
    public Object _8;
    public int state;
}
