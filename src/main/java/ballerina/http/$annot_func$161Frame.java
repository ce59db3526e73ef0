package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended call, written and read back by the save and restore blocks that name it.
 */
public class $annot_func$161Frame {
    public MapValue _0;
    public String _2;
    public MapValue _3;
    public int state;
}
