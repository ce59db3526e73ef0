package ballerina.http;

/**
 * Holds the suspended local state of the AttributeFilter initializer so it can be resumed.
 */
public class AttributeFilter___initFrame {

    public Object target;
    /**
     * A new frame starts with state 0 and target null, the Java field defaults.
     */
    public int state;
}
