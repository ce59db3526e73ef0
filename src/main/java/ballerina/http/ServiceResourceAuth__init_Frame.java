/*
 * Methodless holder whose every field is public and starts at null, false or zero until assigned.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

public class ServiceResourceAuth__init_Frame {
    // saved locals:
    public Object _1;
    public MapValue $_self;
    public boolean _2;
    public MapValue _3;
    public String _4;
    public Object _5;

    // resume state
    public int state;
}
