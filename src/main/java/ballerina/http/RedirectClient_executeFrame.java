/*
 * Holds the saved locals of one suspended call so that the call can carry on later. Each field
 * starts at its Java default until a save block fills it in.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class RedirectClient_executeFrame {
    public String _2;
    public boolean _syn0;
    public String _3;
    public boolean _syn1;
    public Object _4;
    public boolean _syn2;
    public ObjectValue _5;
    public ObjectValue _6;
    public Object _7;
    public Object _8;
    public String _9;
    public String _10;
    public Object _11;
    public ObjectValue _13;
    public ObjectValue _14;
    public String _15;
    public String _16;
    public String _17;
    public ObjectValue _18;
    public Object _19;
    public Object _20;
    public ObjectValue _21;
    public String _22;
    public ObjectValue _23;
    public String _24;
    public Object _25;
    public Object _26;
    public Object _28;
    public ObjectValue _29;
    public Object _30;
    public Object _31;
    /**
     * _12 and _27 are declared after _31 and not in numeric order. Fields are reached by name, so
     * their place here has no effect.
     */
    public boolean _12;
    public boolean _27;
    public int state;
}
