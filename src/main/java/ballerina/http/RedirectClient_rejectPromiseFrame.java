package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class RedirectClient_rejectPromiseFrame {
    public ObjectValue _2;
    public boolean _syn0;
    public ObjectValue _3;
    public ObjectValue _4;
    public String _5;
    public ObjectValue _6;
    public Object _7;
    public Object _8;
    public int state;
}
