package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Holds the suspended local state of the Caller initializer so it can be resumed.
 */
public class Caller___initFrame {

    public Object target;
    /**
     * Nothing here sets any field, so the maps and strings start null and state starts 0.
     */
    public MapValue headers;
    public String name;
    public Object value;
    public Object item;
    public String key;
    public MapValue options;
    public String path;
    public MapValue params;
    public String host;
    public String scheme;
    public String method;
    public int state;
}
