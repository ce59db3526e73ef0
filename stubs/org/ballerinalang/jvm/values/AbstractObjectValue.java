// Stand-in for the runtime: the base of object values, with the native data that natives keep on an object.
package org.ballerinalang.jvm.values;

import java.util.concurrent.ConcurrentHashMap;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;

public abstract class AbstractObjectValue implements ObjectValue {
    private final BObjectType type;
    private final ConcurrentHashMap<String, Object> nativeData = new ConcurrentHashMap<>();

    public AbstractObjectValue(BObjectType type) {
        this.type = type;
    }

    @Override
    public BType getType() {
        return type;
    }

    /** Objects here have no read-only fields, so every field write is allowed. */
    protected void checkFieldUpdate(String field, Object value) {
    }

    public void addNativeData(String key, Object value) {
        nativeData.put(key, value);
    }

    public Object getNativeData(String key) {
        return nativeData.get(key);
    }

    @Override
    public abstract Object call(Strand strand, String name, Object[] args);

    @Override
    public abstract Object get(String field);

    @Override
    public abstract void set(String field, Object value);
}
