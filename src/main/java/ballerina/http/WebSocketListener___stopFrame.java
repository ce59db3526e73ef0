/*
 * Holds __stop's suspended locals: _2 to _5 hold httpEndpoint, owner, fieldName and result, and
 * state holds the case to resume at.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

public class WebSocketListener___stopFrame {
    public Object _1;
    public ObjectValue _2;
    public ObjectValue _3;
    public String _4;
    public Object _5;
    public int state;
}
