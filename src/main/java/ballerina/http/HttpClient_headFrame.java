package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class HttpClient_headFrame {
    public String _2;
    public boolean _syn0;
    public Object _3;
    public boolean _syn1;
    public Object _4;
    public Object _5;
    public ObjectValue _6;
    public String _7;
    public ObjectValue _8;
    public Object _9;
    public Object _10;
    public int state;
}
