package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class LoadBalanceClient_executeFrame {
    public String _2;
    public boolean _syn0;
    public String _3;
    public boolean _syn1;
    public Object _4;
    public boolean _syn2;
    public ObjectValue _5;
    public Object _6;
    public ObjectValue _7;
    public ObjectValue _8;
    public String _9;
    public ObjectValue _10;
    public String _11;
    public Object _12;
    public int state;
}
