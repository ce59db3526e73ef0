/*
 * Defines a service object whose resources are looked up by name. The constructor records the
 * resources hello and echo in its object type, each with an annotation map. Then call dispatches
 * on the resource name and answers through the caller passed as the first argument.
 */
package example;

import ballerina.http.HttpResourceConfig;
import ballerina.http.___init;
import java.util.Map;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * A user's service, attached as /greeting: GET /greeting/hello answers a greeting, POST
 * /greeting/echo answers with the posted body.
 */
public class GreetingService extends AbstractObjectValue {

    public GreetingService() {
        super(new BObjectType("greeting"));
        BObjectType type = (BObjectType) getType();
        type.resources.put("hello", Map.of());
        // Only echo carries an HttpResourceConfig, stored under the key
        // ballerina/http:HttpResourceConfig and listing POST as its method; hello gets an empty
        // annotation map.
        type.resources.put("echo", Map.of("ballerina/http:HttpResourceConfig", postOnly()));
    }

    private static MapValue postOnly() {
        MapValue config = new HttpResourceConfig(___init.$type$HttpResourceConfig);
        // The -1 passed to both the array type and the value is the size given for a string array
        // that grows as entries are added.
        ArrayValue methods = new ArrayValue(new BArrayType(BTypes.typeString, -1), -1);
        methods.add(0, "POST");
        config.put("methods", methods);
        return config;
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // Both casts run before the name is checked, so an argument array shorter than three
        // elements throws ArrayIndexOutOfBoundsException even for an unknown name.
        ObjectValue caller = (ObjectValue) args[0];
        ObjectValue request = (ObjectValue) args[2];
        switch (name) {
            case "hello":
                // The true after the message marks it as given, the value-then-flag pairing used
                // for every call in this program.
                return caller.call(strand, "respond", new Object[]{"Hello from the http module!\n", true});
            case "echo":
                // Whatever getTextPayload returns is passed to respond unchanged as the message.
                return caller.call(strand, "respond", new Object[]{request.call(strand, "getTextPayload", new Object[0]), true});
        }
        // Names other than the two resources end here; the service has no fields, so get and set
        // below always throw as well.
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
