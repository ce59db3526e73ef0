package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class RedirectClient_forwardFrame {
    public String _2;
    public boolean _syn0;
    public ObjectValue _3;
    public boolean _syn1;
    public ObjectValue _4;
    public ObjectValue _5;
    public String _6;
    public String _7;
    public ObjectValue _8;
    public Object _9;
    public int state;
}
