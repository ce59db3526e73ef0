package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class RedirectClient_putFrame {
    public String _2;
    public boolean _syn0;
    public Object _3;
    public boolean _syn1;
    public Object _4;
    public ObjectValue _5;
    public String _6;
    public ObjectValue _7;
    public Object _8;
    public Object _9;
    public String _10;
    public Object _11;
    public Object _13;
    public ObjectValue _14;
    public Object _15;
    public Object _16;
    public boolean _12;
    public int state;
}
