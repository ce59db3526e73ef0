// Stand-in for the runtime: an object value, reached by name.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;

public interface ObjectValue {

    Object call(Strand strand, String name, Object[] args);

    Object get(String field);

    void set(String field, Object value);

    BType getType();
}
