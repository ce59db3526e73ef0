/*
 * A plain holder with no behaviour: one self map, forty-six numbered slots of mixed types and an
 * integer state, all public and mutable. It has the same shape as the init frame classes whose use
 * is shown elsewhere in this package. Those classes are filled field by field, pushed onto a
 * strand's frames array and later copied back.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class SecureSocket__init_Frame {
    public Object _1;
    public MapValue $_self;
    public boolean _2;
    public MapValue _3;
    public String _4;
    public Object _5;
    public Object _6;
    public MapValue _7;
    public String _8;
    public Object _9;
    public Object _10;
    public MapValue _11;
    public String _12;
    public String _13;
    public MapValue _14;
    public String _15;
    public String _16;
    public MapValue _17;
    public String _18;
    public String _19;
    public MapValue _20;
    public String _21;
    public String _22;
    public MapValue _23;
    public String _24;
    public Object _25;
    public Object _26;
    public MapValue _27;
    public String _28;
    public Object _29;
    public Object _30;
    public MapValue _31;
    public String _32;
    public ArrayValue _33;
    public long _34;
    public MapValue _35;
    public String _36;
    public boolean _37;
    public MapValue _38;
    public String _39;
    public boolean _40;
    public MapValue _41;
    public String _42;
    public boolean _43;
    public MapValue _44;
    public String _45;
    public Object _46;
    /**
     * The resume point; the shown init methods copy a frame's state into their own local and
     * switch on it.
     */
    public int state;
}
