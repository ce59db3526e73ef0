// Stand-in for the runtime: a named type descriptor.
package org.ballerinalang.jvm.types;

public abstract class BType {
    private final String name;

    protected BType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
