/*
 * Holds a suspended call's locals between its save and its restore, as public fields with no
 * behaviour of their own; each slot keeps Java's default (null, 0 or false) until a save block
 * writes it.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class HttpClient___initFrame {
    public String _2;
    public boolean _syn0;
    public Object _3;
    public boolean _syn1;
    public Object _4;
    public Object _5;
    public MapValue _6;
    public ObjectValue _7;
    public String _8;
    public MapValue _9;
    public Object _10;
    public Object _11;
    public Object _12;
    public Object _13;
    public boolean _14;
    public MapValue _15;
    public boolean _16;
    public Object _17;
    public MapValue _18;
    public MapValue _19;
    public Object _20;
    public MapValue _21;
    public MapValue _22;
    public ObjectValue _23;
    public String _24;
    public String _25;
    public ObjectValue _26;
    public String _27;
    public ObjectValue _28;
    public MapValue _29;
    public Object _30;
    public Object _31;
    /**
     * In the pattern LoadBalancerRoundRobinRule shows, this value is copied back into the local
     * whose switch picks the case where execution resumes.
     */
    public int state;
}
