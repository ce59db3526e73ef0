/*
 * Runs services on a real listener and calls them through the HTTP client. greeter offers a fixed
 * answer, a resource that returns an error and a POST echo that answers 201. The tests check the
 * status for hits and misses, a base path taken from HttpServiceConfig, the effects of detach, a
 * second start and stop, and that a user's request filter runs after the listener's attribute
 * filter and can stop a request.
 */
package ballerina.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.Test;

class ListenerTest extends TestSupport {

    /**
     * "fail" returns an error value instead of responding, and "echo" builds its own response from
     * the request text and sends it through the caller.
     */
    static Service greeter() {
        return new Service("greeter")
                .answering("hello", "GET", "/hello", "Hello!")
                .resource("fail", "GET", "/fail",
                        (strand, caller, request) -> http_commons.createHttpError("GenericClientError", "backend down", null))
                .resource("echo", "POST", "/echo", (strand, caller, request) -> {
                    ObjectValue response = (ObjectValue) http_commons.buildResponse(strand, text(request));
                    response.set("statusCode", 201L);
                    return caller.call(strand, "respond", new Object[]{response, true});
                });
    }

    @Test
    void resourcesAnswerMissesGive404Or405AndErrors500() {
        int port = freePort();
        ObjectValue listener = listener(port, null, greeter());
        try {
            ObjectValue client = client("http://127.0.0.1:" + port, null);
            ObjectValue hello = get(client, "/greeter/hello");
            assertEquals(200L, status(hello));
            assertEquals("Hello!", text(hello));
            ObjectValue echoed = (ObjectValue) client.call(strand, "post", new Object[]{"/greeter/echo", true, request("ping"), true});
            assertEquals(201L, status(echoed));
            assertEquals("ping", text(echoed));
            // An unknown path gives 404; /echo exists but only for POST, so a GET gives 405; the
            // error from "fail" becomes 500.
            assertEquals(404L, status(get(client, "/greeter/nothing")));
            assertEquals(405L, status(get(client, "/greeter/echo")));
            assertEquals(500L, status(get(client, "/greeter/fail")));
        } finally {
            listener.call(strand, "__stop", new Object[0]);
        }
    }

    @Test
    void basePathFromConfigThenDetachASecondStartAndStop() throws InterruptedException {
        int port = freePort();
        MapValue serviceConfig = new HttpServiceConfig(___init.$type$HttpServiceConfig);
        serviceConfig.put("basePath", "/api/v1");
        // The basePath from HttpServiceConfig replaces the service name "ignored", and the
        // resource with no path of its own is reached at its name "items".
        Service service = new Service("ignored").annotate("HttpServiceConfig", serviceConfig).answering("items", "", null, "items");
        ObjectValue listener = listener(port, null, service);
        ObjectValue client = client("http://127.0.0.1:" + port, null);
        assertEquals("items", text(get(client, "/api/v1/items")));

        // After detach the listener keeps serving, but the path now answers 404.
        listener.call(strand, "__detach", new Object[]{service, true});
        assertEquals(404L, status(get(client, "/api/v1/items")));

        // A second start returns a ListenerStartupError as a value and does not bring the detached
        // service back.
        Object secondStart = listener.call(strand, "__start", new Object[0]);
        assertEquals("{ballerina/http}ListenerStartupError", ((ErrorValue) secondStart).getReason());
        assertEquals(404L, status(get(client, "/api/v1/items")));

        // After stop, requests fail, and the listener's event-loop threads have up to 2000 ms,
        // checked every 50 ms, to exit.
        listener.call(strand, "stop", new Object[0]);
        assertTrue(client.call(strand, "get", new Object[]{"/api/v1/items", true, request(null), true}) instanceof ErrorValue);
        long deadline = System.currentTimeMillis() + 2000;
        while (eventLoopThreads(port) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertFalse(eventLoopThreads(port));
    }

    static boolean eventLoopThreads(int port) {
        // Matches threads by the prefix "http-listener-<port>-", so another port's listener is not
        // counted.
        return Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread.getName().startsWith("http-listener-" + port + "-"));
    }

    /** A user's request filter that records what it saw and lets requests through when told to. */
    static class GateFilter extends UserObject {
        /**
         * When false, the filter answers 403 itself and returns false, so the resource is never
         * reached.
         */
        final boolean pass;
        final List<String> seen = new ArrayList<>();

        GateFilter(boolean pass) {
            super(new BObjectType("GateFilter", ___init.$type$RequestFilter));
            this.pass = pass;
        }

        @Override
        public Object call(Strand strand, String name, Object[] args) {
            // Every call is recorded as "<method name> <resourceName>", read from the fifth
            // argument, e.g. "filterRequest hello".
            seen.add(name + " " + ((ObjectValue) args[4]).get("resourceName"));
            if (!pass) {
                http_commons.respondWithStatus(strand, (ObjectValue) args[0], 403, "stopped by filter");
            }
            return pass;
        }
    }

    @Test
    void filtersRunBeforeTheResourceAndTheAttributeFilterComesFirst() {
        // Both outcomes run on fresh ports with a new listener, so the two runs share nothing.
        for (boolean pass : new boolean[]{true, false}) {
            int port = freePort();
            GateFilter gate = new GateFilter(pass);
            MapValue config = new ServiceEndpointConfiguration(___init.$type$ServiceEndpointConfiguration);
            ArrayValue filters = (ArrayValue) config.get("filters");
            filters.add(0, gate);
            ObjectValue listener = listener(port, config, greeter());
            try {
                // The listener puts its attribute filter at index 0, ahead of the user's filter.
                assertTrue(filters.getRefValue(0) instanceof AttributeFilter);
                assertEquals(gate, filters.getRefValue(1));
                ObjectValue response = get(client("http://127.0.0.1:" + port, null), "/greeter/hello");
                assertEquals(pass ? "Hello!" : "stopped by filter", text(response));
                // The filter is called exactly once per request, whether it passes the request or
                // stops it.
                assertEquals(List.of("filterRequest hello"), gate.seen);
            } finally {
                listener.call(strand, "__stop", new Object[0]);
            }
        }
    }
}
