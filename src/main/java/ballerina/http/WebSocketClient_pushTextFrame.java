package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class WebSocketClient_pushTextFrame {
    public Object _2;
    public boolean _syn0;
    public boolean _3;
    public boolean _syn1;
    public boolean _4;
    public ObjectValue _5;
    public ObjectValue _6;
    public String _7;
    public Object _8;
    public boolean _9;
    public Object _10;
    public int state;
}
