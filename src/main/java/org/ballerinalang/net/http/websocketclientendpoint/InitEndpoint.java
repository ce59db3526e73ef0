/*
 * Opens a WebSocket client connection over Netty and blocks the calling strand until the server's
 * upgrade response arrives. initEndpoint parses the url and builds the upgrade headers, then
 * connects a channel whose pipeline first reads one aggregated HTTP response. That handler checks
 * the chosen sub-protocol, finishes the handshake and fills the client's fields. It then swaps
 * itself for a WebSocketConnection that carries later frames, and completes a CompletableFuture
 * that the caller joins. Any failure along the way reaches the caller as a WsConnectionError.
 */
package org.ballerinalang.net.http.websocketclientendpoint;

import ballerina.http.___init;
import ballerina.http.http_commons;
import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.http.DefaultHttpHeaders;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpClientCodec;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakeException;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakerFactory;
import io.netty.handler.codec.http.websocketx.WebSocketVersion;
import io.netty.handler.ssl.SslContextBuilder;
import io.netty.util.concurrent.DefaultThreadFactory;
import java.net.URI;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.WebSocketConnection;

/**
 * Connects a WebSocketClient to its url with Netty's client handshaker, offering the config's
 * sub-protocols and sending its custom headers, binds the client's conn to the connection, and
 * hands inbound frames to the config's callback service with the client as the connection; the
 * server's handshake response becomes the client's response. A failed connection or handshake is
 * thrown as the module's error.
 */
public class InitEndpoint {
    /**
     * Shared by every client connection. A thread count of 0 lets Netty choose its default pool
     * size, and the daemon flag keeps these threads from holding the JVM open.
     */
    private static final NioEventLoopGroup CLIENTS = new NioEventLoopGroup(0, new DefaultThreadFactory("websocket-client", true));

