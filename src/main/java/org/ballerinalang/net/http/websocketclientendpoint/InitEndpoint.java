package org.ballerinalang.net.http.websocketclientendpoint;

import ballerina.http.WebSocketConnector;
import ballerina.http.___init;
import ballerina.http.http_commons;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.atomic.AtomicBoolean;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Connects a WebSocketClient to its url with the JDK's WebSocket client, offering the config's
 * sub-protocols and sending its custom headers, binds the client's conn to the connection, and
 * hands inbound frames to the config's callback service with the client as the connection. A
 * failed connection or handshake is thrown as the module's error.
 */
public class InitEndpoint {

    public static void initEndpoint(Strand strand, ObjectValue client) {
        MapValue config = (MapValue) client.get("config");
        ObjectValue callbackService = (ObjectValue) config.get("callbackService");
        AtomicBoolean reading = new AtomicBoolean((Boolean) config.get("readyOnConnect"));
        CompletableFuture<Void> peerClosed = new CompletableFuture<>();
        WebSocket.Builder builder = HttpClient.newHttpClient().newWebSocketBuilder();
        ArrayValue subProtocols = (ArrayValue) config.get("subProtocols");
        if (subProtocols.size() > 0) {
            builder.subprotocols((String) subProtocols.getRefValue(0),
                    subProtocols.values.subList(1, subProtocols.values.size()).toArray(new String[0]));
        }
        for (Object header : ((MapValue) config.get("customHeaders")).entrySet()) {
            builder.header((String) ((Map.Entry<?, ?>) header).getKey(), (String) ((Map.Entry<?, ?>) header).getValue());
        }
        WebSocket.Listener listener = new WebSocket.Listener() {
            @Override
            public void onOpen(WebSocket webSocket) {
                if (reading.get()) {
                    webSocket.request(1);
                }
            }

            @Override
            public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
                return handle(webSocket, "onText", data.toString(), true, last, true);
            }

            @Override
            public CompletionStage<?> onBinary(WebSocket webSocket, ByteBuffer data, boolean last) {
                return handle(webSocket, "onBinary", bytes(data), true, last, true);
            }

            @Override
            public CompletionStage<?> onPing(WebSocket webSocket, ByteBuffer message) {
                return handle(webSocket, "onPing", bytes(message), true);
            }

            @Override
            public CompletionStage<?> onPong(WebSocket webSocket, ByteBuffer message) {
                return handle(webSocket, "onPong", bytes(message), true);
            }

            @Override
            public CompletionStage<?> onClose(WebSocket webSocket, int statusCode, String reason) {
                client.set("open", false);
                peerClosed.complete(null);
                WebSocketConnector.dispatch(callbackService, "onClose", client, true, (long) statusCode, true, reason, true);
                return null;
            }

            @Override
            public void onError(WebSocket webSocket, Throwable error) {
                client.set("open", false);
                WebSocketConnector.dispatch(callbackService, "onError", client, true,
                        http_commons.createHttpError("WsGenericError", error.toString(), null), true);
            }

            private CompletionStage<?> handle(WebSocket webSocket, String handler, Object... args) {
                Object[] handed = new Object[args.length + 2];
                handed[0] = client;
                handed[1] = true;
                System.arraycopy(args, 0, handed, 2, args.length);
                WebSocketConnector.dispatch(callbackService, handler, handed);
                webSocket.request(1);
                return null;
            }
        };
        String url = (String) client.get("url");
        WebSocket webSocket;
        try {
            webSocket = builder.buildAsync(URI.create(url), listener).join();
        } catch (CompletionException | IllegalArgumentException e) {
            throw http_commons.createHttpError("WsConnectionError", "Failed to connect to " + url + ": "
                    + (e.getCause() == null ? e : e.getCause()), null);
        }
        ((AbstractObjectValue) client.get("conn")).addNativeData(WebSocketConnector.TRANSPORT, new WebSocketConnector.Transport() {
            @Override
            public CompletableFuture<?> sendText(String text, boolean finalFrame) {
                return webSocket.sendText(text, finalFrame);
            }

            @Override
            public CompletableFuture<?> sendBinary(byte[] data, boolean finalFrame) {
                return webSocket.sendBinary(ByteBuffer.wrap(data), finalFrame);
            }

            @Override
            public CompletableFuture<?> sendPing(byte[] data) {
                return webSocket.sendPing(ByteBuffer.wrap(data));
            }

            @Override
            public CompletableFuture<?> sendPong(byte[] data) {
                return webSocket.sendPong(ByteBuffer.wrap(data));
            }

            @Override
            public CompletableFuture<?> sendClose(int statusCode, String reason) {
                client.set("open", false);
                return webSocket.sendClose(statusCode, reason).thenCompose(sent -> peerClosed);
            }

            @Override
            public void abort() {
                webSocket.abort();
            }

            @Override
            public void ready() {
                if (!reading.getAndSet(true)) {
                    webSocket.request(1);
                }
            }
        });
        ballerina.http.Response response = new ballerina.http.Response((BObjectType) ___init.$type$Response);
        response.set("statusCode", 101L);
        response.set("reasonPhrase", "Switching Protocols");
        client.set("id", UUID.randomUUID().toString());
        client.set("negotiatedSubProtocol", webSocket.getSubprotocol().isEmpty() ? null : webSocket.getSubprotocol());
        client.set("secure", url.startsWith("wss:"));
        client.set("open", true);
        client.set("response", response);
    }

    private static ArrayValue bytes(ByteBuffer data) {
        byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
        return new ArrayValue(bytes);
    }
}
