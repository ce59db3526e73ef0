package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class HttpClient_putFrame {
    public String _2;
    public boolean _syn0;
    public Object _3;
    public boolean _syn1;
    public ObjectValue _4;
    public String _5;
    public ObjectValue _6;
    public Object _7;
    public Object _8;
    public int state;
}
