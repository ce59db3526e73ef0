package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class LoadBalanceClient_rejectPromiseFrame {
    public ObjectValue _2;
    public boolean _syn0;
    public Object _3;
    public int state;
}
