// Stand-in for the runtime: list stores.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.ArrayValue;

public class Lists {

    public static void add(ArrayValue array, long index, Object value) {
        array.add(index, value);
    }
}
