package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class AuthnFilter_filterRequestFrame {
    public ObjectValue _2;
    public boolean _syn0;
    public ObjectValue _3;
    public boolean _syn1;
    public ObjectValue _4;
    public boolean _syn2;
    public Object _5;
    public Object _6;
    public ObjectValue _7;
    public Object _8;
    public Object _10;
    public Object _11;
    public Object _12;
    public ObjectValue _13;
    public Object _14;
    public Object _16;
    public Object _17;
    public ObjectValue _18;
    public String _19;
    public ObjectValue _20;
    public Object _21;
    public Object _22;
    public boolean _23;
    public ObjectValue _24;
    public Object _25;
    public boolean _26;
    public Object _9;
    public Object _15;
    public int state;
}
