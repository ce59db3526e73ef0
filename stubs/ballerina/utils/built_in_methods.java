// Stand-in for the runtime's built-in value methods: deep clone and freeze.
package ballerina.utils;

import java.util.Map;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class built_in_methods {

    @SuppressWarnings("unchecked")
    public static Object clone(Strand strand, Object value, boolean valueIsSet) {
        if (value instanceof MapValue) {
            MapValueImpl<Object, Object> copy = new MapValueImpl<>(((MapValue) value).getType());
            for (Map.Entry<Object, Object> e : ((Map<Object, Object>) value).entrySet()) {
                copy.put(e.getKey(), clone(strand, e.getValue(), true));
            }
            return copy;
        }
        if (value instanceof ArrayValue) {
            ArrayValue arr = (ArrayValue) value;
            ArrayValue copy = new ArrayValue(arr.getType(), -1);
            for (Object item : arr.values) {
                copy.values.add(clone(strand, item, true));
            }
            return copy;
        }
        return value;
    }

    public static Object freeze(Strand strand, Object value, boolean valueIsSet) {
        // Only maps get frozen here, and arrays stay writable and unvisited, unlike the runtime,
        // whose freeze also makes lists read-only.
        if (value instanceof MapValueImpl) {
            ((MapValueImpl<?, ?>) value).frozen = true;
            for (Object member : ((MapValueImpl<?, ?>) value).values()) {
                freeze(strand, member, true);
            }
        }
        return value;
    }
}
