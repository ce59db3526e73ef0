// Stand-in for the cache module: its type descriptors.
package ballerina.cache;

import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;

public class ___init {
    public static BType $type$Cache = new BObjectType("Cache");
}
