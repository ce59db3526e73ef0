/*
 * Bridges a Netty WebSocket channel to a Ballerina service. upgrade performs the server handshake
 * and adds an instance to the pipeline. channelRead0 turns each inbound frame into a handler call,
 * and the send methods write frames for the bound connector. Handler calls are queued on a single
 * daemon thread per connection, so they run one at a time in arrival order. Closing is tracked
 * through closeSent and peerClosed: sendClose finishes only once the peer's close frame arrives or
 * the channel ends, and a channel that ends before closeSent is set is reported to onError.
 */
package org.ballerinalang.net.http;

import ballerina.http.WebSocketConnector;
import ballerina.http.___init;
import ballerina.http.http_commons;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import io.netty.handler.codec.http.websocketx.ContinuationWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PingWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PongWebSocketFrame;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketServerHandshaker;
import io.netty.handler.codec.http.websocketx.WebSocketServerHandshakerFactory;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * A WebSocket connection, accepted by a listener for a WebSocket service or opened by a
 * WebSocketClient: it hands inbound frames to the service's (or the client's callback service's)
 * handlers, in order, with the caller as the connection, and sends frames for the connector it is
 * bound to.
 */
public final class WebSocketConnection extends SimpleChannelInboundHandler<WebSocketFrame>
        implements WebSocketConnector.Transport {
    private final ObjectValue service;
    private final ObjectValue caller;
    private final AbstractObjectValue connector;
    private final Channel channel;
    /**
     * One thread per connection, so handler calls run in the order their frames arrived and never
     * on the Netty event loop; being a daemon it does not keep the JVM alive.
     */
    private final ExecutorService events = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "websocket-events");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Completed when the peer's close frame arrives or the channel goes inactive; the future from
     * sendClose waits on it.
     */
    private final CompletableFuture<Void> peerClosed = new CompletableFuture<>();
    /** Set once a close frame is sent or the connection is dropped on purpose; any other end is an error. */
    private volatile boolean closeSent;
    /**
     * Outbound fragmentation state: true after a non-final fragment, so the next send goes out as
     * a continuation frame; guarded by the synchronized send methods.
     */
    private boolean continuingText;
    private boolean continuingBinary;
    /**
     * True while an inbound text message is still fragmented, so its continuation frames go to
     * onText rather than onBinary.
     */
    private boolean inboundText;

    /** The handlers get the caller first: the connector itself on the server, the WebSocketClient on the client. */
    public WebSocketConnection(ObjectValue service, ObjectValue caller, AbstractObjectValue connector, Channel channel) {
        this.service = service;
        this.caller = caller;
        this.connector = connector;
        this.channel = channel;
        // Stores this object as the connector's transport, which is how the connector's actions
        // reach the send methods below.
        connector.addNativeData(WebSocketConnector.TRANSPORT, this);
    }

    /** Answers the upgrade request with the service's sub-protocols and frame size, then calls onOpen. */
    public static void upgrade(ChannelHandlerContext ctx, FullHttpRequest request, ObjectValue service, MapValue config) {
        // Defaults: no sub-protocol is offered and frames are limited to 65536 bytes.
        String subProtocols = null;
        int maxFrameSize = 65536;
        if (config != null) {
            ArrayValue protocols = (ArrayValue) config.get("subProtocols");
            // The factory takes sub-protocols as one comma-separated string: ["chat", "json"]
            // becomes "chat,json", while an empty array becomes null, offering none.
            subProtocols = protocols.size() == 0 ? null : String.join(",", protocols.values.toArray(new String[0]));
            // Only a positive maxFrameSize replaces the default; 0 or a negative value keeps
            // 65536.
            maxFrameSize = TypeChecker.anyToInt(config.get("maxFrameSize")) > 0
                    ? (int) TypeChecker.anyToInt(config.get("maxFrameSize")) : maxFrameSize;
        }
        // The WebSocket URL is built from the Host header and the request URI, and the true
        // argument allows extensions.
        WebSocketServerHandshaker handshaker = new WebSocketServerHandshakerFactory("ws://" + request.headers().get("host")
                + request.uri(), subProtocols, true, maxFrameSize).newHandshaker(request);
        // The factory gives no handshaker when the client's WebSocket version is not supported,
        // and the client gets the unsupported-version response instead.
        if (handshaker == null) {
            WebSocketServerHandshakerFactory.sendUnsupportedVersionResponse(ctx.channel());
            return;
        }
        // On the server the connector is both the caller and the connector, so closing() leaves it
        // untouched.
        WebSocketConnector connector = new WebSocketConnector((BObjectType) ___init.$type$WebSocketConnector);
        WebSocketConnection connection = new WebSocketConnection(service, connector, connector, ctx.channel());
        ctx.pipeline().addLast(connection);
        // onOpen is queued only when the handshake response was written successfully; a failed
        // handshake calls no handler.
        handshaker.handshake(ctx.channel(), request).addListener(done -> {
            if (done.isSuccess()) {
                connection.event("onOpen");
            }
        });
    }

    private void event(String handler, Object... args) {
        // The caller goes first and a true follows each value: event("onPing", data, true) hands
        // [caller, true, data, true].
        Object[] handed = new Object[args.length + 2];
        handed[0] = caller;
        handed[1] = true;
        System.arraycopy(args, 0, handed, 2, args.length);
        events.execute(() -> WebSocketConnector.dispatch(service, handler, handed));
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, WebSocketFrame frame) {
        // A text frame, or a continuation frame while an inbound text message is still open.
        if (frame instanceof TextWebSocketFrame || (frame instanceof ContinuationWebSocketFrame && inboundText)) {
            inboundText = !frame.isFinalFragment();
            // Each fragment is handed on its own with its final flag; fragments are not joined
            // here.
            event("onText", frame.content().toString(io.netty.util.CharsetUtil.UTF_8), true, frame.isFinalFragment(), true);
        } else if (frame instanceof BinaryWebSocketFrame || frame instanceof ContinuationWebSocketFrame) {
            // Any other continuation frame belongs to a binary message.
            event("onBinary", new ArrayValue(ByteBufUtil.getBytes(frame.content())), true, frame.isFinalFragment(), true);
        } else if (frame instanceof PingWebSocketFrame) {
            event("onPing", new ArrayValue(ByteBufUtil.getBytes(frame.content())), true);
            // The pong reuses the ping's buffer, and retain keeps that buffer alive after
            // SimpleChannelInboundHandler releases the frame.
            ctx.writeAndFlush(new PongWebSocketFrame(frame.content().retain()));
        } else if (frame instanceof PongWebSocketFrame) {
            event("onPong", new ArrayValue(ByteBufUtil.getBytes(frame.content())), true);
        } else if (frame instanceof CloseWebSocketFrame) {
            CloseWebSocketFrame close = (CloseWebSocketFrame) frame;
            // The peer's close frame: the handler is told, and a waiting sendClose is released.
            closing();
            event("onClose", (long) close.statusCode(), true, close.reasonText(), true);
            peerClosed.complete(null);
            // If our close frame went out first, this frame completes the closing handshake and
            // the connection is dropped. Otherwise the frame is echoed back and the connection is
            // dropped once that write ends. closeSent is set first so channelInactive does not
            // report an error.
            if (closeSent) {
                abort();
            } else {
                closeSent = true;
                ctx.writeAndFlush(close.retainedDuplicate()).addListener(done -> abort());
            }
        }
    }

    /** A failed connection goes to the onError handler as the module's error, and is dropped. */
    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        failed(cause.toString());
        // abort sets closeSent, so the later channelInactive adds no second onError.
        abort();
    }

    private void failed(String message) {
        closing();
        event("onError", http_commons.createHttpError("WsGenericError", message, null), true);
    }

    /** A client is no longer open once its connection closes or fails. */
    private void closing() {
        // This is a reference comparison, and it differs only when a client object was passed as
        // caller.
        if (caller != connector) {
            caller.set("open", false);
        }
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) {
        // The channel ended with neither side having sent a close frame or dropped the connection.
        if (!closeSent) {
            failed("Connection closed without a close frame");
        }
        closing();
        // Releases any sendClose still waiting if no close frame ever came; completing an already
        // completed future does nothing.
        peerClosed.complete(null);
        // Queued handler calls, including the onError above, still run; the thread then ends.
        events.shutdown();
    }

    /**
     * Adapts a Netty write future: success completes with null, failure completes exceptionally
     * with the write's cause.
     */
    private static CompletableFuture<?> sent(ChannelFuture write) {
        CompletableFuture<Void> sent = new CompletableFuture<>();
        write.addListener(done -> {
            if (done.isSuccess()) {
                sent.complete(null);
            } else {
                sent.completeExceptionally(done.cause());
            }
        });
        return sent;
    }

    @Override
    public synchronized CompletableFuture<?> sendText(String text, boolean finalFrame) {
        // The first fragment of a message is a text frame and later ones are continuations. For
        // example, sendText("a", false) then sendText("b", true) sends a non-final text frame and
        // a final continuation frame, and the next call starts a new text frame.
        WebSocketFrame frame = continuingText ? new ContinuationWebSocketFrame(finalFrame, 0, text)
                : new TextWebSocketFrame(finalFrame, 0, text);
        continuingText = !finalFrame;
        return sent(channel.writeAndFlush(frame));
    }

    @Override
    public synchronized CompletableFuture<?> sendBinary(byte[] data, boolean finalFrame) {
        // Same scheme as sendText. wrappedBuffer wraps the array without copying it.
        WebSocketFrame frame = continuingBinary ? new ContinuationWebSocketFrame(finalFrame, 0, Unpooled.wrappedBuffer(data))
                : new BinaryWebSocketFrame(finalFrame, 0, Unpooled.wrappedBuffer(data));
        continuingBinary = !finalFrame;
        return sent(channel.writeAndFlush(frame));
    }

    @Override
    public CompletableFuture<?> sendPing(byte[] data) {
        return sent(channel.writeAndFlush(new PingWebSocketFrame(Unpooled.wrappedBuffer(data))));
    }

    @Override
    public CompletableFuture<?> sendPong(byte[] data) {
        return sent(channel.writeAndFlush(new PongWebSocketFrame(Unpooled.wrappedBuffer(data))));
    }

    @Override
    public CompletableFuture<?> sendClose(int statusCode, String reason) {
        // closeSent is set before writing, so the peer's answering close frame leads to abort
        // rather than an echo. The returned future completes only after that answer arrives or the
        // channel ends.
        closing();
        closeSent = true;
        return sent(channel.writeAndFlush(new CloseWebSocketFrame(statusCode, reason))).thenCompose(done -> peerClosed);
    }

    @Override
    public void abort() {
        // Marks the end as intended, so channelInactive does not report an error.
        closeSent = true;
        channel.close();
    }

    /** Starts reading, where the client held it back (the server reads from the start). */
    @Override
    public void ready() {
        channel.config().setAutoRead(true);
    }
}
