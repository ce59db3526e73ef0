package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;

/**
 * Holds the suspended local state of the CookieStore initializer so it can be resumed.
 */
public class CookieStore___initFrame {

    public Object target;
    public ArrayValue cookies;
    /**
     * index is a long that starts at 0, and nothing here bounds it against cookies.
     */
    public long index;
    public String domain;
    public int state;
}
