/*
 * Adds method and rawPath, which both start empty, to HttpMessage's field access by name. get and
 * set handle these two names and pass every other name to the superclass.
 */
package ballerina.http;

import org.ballerinalang.jvm.types.BObjectType;

/**
 * An HTTP request: method, path, headers and body.
 */
public class Request extends HttpMessage {
    String method = "";
    String rawPath = "";

    public Request(BObjectType type) {
        super(type);
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "method":
                return method;
            case "rawPath":
                return rawPath;
        }
        return super.get(name);
    }

    @Override
    public void set(String name, Object value) {
        // checkFieldUpdate runs only inside the matched cases here. Any other name goes on to
        // super.set without this check.
        switch (name) {
            case "method":
                checkFieldUpdate(name, value);
                method = (String) value;
                return;
            case "rawPath":
                checkFieldUpdate(name, value);
                rawPath = (String) value;
                return;
        }
        super.set(name, value);
    }
}
