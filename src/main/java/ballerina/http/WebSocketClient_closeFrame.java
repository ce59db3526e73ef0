package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class WebSocketClient_closeFrame {
    public Object _2;
    public boolean _syn0;
    public Object _5;
    public boolean _syn1;
    public long _8;
    public boolean _syn2;
    public Object _3;
    public long _4;
    public Object _6;
    public Object _7;
    public long _9;
    public ObjectValue _10;
    public ObjectValue _11;
    public String _12;
    public Object _13;
    public Object _14;
    public long _15;
    public Object _16;
    public int state;
}
