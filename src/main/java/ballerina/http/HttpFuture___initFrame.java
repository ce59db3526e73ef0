package ballerina.http;

/**
 * Holds the suspended local state of the HttpFuture initializer so it can be resumed.
 */
public class HttpFuture___initFrame {

    public Object target;
    /**
     * timeout starts at 0, and this class applies no unit or range check.
     */
    public long timeout;
    public String message;
    public int state;
}
