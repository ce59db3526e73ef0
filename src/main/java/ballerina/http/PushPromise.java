/*
 * Holds a push promise's two string fields, path and method, which both start empty. The runtime
 * reaches them by name: get and set switch on the field name, and set runs checkFieldUpdate before
 * it stores a value. Any other name throws a BLangRuntimeException, and so does every method call
 * made through call.
 */
package ballerina.http;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * A server's HTTP/2 push promise: the path and method of the resource it will push.
 */
public class PushPromise extends AbstractObjectValue implements ObjectValue {
    String path = "";
    String method = "";

    public PushPromise(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "path":
                return path;
            case "method":
                return method;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        // The check runs before the name is matched, so an unknown name still passes through it
        // before the throw.
        checkFieldUpdate(name, value);
        switch (name) {
            case "path":
                // A value that is not a String fails this cast with a ClassCastException.
                path = (String) value;
                return;
            case "method":
                method = (String) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
