/*
 * Methodless holder; connector and text start null, flags false and state zero.
 */
package ballerina.http;

public class WebSocketConnector_externPushTextFrame {
    // saved locals:
    public Object connector;
    public String text;
    public boolean flag0;
    public boolean finalFrame;
    public boolean flag1;

    // resume state
    public int state;
}
