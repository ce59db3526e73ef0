package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class WebSocketClient_isSecureFrame {
    public boolean _2;
    public ObjectValue _3;
    public String _4;
    public int state;
}
