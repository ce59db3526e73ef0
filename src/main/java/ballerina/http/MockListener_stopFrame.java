package ballerina.http;

/**
 * Has the same layout as the Listener stop frame: one saved local plus the resume state.
 */
public class MockListener_stopFrame {
    // saved locals:
    public Object listener;

    // resume state
    public int state;
}
