package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class RedirectClient_headFrame {
    public String _2;
    public boolean _syn0;
    public Object _3;
    public boolean _syn1;
    public Object _4;
    public Object _5;
    public Object _6;
    public ObjectValue _7;
    public String _8;
    public ObjectValue _9;
    public Object _10;
    public Object _11;
    public String _12;
    public Object _13;
    public Object _15;
    public ObjectValue _16;
    public Object _17;
    public Object _18;
    public boolean _14;
    public int state;
}
