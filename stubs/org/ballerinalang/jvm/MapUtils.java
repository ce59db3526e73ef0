// Stand-in for the runtime: map stores.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.MapValue;

public class MapUtils {

    @SuppressWarnings("unchecked")
    public static void handleMapStore(MapValue map, String key, Object value) {
        map.put(key, value);
    }
}
