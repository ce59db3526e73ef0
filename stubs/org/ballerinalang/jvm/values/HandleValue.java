// Stand-in for the runtime: wraps a plain Java value.
package org.ballerinalang.jvm.values;

public class HandleValue {
    private final Object value;

    public HandleValue(Object value) {
        this.value = value;
    }
}
