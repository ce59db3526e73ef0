/*
 * Holds every local of ServiceEndpointConfiguration__init_ while its strand is suspended. The
 * default branch copies the locals, result and state into these fields and pushes the object. The
 * resume path reads back every field except the first.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class ServiceEndpointConfiguration__init_Frame {
    public Object _1;
    public MapValue $_self;
    public String _2;
    public MapValue _3;
    public String _4;
    public MapValue _5;
    public MapValue _6;
    public String _7;
    public Object _8;
    public Object _9;
    public MapValue _10;
    public String _11;
    public String _12;
    public MapValue _13;
    public String _14;
    public MapValue _15;
    public MapValue _16;
    public String _17;
    public ArrayValue _18;
    public long _19;
    public MapValue _20;
    public String _21;
    public long _22;
    public MapValue _23;
    public String _24;
    public Object _25;
    public Object _26;
    public MapValue _27;
    public String _28;
    public Object _29;
    public int state;
}
