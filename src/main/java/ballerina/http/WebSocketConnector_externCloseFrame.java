/*
 * Plain holder with no methods; every field is public and starts at zero, false or null.
 */
package ballerina.http;

public class WebSocketConnector_externCloseFrame {
    // saved locals:
    public Object connector;
    public long closeCode;
    public boolean flag0;
    public String reason;
    public boolean flag1;
    public long timeoutMillis;
    public boolean flag2;

    // resume state
    public int state;
}
