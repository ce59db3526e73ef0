package ballerina.http;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class LoadBalanceClient_getPromisedResponseFrame {
    public ObjectValue _2;
    public boolean _syn0;
    public String _3;
    public String _4;
    public ErrorValue _5;
    public ErrorValue _6;
    public String _7;
    public Object _8;
    public String _9;
    public Object _10;
    public MapValue _11;
    public Object _12;
    public MapValue _13;
    public String _14;
    public Object _15;
    public String _16;
    public Object _17;
    public Object _18;
    public ErrorValue _19;
    public int state;
}
