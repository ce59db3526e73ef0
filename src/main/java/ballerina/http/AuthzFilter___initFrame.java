package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class AuthzFilter___initFrame {
    public ObjectValue _2;
    public boolean _syn0;
    public Object _3;
    public boolean _syn1;
    public ObjectValue _4;
    public ObjectValue _5;
    public String _6;
    public Object _7;
    public ObjectValue _8;
    public String _9;
    public Object _10;
    public int state;
}
