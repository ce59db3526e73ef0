/*
 * A field-only holder with no methods, so its shape is the contract: every save and restore block
 * that names it must agree on each field's name and type, and adding, dropping or retyping a field
 * here means changing them too.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class AuthzFilter_filterRequestFrame {
    public ObjectValue _2;
    public boolean _syn0;
    public ObjectValue _3;
    public boolean _syn1;
    public ObjectValue _4;
    public boolean _syn2;
    public Object _5;
    public Object _6;
    public boolean _7;
    public Object _8;
    public ObjectValue _9;
    public Object _10;
    public Object _12;
    public ObjectValue _13;
    public ObjectValue _14;
    public String _15;
    public ObjectValue _16;
    public ObjectValue _17;
    public Object _18;
    public Object _19;
    public Object _20;
    public Object _22;
    public Object _23;
    public Object _24;
    public ObjectValue _25;
    public String _26;
    public Object _28;
    public ObjectValue _29;
    public ObjectValue _30;
    public String _31;
    public ObjectValue _32;
    public ObjectValue _33;
    public Object _34;
    public Object _35;
    public Object _36;
    public Object _37;
    public boolean _38;
    public Object _39;
    public boolean _40;
    public ObjectValue _41;
    public Object _42;
    public boolean _43;
    /**
     * Fields are reached by name, so declaring _11, _21 and _27 after _43 changes nothing about
     * how they are saved or restored.
     */
    public boolean _11;
    public boolean _21;
    public boolean _27;
    public int state;
}