    public static void initEndpoint(Strand strand, ObjectValue client) {
        MapValue config = (MapValue) client.get("config");
        String url = (String) client.get("url");
        // Completed on a Netty event-loop thread by the pipeline handler and joined below on the
        // caller's thread. Because a CompletableFuture completes only once, a later close or error
        // after success cannot change the result.
        CompletableFuture<ballerina.http.Response> handshake = new CompletableFuture<>();
        Channel channel;
        try {
            URI uri = URI.create(url);
            boolean secure = "wss".equalsIgnoreCase(uri.getScheme());
            int port = uri.getPort() != -1 ? uri.getPort() : secure ? 443 : 80;
            DefaultHttpHeaders headers = new DefaultHttpHeaders();
            // Each custom header entry is copied as is; its key must be a String for the cast to
            // hold.
            for (Object header : ((MapValue) config.get("customHeaders")).entrySet()) {
                headers.add((String) ((Map.Entry<?, ?>) header).getKey(), ((Map.Entry<?, ?>) header).getValue());
            }
            // The sub-protocols are offered as a header and checked here: the handshaker would refuse a server that picks none.
            ArrayValue subProtocols = (ArrayValue) config.get("subProtocols");
            if (subProtocols.size() > 0) {
                headers.set(HttpHeaderNames.SEC_WEBSOCKET_PROTOCOL, String.join(",", subProtocols.values.toArray(new String[0])));
            }
            // A maxFrameSize of zero or less falls back to 65536 bytes as the frame payload limit.
            long maxFrameSize = TypeChecker.anyToInt(config.get("maxFrameSize"));
            // The handshaker is given no sub-protocol of its own, so the offer travels only in the
            // headers built above.
            WebSocketClientHandshaker handshaker = WebSocketClientHandshakerFactory.newHandshaker(uri, WebSocketVersion.V13,
                    null, true, headers, maxFrameSize > 0 ? (int) maxFrameSize : 65536);
            channel = new Bootstrap().group(CLIENTS).channel(NioSocketChannel.class).handler(new ChannelInitializer<SocketChannel>() {
                @Override
                protected void initChannel(SocketChannel channel) throws Exception {
                    if (secure) {
                        // TLS goes first in the pipeline so that every later handler sees
                        // decrypted bytes; host and port are passed to the engine for the peer's
                        // identity.
                        channel.pipeline().addLast(SslContextBuilder.forClient().build().newHandler(channel.alloc(), uri.getHost(), port));
                    }
                    // The aggregator merges the upgrade response into a single FullHttpResponse of
                    // up to 65536 bytes, which is the only message this handler expects.
                    channel.pipeline().addLast(new HttpClientCodec(), new HttpObjectAggregator(65536), new SimpleChannelInboundHandler<FullHttpResponse>() {
                        @Override
                        protected void channelRead0(ChannelHandlerContext ctx, FullHttpResponse answer) {
                            ballerina.http.Response response = new ballerina.http.Response((BObjectType) ___init.$type$Response);
                            response.set("statusCode", (long) answer.status().code());
                            response.set("reasonPhrase", answer.status().reasonPhrase());
                            // Copies every response header into the module's Response before the
                            // sub-protocol header is stripped below.
                            answer.headers().forEach(header -> response.setHeader(null, header.getKey(), true, header.getValue(), true));
                            String subProtocol = answer.headers().get(HttpHeaderNames.SEC_WEBSOCKET_PROTOCOL);
                            // Throwing here sends the failure to exceptionCaught below, which
                            // fails the future and closes the channel.
                            if (subProtocol != null && !subProtocols.values.contains(subProtocol)) {
                                throw new WebSocketClientHandshakeException("Unoffered sub-protocol: " + subProtocol);
                            }
                            // The handshaker asked for no sub-protocol, so finishHandshake would
                            // reject a response that names one; the header is therefore removed
                            // once it has been checked.
                            answer.headers().remove(HttpHeaderNames.SEC_WEBSOCKET_PROTOCOL);
                            // Completes the upgrade and switches the pipeline from HTTP decoding
                            // to WebSocket frames.
                            handshaker.finishHandshake(ctx.channel(), answer);
                            client.set("negotiatedSubProtocol", subProtocol);
                            client.set("open", true);
                            // With readyOnConnect false, auto-read is off and no inbound frames
                            // are read until something turns it back on.
                            ctx.channel().config().setAutoRead((Boolean) config.get("readyOnConnect"));
                            // This handler is one-shot; from here on, frames go to the
                            // WebSocketConnection, which is bound to the callback service, the
                            // client and its conn.
                            ctx.pipeline().replace(this, "websocket", new WebSocketConnection((ObjectValue) config.get("callbackService"),
                                    client, (AbstractObjectValue) client.get("conn"), ctx.channel()));
                            // Completed only after the client's fields are set and the pipeline is
                            // swapped, so the caller resumes with an open client.
                            handshake.complete(response);
                        }

                        @Override
                        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
                            handshake.completeExceptionally(cause);
                            ctx.close();
                        }

                        @Override
                        public void channelInactive(ChannelHandlerContext ctx) {
                            // If the channel closes before the response arrives, the waiting
                            // caller is released with an error instead of blocking forever.
                            handshake.completeExceptionally(new IllegalStateException("The connection closed during the handshake"));
                        }
                    });
                }
            }).connect(uri.getHost(), port).syncUninterruptibly().channel();
            // Sends the upgrade request and waits only for the write; the response is awaited
            // through the future on the next line.
            handshaker.handshake(channel).syncUninterruptibly();
            client.set("response", handshake.join());
        } catch (CompletionException e) {
            // join wraps the handler's failure in a CompletionException, so its cause is reported
            // instead.
            throw http_commons.createHttpError("WsConnectionError", "Failed to connect to " + url + ": " + e.getCause(), null);
        } catch (Exception e) {
            // Covers failures before the handshake, such as a malformed url, a refused connect or
            // a TLS context that cannot be built.
            throw http_commons.createHttpError("WsConnectionError", "Failed to connect to " + url + ": " + e, null);
        }
        // Assigned only after a successful connection, since every failure above has already
        // thrown.
        client.set("id", UUID.randomUUID().toString());
        client.set("secure", url.startsWith("wss:"));
    }
}
