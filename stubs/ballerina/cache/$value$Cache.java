// Stand-in for the cache module's Cache object: a bounded key-value cache. Entries expire after
// expiryTimeInMillis; when the cache is at capacity, a put first evicts the least recently used
// capacity * evictionFactor entries.
package ballerina.cache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class $value$Cache extends AbstractObjectValue implements ObjectValue {
    private final LinkedHashMap<String, Object[]> entries = new LinkedHashMap<>(16, 0.75f, true);
    private long expiryTimeInMillis;
    private long capacity;
    private double evictionFactor;

    public $value$Cache(BObjectType type) {
        super(type);
    }

    @Override
    public synchronized Object call(Strand strand, String name, Object[] args) {
        // Only $__init$, put, get and hasKey are handled in this stub; any other method that the
        // cache module's Cache provides, such as remove or size, throws "No such field or method"
        // here.
        switch (name) {
            case "$__init$":
                expiryTimeInMillis = TypeChecker.anyToInt(args[0]);
                capacity = TypeChecker.anyToInt(args[2]);
                evictionFactor = TypeChecker.anyToFloat(args[4]);
                return null;
            case "put":
                if (entries.size() >= capacity) {
                    long evict = (long) Math.ceil(capacity * evictionFactor);
                    Iterator<String> eldest = entries.keySet().iterator();
                    for (long i = 0; i < evict && eldest.hasNext(); i++) {
                        eldest.next();
                        eldest.remove();
                    }
                }
                entries.put((String) args[0], new Object[]{args[2], System.currentTimeMillis()});
                return null;
            case "get":
                Object[] entry = entries.get((String) args[0]);
                if (entry == null || System.currentTimeMillis() - (long) entry[1] > expiryTimeInMillis) {
                    entries.remove((String) args[0]);
                    return null;
                }
                return entry[0];
            case "hasKey":
                return call(strand, "get", args) != null;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String field) {
        throw new BLangRuntimeException("No such field or method: " + field);
    }

    @Override
    public void set(String field, Object value) {
        throw new BLangRuntimeException("No such field or method: " + field);
    }
}
