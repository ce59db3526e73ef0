// Stand-in for the lang.map module: the map functions the module calls.
package ballerina.lang_map;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;

public class map {

    public static Object remove(Strand strand, MapValue m, boolean mIsSet, String key, boolean keyIsSet) {
        return m.remove(key);
    }
}
