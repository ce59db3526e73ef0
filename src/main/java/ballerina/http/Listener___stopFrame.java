/*
 * Holds the saved locals and a resume state for a suspended strand.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

public class Listener___stopFrame {
    public Object _1;
    public ObjectValue _2;
    public Object _3;

    public int state;
}
