package ballerina.http;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.serviceendpoint.ServerConnector;

/**
 * The caller of a resource: answers the request it came with.
 */
public class Caller extends AbstractObjectValue implements ObjectValue {

    public Caller(BObjectType type) {
        super(type);
    }

    /** Sends a Response as it is, or a string or nil made into a 200 Response; nil or an error. */
    public Object respond(Strand strand, Object message, boolean messageIsSet) {
        Object response = http_commons.buildResponse(strand, message);
        if (response instanceof ErrorValue) {
            return response;
        }
        return ServerConnector.respond(strand, this, (Response) response);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "respond":
                return respond(strand, args[0], (Boolean) args[1]);
        }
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
