/*
 * Checks the WebSocket client and listener end to end over loopback. Each test starts a listener
 * on a fresh port with a Service whose handlers push frames back or record events. It then
 * connects a WebSocketClient whose callback Service writes what arrives into a queue as text,
 * reads that queue with timeouts, and stops the listener in a finally block. The last test uses
 * the JDK's HttpServer as a peer that refuses the handshake, to check custom headers and the error
 * for a failed connection.
 */
package ballerina.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.Test;

class WebSocketTest extends TestSupport {
    /**
     * JUnit creates a new instance for each test method, so each test starts with an empty queue.
     */
    final BlockingQueue<String> received = new LinkedBlockingQueue<>();

    /** An echo service on /echo that accepts the sub-protocol "chat" and records its close. */
    Service echo() {
        // Handler arguments also come in value and is-set pairs: args[0] is the caller, args[2] is
        // the payload or close code, and args[4] is the final flag or close reason.
        MapValue config = new WSServiceConfig(___init.$type$WSServiceConfig);
        config.put("path", "/echo");
        config.put("subProtocols", strings("chat"));
        return new Service("echo").annotate("WSServiceConfig", config)
                .handler("onText", (strand, args) -> ((ObjectValue) args[0]).call(strand, "pushText",
                        new Object[]{"echo " + args[2], true, args[4], true}))
                .handler("onBinary", (strand, args) -> ((ObjectValue) args[0]).call(strand, "pushBinary",
                        new Object[]{args[2], true, true, true}))
                .handler("onClose", (strand, args) -> received.add("server closed " + args[2] + " " + args[4]));
    }

    /** The client's callback service, recording what comes back. */
    Service callback() {
        // Each entry starts with the event name. For example, a pong with payload "p" is recorded
        // as "pong p", and an error as "error " plus its reason.
        return new Service("callback")
                .handler("onText", (strand, args) -> received.add("text " + args[2]))
                .handler("onBinary", (strand, args) -> received.add("binary " + new String(((ArrayValue) args[2]).getBytes())))
                .handler("onPong", (strand, args) -> received.add("pong " + new String(((ArrayValue) args[2]).getBytes())))
                .handler("onError", (strand, args) -> received.add("error " + ((ErrorValue) args[2]).getReason()));
    }

    static ObjectValue webSocketListener(int port, ObjectValue service) {
        ObjectValue listener = new WebSocketListener((BObjectType) ___init.$type$WebSocketListener);
        // The listener gets no config: null with its is-set flag false.
        listener.call(strand, "__init", new Object[]{(long) port, true, null, false});
        listener.call(strand, "__attach", new Object[]{service, true, null, false});
        listener.call(strand, "__start", new Object[0]);
        return listener;
    }

    static ObjectValue connect(String url, ObjectValue callback, MapValue headers) {
        return connect(url, callback, headers, true);
    }

    static ObjectValue connect(String url, ObjectValue callback, MapValue headers, boolean readyOnConnect) {
        MapValue config = new WebSocketClientEndpointConfig(___init.$type$WebSocketClientEndpointConfig);
        config.put("readyOnConnect", readyOnConnect);
        config.put("callbackService", callback);
        // The client offers "other" before "chat"; the echo service accepts only "chat", so "chat"
        // is the sub-protocol negotiated.
        config.put("subProtocols", strings("other", "chat"));
        if (headers != null) {
            config.put("customHeaders", headers);
        }
        ObjectValue client = new WebSocketClient((BObjectType) ___init.$type$WebSocketClient);
        client.call(strand, "__init", new Object[]{url, true, config, true});
        return client;
    }

    /**
     * Returns null if nothing arrives within five seconds, so a missing event fails the assertion
     * instead of hanging the test.
     */
    String next() throws InterruptedException {
        return received.poll(5, TimeUnit.SECONDS);
    }

    @Test
    void clientTalksToAnEchoServiceAndCloses() throws Exception {
        int port = freePort();
        ObjectValue listener = webSocketListener(port, echo());
        try {
            ObjectValue client = connect("ws://127.0.0.1:" + port + "/echo", callback(), null);
            assertEquals("chat", client.call(strand, "getNegotiatedSubProtocol", new Object[0]));
            assertFalse(((String) client.call(strand, "getConnectionId", new Object[0])).isEmpty());
            assertTrue((Boolean) client.call(strand, "isOpen", new Object[0]));

            // pushText returns null on success, and the echo comes back through the callback as
            // "text echo hi".
            assertEquals(null, client.call(strand, "pushText", new Object[]{"hi", true, true, true}));
            assertEquals("text echo hi", next());
            client.call(strand, "pushBinary", new Object[]{new ArrayValue("bin".getBytes()), true, true, true});
            assertEquals("binary bin", next());
            // The ping's payload comes back in the pong, which the callback records through
            // onPong.
            client.call(strand, "ping", new Object[]{new ArrayValue("p".getBytes()), true});
            assertEquals("pong p", next());

            // Closes with code 1000, reason "bye" and a 5-second timeout; the service's onClose
            // sees the same code and reason.
            assertEquals(null, client.call(strand, "close", new Object[]{1000L, true, "bye", true, 5L, true}));
            assertEquals("server closed 1000 bye", next());
            assertFalse((Boolean) client.call(strand, "isOpen", new Object[0]));
        } finally {
            listener.call(strand, "__stop", new Object[0]);
        }
        // With the listener stopped, nothing accepts the connection, so the client's __init throws
        // an ErrorValue.
        assertThrows(ErrorValue.class, () -> connect("ws://127.0.0.1:" + port + "/echo", callback(), null));
    }

