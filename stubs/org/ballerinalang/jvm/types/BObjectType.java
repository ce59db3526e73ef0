// Stand-in for the runtime: an object type and the abstract object types it implements; a service
// type also names its resource functions and carries its annotations.
package org.ballerinalang.jvm.types;

import java.util.LinkedHashMap;
import java.util.Map;

public class BObjectType extends BType {
    private final BObjectType[] implementedTypes;
    /** A service type's annotations, keyed "org/module:Name". */
    public final Map<String, Object> annotations = new LinkedHashMap<>();
    /** A service type's resource functions by name, each with its annotations. */
    public final Map<String, Map<String, Object>> resources = new LinkedHashMap<>();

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
