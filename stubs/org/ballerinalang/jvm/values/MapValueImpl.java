// Stand-in for the runtime: an insertion-ordered map value with its type; a frozen one refuses stores.
package org.ballerinalang.jvm.values;

import java.util.LinkedHashMap;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;

public class MapValueImpl<K, V> extends LinkedHashMap<K, V> implements MapValue<K, V> {
    private final BType type;
    public boolean frozen;

    public MapValueImpl(BType type) {
        this.type = type;
    }

    @Override
    public BType getType() {
        return type;
    }

    @Override
    public V put(K key, V value) {
        if (frozen) {
            throw new ErrorValue(BTypes.typeError, "{ballerina/lang.map}InvalidUpdate",
                    "cannot update a read-only map: " + key);
        }
        return super.put(key, value);
    }
}
