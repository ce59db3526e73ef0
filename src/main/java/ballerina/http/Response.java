/*
 * Adds two fields to HttpMessage's field access by name: statusCode, which starts at 200, and
 * reasonPhrase, which starts empty. Any other name is passed on to the superclass.
 */
package ballerina.http;

import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;

/**
 * An HTTP response: status code, reason phrase, headers and body.
 */
public class Response extends HttpMessage {
    long statusCode = 200;
    String reasonPhrase = "";

    public Response(BObjectType type) {
        super(type);
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "statusCode":
                return statusCode;
            case "reasonPhrase":
                return reasonPhrase;
        }
        return super.get(name);
    }

    @Override
    public void set(String name, Object value) {
        switch (name) {
            case "statusCode":
                checkFieldUpdate(name, value);
                // TypeChecker.anyToInt converts the incoming value to a long. This step lets set
                // accept a value that is not already a Long, while reasonPhrase below uses a plain
                // String cast.
                statusCode = TypeChecker.anyToInt(value);
                return;
            case "reasonPhrase":
                checkFieldUpdate(name, value);
                reasonPhrase = (String) value;
                return;
        }
        super.set(name, value);
    }
}
