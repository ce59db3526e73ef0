package ballerina.http;

/**
 * Holds the suspended local state of the WebSocketConnector initializer so it can be resumed.
 */
public class WebSocketConnector___initFrame {

    public Object target;
    /**
     * state starts at 0 and target null, since this class sets neither.
     */
    public int state;
}
