/*
 * Saved locals, result and state of ServiceHttp1Settings__init_, pushed by its default branch and
 * read back on resume.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

public class ServiceHttp1Settings__init_Frame {
    public Object _1;
    public MapValue $_self;
    public Object _2;
    public Object _3;
    public String _4;
    public MapValue _5;
    public String _6;
    public long _7;
    public MapValue _8;
    public String _9;
    public Object _10;
    public int state;
}
