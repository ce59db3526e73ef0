package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Fields are mutable so each resume can reload the saved locals and state.
 */
public class ServiceResourceAuth__init_Frame {
    // saved locals:
    public Object service;
    public MapValue self;
    public boolean flag;
    public MapValue config;
    public String name;
    public Object value;

    // resume state
    public int state;
}
