/*
 * Runs a listener with a service "r" whose resources answer with redirects, and drives Client
 * objects against it to check how redirects are followed. All tests share one listener, started
 * before them and stopped after them. Each test builds its own client, with or without a
 * FollowRedirects record, and reads the status and text of the response it ends with. Chained,
 * looping, relative and method-changing redirects each have their own resource, and "/final"
 * echoes the request's method and body.
 */
package ballerina.http;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RedirectTest extends TestSupport {
    static int port = freePort();
    static ObjectValue listener;

    /**
     * Builds a resource that answers with the given status and Location header. Arguments go in
     * pairs of a value and an is-set flag, so setHeader gets four elements and respond gets two.
     */
    static Resource redirect(long status, String location) {
        return (strand, caller, request) -> {
            ObjectValue response = (ObjectValue) http_commons.buildResponse(strand, null);
            response.set("statusCode", status);
            response.call(strand, "setHeader", new Object[]{"Location", true, location, true});
            return caller.call(strand, "respond", new Object[]{response, true});
        };
    }

    @BeforeAll
    static void start() {
        // /first redirects by path to /second, which redirects by absolute URL to /final.
        // /seeOther gives the relative "final", which resolves against /r/seeOther to /r/final.
        // /loop redirects to itself, so only maxCount ends it. /final answers with the method, a
        // space and the body, e.g. "GET " for a GET with no body.
        Service service = new Service("r")
                .resource("first", "", "/first", redirect(302, "/r/second"))
                .resource("second", "", "/second", redirect(301, "http://127.0.0.1:" + port + "/r/final"))
                .resource("seeOther", "", "/seeOther", redirect(303, "final"))
                .resource("temporary", "", "/temporary", redirect(307, "/r/final"))
                .resource("loop", "", "/loop", redirect(302, "/r/loop"))
                .resource("finalResource", "", "/final", (strand, caller, request) -> caller.call(strand, "respond",
                        new Object[]{request.get("method") + " " + text(request), true}));
        listener = listener(port, null, service);
    }

    @AfterAll
    static void stop() {
        listener.call(strand, "__stop", new Object[0]);
    }

    /**
     * When follow is false, followRedirects keeps its default of null, so redirects come back as
     * ordinary responses.
     */
    static ObjectValue client(boolean follow, long maxCount) {
        MapValue config = new ClientEndpointConfig(___init.$type$ClientEndpointConfig);
        if (follow) {
            MapValue followRedirects = new FollowRedirects(___init.$type$FollowRedirects);
            followRedirects.put("enabled", true);
            followRedirects.put("maxCount", maxCount);
            config.put("followRedirects", followRedirects);
        }
        ObjectValue client = new Client((BObjectType) ___init.$type$Client);
        client.call(strand, "__init", new Object[]{"http://127.0.0.1:" + port, true, config, true});
        return client;
    }

    static ObjectValue call(ObjectValue client, String action, String path, Object message) {
        // The path and the message each go with an is-set flag; for a get the message is null.
        return (ObjectValue) client.call(strand, action, new Object[]{path, true, message, true});
    }

    @Test
    void followsAChainOfTwoRedirects() {
        ObjectValue response = call(client(true, 5), "get", "/r/first", null);
        assertEquals(200L, status(response));
        assertEquals("GET ", text(response));
    }

    @Test
    void stopsAtMaxCountWithTheLastRedirect() {
        // With maxCount 3 against /loop, the client stops once its redirects run out and hands
        // back the last 302 response rather than an error.
        ObjectValue response = call(client(true, 3), "get", "/r/loop", null);
        assertEquals(302L, status(response));
    }

    @Test
    void seeOtherTurnsAPostIntoAGetAndTemporaryKeepsIt() {
        ObjectValue client = client(true, 5);
        // A 303 makes the client repeat the POST as a GET without its body, giving "GET "; a 307
        // repeats both the method and the body, giving "POST data".
        assertEquals("GET ", text(call(client, "post", "/r/seeOther", "data")));
        assertEquals("POST data", text(call(client, "post", "/r/temporary", "data")));
    }

    @Test
    void withoutFollowRedirectsTheRedirectComesBackAndGetWorksLikeHttpClient() {
        ObjectValue client = client(false, 5);
        ObjectValue response = call(client, "get", "/r/first", null);
        assertEquals(302L, status(response));
        // The header was set as "Location" and is read as "location", so header lookup ignores
        // case.
        assertEquals("/r/second", response.call(strand, "getHeader", new Object[]{"location", true}));
        assertEquals("GET ", text(call(client, "get", "/r/final", null)));
    }
}
