/*
 * Implements a stateless filter object: __init does nothing and returns nil, while filterRequest
 * and filterResponse return true without reading their arguments.
 */
package ballerina.http;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The request and response filter that addAttributeFilter puts first in every listener's chain.
 * It lets every request and response through.
 */
public class AttributeFilter extends AbstractObjectValue implements ObjectValue {

    public AttributeFilter(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                return null;
            case "filterRequest":
            case "filterResponse":
                // Both filter calls share this case, and since args is never touched, a null or
                // short argument array still succeeds.
                return true;
        }
        // Any other name is an error; get and set reject every name too, as the filter holds no
        // fields.
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
