// Stand-in for the runtime: a growable array value with its element type.
package org.ballerinalang.jvm.values;

import java.util.ArrayList;
import java.util.List;
import org.ballerinalang.jvm.types.BArrayType;

public class ArrayValue {
    private final BArrayType type;
    public final List<Object> values = new ArrayList<>();

    public ArrayValue(BArrayType type, long size) {
        this.type = type;
    }

    public BArrayType getType() {
        return type;
    }

    public void add(long index, Object value) {
        while (values.size() <= index) {
            values.add(null);
        }
        values.set((int) index, value);
    }

    public Object getRefValue(long index) {
        return values.get((int) index);
    }

    public long size() {
        return values.size();
    }
}
