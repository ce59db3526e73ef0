// Stand-in for the runtime: the array value class that newer generated code names.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BArrayType;

public class ArrayValueImpl extends ArrayValue {

    public ArrayValueImpl(BArrayType type, long size) {
        super(type, size);
    }
}