    @Test
    void withoutReadyOnConnectNothingIsReadUntilReadyAndAStoppedListenerIsAnError() throws Exception {
        int port = freePort();
        ObjectValue listener = webSocketListener(port, echo());
        try {
            // With readyOnConnect false the client can still send, but the echo does not reach the
            // callback until ready is called, which the 300 ms poll returning null shows.
            ObjectValue client = connect("ws://127.0.0.1:" + port + "/echo", callback(), null, false);
            client.call(strand, "pushText", new Object[]{"held", true, true, true});
            assertEquals(null, received.poll(300, TimeUnit.MILLISECONDS));
            client.call(strand, "ready", new Object[0]);
            assertEquals("text echo held", next());
        } finally {
            listener.call(strand, "__stop", new Object[0]);
        }
        // Stopping the listener drops the open connection, which reaches the client's callback as
        // onError with reason WsGenericError.
        assertEquals("error {ballerina/http}WsGenericError", next());
    }

    @Test
    void serviceSideFramesReachTheirPeerWhole() throws Exception {
        int port = freePort();
        BlockingQueue<String> serverSide = new LinkedBlockingQueue<>();
        MapValue config = new WSServiceConfig(___init.$type$WSServiceConfig);
        config.put("path", "/parts");
        // The limit is 8 bytes: the 5-byte ping and the 5-byte "parts" fit, but the 16-byte "over
        // eight bytes" does not.
        config.put("maxFrameSize", 8L);
        Service service = new Service("parts").annotate("WSServiceConfig", config)
                .handler("onPing", (strand, args) -> serverSide.add("ping " + new String(((ArrayValue) args[2]).getBytes())))
                .handler("onError", (strand, args) -> serverSide.add("error " + ((ErrorValue) args[2]).getReason()))
                .handler("onText", (strand, args) -> {
                    ((ObjectValue) args[0]).call(strand, "pushBinary", new Object[]{new ArrayValue("ab".getBytes()), true, false, true});
                    // The reply goes out as "ab" with the final flag false, then "cd" with it
                    // true; the client's onBinary records each fragment as it arrives.
                    return ((ObjectValue) args[0]).call(strand, "pushBinary", new Object[]{new ArrayValue("cd".getBytes()), true, true, true});
                });
        ObjectValue listener = webSocketListener(port, service);
        try {
            ObjectValue client = connect("ws://127.0.0.1:" + port + "/parts", callback(), null);
            ObjectValue response = (ObjectValue) client.call(strand, "getHttpResponse", new Object[0]);
            // The client keeps its handshake response: status 101 with the upgrade and
            // sec-websocket-accept headers.
            assertEquals(101L, response.get("statusCode"));
            assertEquals("websocket", response.call(strand, "getHeader", new Object[]{"upgrade", true}));
            assertNotNull(response.call(strand, "getHeader", new Object[]{"sec-websocket-accept", true}));

            client.call(strand, "ping", new Object[]{new ArrayValue("hello".getBytes()), true});
            // The service's onPing sees the payload, and the client still gets its pong.
            assertEquals("ping hello", serverSide.poll(5, TimeUnit.SECONDS));
            assertEquals("pong hello", next());
            client.call(strand, "pushText", new Object[]{"parts", true, true, true});
            assertEquals("binary ab", next());
            assertEquals("binary cd", next());
            client.call(strand, "pushText", new Object[]{"over eight bytes", true, true, true});
            // The oversized frame is refused on the service side and reported to the service's
            // onError, not to the client.
            assertEquals("error {ballerina/http}WsGenericError", serverSide.poll(5, TimeUnit.SECONDS));
        } finally {
            listener.call(strand, "__stop", new Object[0]);
        }
    }

    @Test
    void customHeadersAreSentAndAFailedHandshakeIsTheModulesError() {
        BlockingQueue<String> seen = new LinkedBlockingQueue<>();
        HttpServer peer;
        try {
            peer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        // Records each request's X-Trace header, then answers 400 with no body (length -1), so
        // every handshake is refused.
        peer.createContext("/", exchange -> {
            seen.add(exchange.getRequestHeaders().getFirst("X-Trace"));
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
        });
        peer.start();
        try {
            // Takes the default record's customHeaders map and adds one header to it.
            MapValue headers = (MapValue) new WebSocketClientEndpointConfig(___init.$type$WebSocketClientEndpointConfig).get("customHeaders");
            headers.put("X-Trace", "abc");
            ErrorValue refused = assertThrows(ErrorValue.class,
                    () -> connect("ws://127.0.0.1:" + peer.getAddress().getPort() + "/", callback(), headers));
            assertEquals("{ballerina/http}WsConnectionError", refused.getReason());
            // The handler records the header before it replies, so the value is already queued by
            // the time connect has thrown and poll need not wait.
            assertEquals("abc", seen.poll());
        } finally {
            peer.stop(0);
        }
    }
}
