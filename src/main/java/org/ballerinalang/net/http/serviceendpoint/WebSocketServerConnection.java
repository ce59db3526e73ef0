package org.ballerinalang.net.http.serviceendpoint;

import ballerina.http.WebSocketConnector;
import ballerina.http.___init;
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
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * A WebSocket connection that a listener accepted for a WebSocket service: it hands inbound frames
 * to the service's handlers, in order, with a WebSocketConnector bound to it as the connection.
 */
final class WebSocketServerConnection extends SimpleChannelInboundHandler<WebSocketFrame>
        implements WebSocketConnector.Transport {
    private final ObjectValue service;
    private final Channel channel;
    private final WebSocketConnector connector = new WebSocketConnector((BObjectType) ___init.$type$WebSocketConnector);
    private final ExecutorService events = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "websocket-service");
        thread.setDaemon(true);
        return thread;
    });
    private final CompletableFuture<Void> peerClosed = new CompletableFuture<>();
    private boolean closeSent;
    private boolean continuingText;
    private boolean inboundText;

    private WebSocketServerConnection(ObjectValue service, Channel channel) {
        this.service = service;
        this.channel = channel;
        connector.addNativeData(WebSocketConnector.TRANSPORT, this);
    }

    /** Answers the upgrade request with the service's sub-protocols and frame size, then calls onOpen. */
    static void upgrade(ChannelHandlerContext ctx, FullHttpRequest request, ObjectValue service, MapValue config) {
        String subProtocols = null;
        int maxFrameSize = 65536;
        if (config != null) {
            ArrayValue protocols = (ArrayValue) config.get("subProtocols");
            subProtocols = protocols.size() == 0 ? null : String.join(",", protocols.values.toArray(new String[0]));
            maxFrameSize = TypeChecker.anyToInt(config.get("maxFrameSize")) > 0
                    ? (int) TypeChecker.anyToInt(config.get("maxFrameSize")) : maxFrameSize;
        }
        WebSocketServerHandshaker handshaker = new WebSocketServerHandshakerFactory("ws://" + request.headers().get("host")
                + request.uri(), subProtocols, true, maxFrameSize).newHandshaker(request);
        if (handshaker == null) {
            WebSocketServerHandshakerFactory.sendUnsupportedVersionResponse(ctx.channel());
            return;
        }
        WebSocketServerConnection connection = new WebSocketServerConnection(service, ctx.channel());
        ctx.pipeline().addLast(connection);
        handshaker.handshake(ctx.channel(), request).addListener(done -> {
            if (done.isSuccess()) {
                connection.event("onOpen");
            }
        });
    }

    private void event(String handler, Object... args) {
        Object[] handed = new Object[args.length + 2];
        handed[0] = connector;
        handed[1] = true;
        System.arraycopy(args, 0, handed, 2, args.length);
        events.execute(() -> WebSocketConnector.dispatch(service, handler, handed));
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, WebSocketFrame frame) {
        if (frame instanceof TextWebSocketFrame || (frame instanceof ContinuationWebSocketFrame && inboundText)) {
            inboundText = !frame.isFinalFragment();
            event("onText", frame.content().toString(io.netty.util.CharsetUtil.UTF_8), true, frame.isFinalFragment(), true);
        } else if (frame instanceof BinaryWebSocketFrame || frame instanceof ContinuationWebSocketFrame) {
            event("onBinary", new ArrayValue(ByteBufUtil.getBytes(frame.content())), true, frame.isFinalFragment(), true);
        } else if (frame instanceof PingWebSocketFrame) {
            ctx.writeAndFlush(new PongWebSocketFrame(frame.content().retain()));
            event("onPing", new ArrayValue(ByteBufUtil.getBytes(frame.content())), true);
        } else if (frame instanceof PongWebSocketFrame) {
            event("onPong", new ArrayValue(ByteBufUtil.getBytes(frame.content())), true);
        } else if (frame instanceof CloseWebSocketFrame) {
            CloseWebSocketFrame close = (CloseWebSocketFrame) frame;
            event("onClose", (long) close.statusCode(), true, close.reasonText(), true);
            peerClosed.complete(null);
            if (closeSent) {
                abort();
            } else {
                closeSent = true;
                ctx.writeAndFlush(close.retainedDuplicate()).addListener(done -> abort());
            }
        }
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) {
        peerClosed.complete(null);
        events.shutdown();
    }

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
        WebSocketFrame frame = continuingText ? new ContinuationWebSocketFrame(finalFrame, 0, text)
                : new TextWebSocketFrame(finalFrame, 0, text);
        continuingText = !finalFrame;
        return sent(channel.writeAndFlush(frame));
    }

    @Override
    public CompletableFuture<?> sendBinary(byte[] data, boolean finalFrame) {
        return sent(channel.writeAndFlush(new BinaryWebSocketFrame(finalFrame, 0, Unpooled.wrappedBuffer(data))));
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
        closeSent = true;
        return sent(channel.writeAndFlush(new CloseWebSocketFrame(statusCode, reason))).thenCompose(done -> peerClosed);
    }

    @Override
    public void abort() {
        channel.close();
    }

    /** The server reads from the start. */
    @Override
    public void ready() {
    }
}
