package ballerina.http;

/**
 * Keeps the listener local and the resume point so the stop call can continue later.
 */
public class Listener_stopFrame {
    // saved locals:
    public Object listener;

    // resume state
    public int state;
}
