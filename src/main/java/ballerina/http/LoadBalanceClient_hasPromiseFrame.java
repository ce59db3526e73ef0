package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class LoadBalanceClient_hasPromiseFrame {
    public ObjectValue _2;
    public boolean _syn0;
    public boolean _3;
    public int state;
}
