/*
 * Holds the saved locals of WebSocketClientEndpointConfig__init_ while its strand is suspended.
 * Each numbered field takes the local with the same number (for example, _1 holds result1 and _16
 * holds flag16), $_self holds the map being filled, and state holds the switch case to resume at.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class WebSocketClientEndpointConfig__init_Frame {
    public Object _1;
    public MapValue $_self;
    public Object _2;
    public Object _3;
    public MapValue _4;
    public String _5;
    public ArrayValue _6;
    public long _7;
    public MapValue _8;
    public String _9;
    public MapValue _10;
    public MapValue _11;
    public String _12;
    public long _13;
    public MapValue _14;
    public String _15;
    public boolean _16;
    public MapValue _17;
    public String _18;
    public Object _19;
    public Object _20;
    public MapValue _21;
    public String _22;
    public long _23;
    public MapValue _24;
    public String _25;
    public Object _26;
    public int state;
}
