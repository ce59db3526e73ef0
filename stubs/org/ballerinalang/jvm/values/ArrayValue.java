// Stand-in for the runtime: a growable array value with its element type.
package org.ballerinalang.jvm.values;

import java.util.ArrayList;
import java.util.List;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BTypes;

public class ArrayValue {
    private final BArrayType type;
    public final List<Object> values = new ArrayList<>();

    public ArrayValue(BArrayType type, long size) {
        this.type = type;
    }

    /** A byte[] value. */
    public ArrayValue(byte[] bytes) {
        this(new BArrayType(BTypes.typeByte, -1), -1);
        for (byte b : bytes) {
            values.add(b);
        }
    }

    public byte[] getBytes() {
        byte[] bytes = new byte[values.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (Byte) values.get(i);
        }
        return bytes;
    }

    public BArrayType getType() {
        return type;
    }

    public void add(long index, Object value) {
        // Gaps fill with null in this stub, where Ballerina fills them with the element type's
        // filler value.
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
