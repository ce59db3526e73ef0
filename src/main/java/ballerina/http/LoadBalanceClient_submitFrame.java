package ballerina.http;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class LoadBalanceClient_submitFrame {
    public String _2;
    public boolean _syn0;
    public String _3;
    public boolean _syn1;
    public Object _4;
    public boolean _syn2;
    public String _5;
    public String _6;
    public ErrorValue _7;
    public ErrorValue _8;
    public String _9;
    public Object _10;
    public String _11;
    public Object _12;
    public MapValue _13;
    public Object _14;
    public MapValue _15;
    public String _16;
    public Object _17;
    public String _18;
    public Object _19;
    public Object _20;
    public ErrorValue _21;
    public int state;
}
