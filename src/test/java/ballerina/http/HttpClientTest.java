/*
 * Drives the HTTP client against an in-process JDK HttpServer on a random local port. The server
 * echoes "<method> <path> <body>" back as the body and names the method in an X-Method header.
 * Requests under /slow are delayed by two seconds. The tests cover plain verbs, forward, execute
 * and submit/getResponse, and show that a refused connection, a timeout and a full pool come back
 * as error values with specific reasons instead of being thrown.
 */
package ballerina.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HttpClientTest extends TestSupport {
    /**
     * Started once for the whole class; url holds its base address with the port the OS chose.
     */
    static HttpServer peer;
    static String url;

    /** A peer that answers "<method> <path> <body>", and slowly under /slow. */
    @BeforeAll
    static void startPeer() throws Exception {
        // Port 0 lets the OS choose a port, and a backlog of 0 uses the system default.
        peer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        peer.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The two-second delay exceeds both the 300 ms timeout and the 200 ms pool wait used
            // below.
            if (path.startsWith("/slow")) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            // With an empty request body the echo keeps its trailing space, e.g. a GET of /hello
            // yields "GET /hello ".
            byte[] body = (exchange.getRequestMethod() + " " + path + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            // A HEAD response has no body, so this header is the only way to see which method
            // arrived.
            exchange.getResponseHeaders().add("X-Method", exchange.getRequestMethod());
            // A length of -1 tells HttpServer to send no body at all, which HEAD requires.
            exchange.sendResponseHeaders(200, exchange.getRequestMethod().equals("HEAD") ? -1 : body.length);
            exchange.getResponseBody().write(exchange.getRequestMethod().equals("HEAD") ? new byte[0] : body);
            exchange.close();
        });
        peer.start();
        url = "http://127.0.0.1:" + peer.getAddress().getPort();
    }

    @AfterAll
    static void stopPeer() {
        peer.stop(0);
    }

    @Test
    void getReturnsStatusAndBody() {
        Object response = client(url, null).call(strand, "get", new Object[]{"/hello", true, request(null), true});
        assertEquals(200L, ((ObjectValue) response).get("statusCode"));
        assertEquals("OK", ((ObjectValue) response).get("reasonPhrase"));
        assertEquals("GET /hello ", text(response));
    }

    @Test
    void postSendsItsStringBodyAndOtherPayloadsAreRefused() {
        Object response = client(url, null).call(strand, "post", new Object[]{"/items", true, request("payload"), true});
        assertEquals("POST /items payload", text(response));
        assertThrows(ErrorValue.class, () -> request(42L));
    }

    @Test
    void everyVerbArrivesWithItsMethod() {
        ObjectValue client = client(url, null);
        for (String verb : new String[]{"put", "patch", "delete", "head", "options"}) {
            Object response = client.call(strand, verb, new Object[]{"/v", true, request("b"), true});
            // The lower-case lookup of "X-Method" succeeds, so header lookup ignores case.
            assertEquals(verb.toUpperCase(), ((ObjectValue) response).call(strand, "getHeader", new Object[]{"x-method", true}));
        }
        Object executed = client.call(strand, "execute", new Object[]{"PATCH", true, "/e", true, request("x"), true});
        assertEquals("PATCH /e x", text(executed));
    }

    @Test
    void forwardKeepsMethodAndBody() {
        ObjectValue inbound = (ObjectValue) request("forwarded");
        inbound.set("method", "PUT");
        Object response = client(url, null).call(strand, "forward", new Object[]{"/f", true, inbound, true});
        assertEquals("PUT /f forwarded", text(response));
    }

    @Test
    void refusedConnectionTimeoutAndAFullPoolAreErrorValues() throws Exception {
        // freePort yields a port nothing listens on, so the connection is refused, and the failure
        // is returned as an ErrorValue, not thrown.
        Object refused = client("http://127.0.0.1:" + freePort(), null).call(strand, "get", new Object[]{"/", true, request(null), true});
        assertTrue(refused instanceof ErrorValue);

        MapValue config = new ClientEndpointConfig(___init.$type$ClientEndpointConfig);
        // The 300 ms timeout fires long before the two-second delay on /slow ends.
        config.put("timeoutInMillis", 300L);
        Object timedOut = client(url, config).call(strand, "get", new Object[]{"/slow", true, request(null), true});
        assertEquals("{ballerina/http}IdleTimeoutError", ((ErrorValue) timedOut).getReason());

        // With one active connection allowed, the submitted /slow call holds it. The second call
        // gives up after 200 ms, before the 300 ms timeout still set on this config could free
        // that connection.
        MapValue pool = new PoolConfiguration(___init.$type$PoolConfiguration);
        pool.put("maxActiveConnections", 1L);
        pool.put("waitTimeInMillis", 200L);
        config.put("poolConfig", pool);
        ObjectValue pooled = client(url, config);
        pooled.call(strand, "submit", new Object[]{"GET", true, "/slow", true, request(null), true});
        Object refusedByPool = pooled.call(strand, "get", new Object[]{"/", true, request(null), true});
        assertEquals("{ballerina/http}GenericClientError", ((ErrorValue) refusedByPool).getReason());
    }

    @Test
    void submitThenGetResponse() {
        ObjectValue client = client(url, null);
        // submit returns a handle at once, and getResponse waits on that handle for the echoed
        // answer.
        Object handle = client.call(strand, "submit", new Object[]{"POST", true, "/async", true, request("later"), true});
        Object response = client.call(strand, "getResponse", new Object[]{handle, true});
        assertEquals("POST /async later", text(response));
    }
}
