package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class WebSocketListener___initFrame {
    public long _2;
    public boolean _syn0;
    public Object _3;
    public boolean _syn1;
    public Object _4;
    public Object _5;
    public ObjectValue _6;
    public ObjectValue _7;
    public ObjectValue _8;
    public long _9;
    public Object _10;
    public Object _11;
    public ObjectValue _12;
    public ObjectValue _13;
    public String _14;
    public Object _15;
    public int state;
}
