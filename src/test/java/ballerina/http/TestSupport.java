/*
 * Runs the module's init once and gives the tests the calls that a host and a user's program would
 * make. A single shared strand runs every call. The static block runs init on it when the class
 * loads, so the ___init type descriptors are filled before any helper uses them. Clients, requests
 * and listeners are built through calls whose arguments come as value and is-set pairs. Service
 * stands for a user's service object and routes calls by name to Java lambdas.
 */
package ballerina.http;

import java.net.ServerSocket;
import java.util.Map;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/** What the tests do as the host and as a user's program: strands, clients, listeners and services. */
class TestSupport {
    /**
     * Shared by every helper here and by every test class that extends this one.
     */
    static final Strand strand = new Strand(new Scheduler(4, false));

    static {
        http.ballerina_http__init_0(strand);
    }

    /**
     * Binding port 0 makes the operating system pick a free port; the socket is closed on return,
     * so a listener can then bind that port.
     */
    static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static ObjectValue client(String url, MapValue config) {
        ObjectValue client = new HttpClient((BObjectType) ___init.$type$HttpClient);
        // A null config goes with an is-set flag of false, so it is passed as not set rather than
        // as a null value.
        client.call(strand, "__init", new Object[]{url, true, config, config != null});
        return client;
    }

    static Object request(Object message) {
        return http_commons.buildRequest(strand, message, true);
    }

    static String text(Object message) {
        return (String) ((ObjectValue) message).call(strand, "getTextPayload", new Object[0]);
    }

    static long status(Object response) {
        return (Long) ((ObjectValue) response).get("statusCode");
    }

    static ObjectValue get(ObjectValue client, String path) {
        // Sends a request with no payload, built by request(null).
        return (ObjectValue) client.call(strand, "get", new Object[]{path, true, request(null), true});
    }

    static ArrayValue strings(String... values) {
        // Makes a string array with size -1, where each value is appended at the current size. For
        // example, strings("a", "b") gives ["a", "b"] and strings() gives an empty array.
        ArrayValue array = new ArrayValue(new BArrayType(BTypes.typeString, -1), -1);
        for (String value : values) {
            array.add(array.size(), value);
        }
        return array;
    }

    /**
     * The calls go in a fixed order: __init with the port as a long, then __attach for each
     * service with no name (flag false), then __start, so the listener is returned already
     * running.
     */
    static ObjectValue listener(int port, MapValue config, ObjectValue... services) {
        ObjectValue listener = new Listener((BObjectType) ___init.$type$Listener);
        listener.call(strand, "__init", new Object[]{(long) port, true, config, true});
        for (ObjectValue service : services) {
            listener.call(strand, "__attach", new Object[]{service, true, null, false});
        }
        listener.call(strand, "__start", new Object[0]);
        return listener;
    }

    /** A resource function: (strand, caller, request) to its result. */
    interface Resource {
        Object run(Strand strand, ObjectValue caller, ObjectValue request);
    }

    /** A handler of a WebSocket service: (strand, args) to its result. */
    interface Handler {
        Object run(Strand strand, Object[] args);
    }

    /** A user's object with no fields. */
    abstract static class UserObject extends AbstractObjectValue {
        /**
         * The object has no fields, so any get or set throws the runtime's "No such field or
         * method" error.
         */
        UserObject(BObjectType type) {
            super(type);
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

    /** A user's service: resources and handlers by name, their annotations on the service's type. */
    static class Service extends UserObject {
        final Map<String, Resource> resources = new java.util.HashMap<>();
        final Map<String, Handler> handlers = new java.util.HashMap<>();

        Service(String name) {
            super(new BObjectType(name));
        }

        BObjectType type() {
            return (BObjectType) getType();
        }

        /**
         * Stores the record under "ballerina/http:" plus the record name, e.g.
         * "ballerina/http:WSServiceConfig", in the type's annotations.
         */
        Service annotate(String record, MapValue value) {
            type().annotations.put("ballerina/http:" + record, value);
            return this;
        }

        /** A resource with an HttpResourceConfig of the given methods and path (null: no config). */
        Service resource(String name, String methods, String path, Resource body) {
            // Methods come comma-separated: "GET,POST" gives ["GET", "POST"] and "" gives an empty
            // list. A null path still registers the resource on the type, but with no annotations.
            Map<String, Object> annotations = new java.util.HashMap<>();
            if (path != null) {
                MapValue config = new HttpResourceConfig(___init.$type$HttpResourceConfig);
                config.put("methods", methods.isEmpty() ? strings() : strings(methods.split(",")));
                config.put("path", path);
                annotations.put("ballerina/http:HttpResourceConfig", config);
            }
            type().resources.put(name, annotations);
            resources.put(name, body);
            return this;
        }

        /** A resource that answers with the given text. */
        Service answering(String name, String methods, String path, String text) {
            return resource(name, methods, path, (strand, caller, request) -> caller.call(strand, "respond", new Object[]{text, true}));
        }

        Service handler(String name, Handler body) {
            // A handler is listed among the type's resources with empty annotations, so it can be
            // found by name like a resource.
            type().resources.put(name, Map.of());
            handlers.put(name, body);
            return this;
        }

        @Override
        public Object call(Strand strand, String name, Object[] args) {
            // A handler wins over a resource of the same name, and it gets the raw argument array.
            if (handlers.containsKey(name)) {
                return handlers.get(name).run(strand, args);
            }
            Resource resource = resources.get(name);
            if (resource == null) {
                throw new BLangRuntimeException("No such field or method: " + name);
            }
            // Resources get the caller at index 0 and the request at index 2, because the odd
            // indices hold is-set flags.
            return resource.run(strand, (ObjectValue) args[0], (ObjectValue) args[2]);
        }
    }
}
