// Stand-in for the runtime: an object type and the abstract object types it implements.
package org.ballerinalang.jvm.types;

public class BObjectType extends BType {
    private final BObjectType[] implementedTypes;

    public BObjectType(String name, BObjectType... implementedTypes) {
        super(name);
        this.implementedTypes = implementedTypes;
    }

    public boolean isSubTypeOf(BType type) {
        if (type == this) {
            return true;
        }
        for (BObjectType implemented : implementedTypes) {
            if (implemented.isSubTypeOf(type)) {
                return true;
            }
        }
        return false;
    }
}
