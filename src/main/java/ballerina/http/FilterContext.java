/*
 * Keeps the service a request matched and the name of its resource, reached only by field name
 * through get and set; call has no methods to offer, so it throws for every name.
 */
package ballerina.http;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * What the filters of a request know of it: the matched service and the name of its resource,
 * whose annotations the service's type carries.
 */
public class FilterContext extends AbstractObjectValue implements ObjectValue {
    ObjectValue serviceRef;
    String resourceName;

    public FilterContext(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "serviceRef":
                return serviceRef;
            case "resourceName":
                return resourceName;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        // checkFieldUpdate runs before the switch, so it sees every name, including one the switch
        // then rejects with the exception below.
        checkFieldUpdate(name, value);
        switch (name) {
            case "serviceRef":
                // The cast lets null through, but any value that is not an ObjectValue throws
                // ClassCastException after checkFieldUpdate has already run.
                serviceRef = (ObjectValue) value;
                return;
            case "resourceName":
                resourceName = (String) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
