package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class AuthnFilter___initFrame {
    public Object _2;
    public boolean _syn0;
    public Object _3;
    public ObjectValue _4;
    public String _5;
    public Object _6;
    public int state;
}
