package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class RedirectClient___initFrame {
    public String _2;
    public boolean _syn0;
    public MapValue _3;
    public boolean _syn1;
    public MapValue _4;
    public boolean _syn2;
    public ObjectValue _5;
    public boolean _syn3;
    public long _6;
    public ObjectValue _7;
    public String _8;
    public String _9;
    public ObjectValue _10;
    public String _11;
    public MapValue _12;
    public ObjectValue _13;
    public String _14;
    public MapValue _15;
    public ObjectValue _16;
    public String _17;
    public ObjectValue _18;
    public ObjectValue _19;
    public String _20;
    public Object _21;
    public int state;
}
