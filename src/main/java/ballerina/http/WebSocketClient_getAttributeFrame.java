package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class WebSocketClient_getAttributeFrame {
    public String _2;
    public boolean _syn0;
    public MapValue _3;
    public ObjectValue _4;
    public String _5;
    public String _6;
    public Object _7;
    public int state;
}
