/*
 * A field-only holder with no methods, so the save and restore blocks that name it must agree with
 * it on each field's name and type; adding, dropping or retyping a field here means changing them
 * too.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class ClientEndpointConfig__init_Frame {
    public MapValue $_self;
    public String _2;
    public MapValue _3;
    public String _4;
    public MapValue _5;
    public MapValue _6;
    public String _7;
    public MapValue _8;
    public MapValue _9;
    public String _10;
    public long _11;
    public MapValue _12;
    public String _13;
    public String _14;
    public MapValue _15;
    public String _16;
    public Object _17;
    public Object _18;
    public MapValue _19;
    public String _20;
    public Object _21;
    public Object _22;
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
    public MapValue _33;
    public MapValue _34;
    public String _35;
    public Object _36;
    public Object _37;
    public String _38;
    public MapValue _39;
    public String _40;
    public Object _41;
    public Object _42;
    public MapValue _43;
    public String _44;
    public Object _45;
    public Object _46;
    public MapValue _47;
    public String _48;
    public Object _49;
    public Object _50;
    public MapValue _51;
    public String _52;
    public Object _53;
    /**
     * Fields are reached by name, so declaring _1 last, after _53, has no effect on saving or
     * restoring.
     */
    public Object _1;
    /**
     * As an int field, state starts at zero in a newly created frame.
     */
    public int state;
}
