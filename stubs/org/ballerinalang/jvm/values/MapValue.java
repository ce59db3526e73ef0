// Stand-in for the runtime: a typed map value (records and maps).
package org.ballerinalang.jvm.values;

import java.util.Map;
import org.ballerinalang.jvm.types.BType;

public interface MapValue<K, V> extends Map<K, V> {

    BType getType();
}
