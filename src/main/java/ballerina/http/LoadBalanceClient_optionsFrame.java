package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class LoadBalanceClient_optionsFrame {
    public String _2;
    public boolean _syn0;
    public Object _3;
    public boolean _syn1;
    public Object _4;
    public Object _5;
    public ObjectValue _6;
    public Object _7;
    public ObjectValue _8;
    public ObjectValue _9;
    public String _10;
    public ObjectValue _11;
    public Object _12;
    public String _13;
    public Object _14;
    public int state;
}
