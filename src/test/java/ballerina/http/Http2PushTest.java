/*
 * Checks that the HTTP client collects HTTP/2 server pushes. The test starts a Netty peer on an
 * ephemeral local port that serves cleartext HTTP/1.1 and upgrades to HTTP/2. On the upgrade it
 * writes two push promises, each with its own response, and then the main response. The single
 * test submits a request and then walks the promises in order, fetching the first, rejecting the
 * second and finally reading the main response.
 */
package ballerina.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.HttpServerUpgradeHandler;
import io.netty.handler.codec.http2.AbstractHttp2ConnectionHandlerBuilder;
import io.netty.handler.codec.http2.DefaultHttp2Headers;
import io.netty.handler.codec.http2.Http2ConnectionDecoder;
import io.netty.handler.codec.http2.Http2ConnectionEncoder;
import io.netty.handler.codec.http2.Http2ConnectionHandler;
import io.netty.handler.codec.http2.Http2FrameAdapter;
import io.netty.handler.codec.http2.Http2Headers;
import io.netty.handler.codec.http2.Http2ServerUpgradeCodec;
import io.netty.handler.codec.http2.Http2Settings;
import java.nio.charset.StandardCharsets;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** An HTTP/2 peer (cleartext, reached by upgrade) that pushes /style.css and /script.js with its response. */
class Http2PushTest extends TestSupport {
    /**
     * One event-loop thread handles both accepting connections and serving them.
     */
    static NioEventLoopGroup group = new NioEventLoopGroup(1);
    static Channel server;

    static class PushHandler extends Http2ConnectionHandler {
        PushHandler(Http2ConnectionDecoder decoder, Http2ConnectionEncoder encoder, Http2Settings settings) {
            super(decoder, encoder, settings);
        }

        @Override
        public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
            // The upgrade event fires once the client's HTTP/1.1 Upgrade request has been
            // accepted. In HTTP/2, that request continues as stream 1, so the promises and the
            // main answer are all written against stream 1.
            if (evt instanceof HttpServerUpgradeHandler.UpgradeEvent) {
                push(ctx, 1, "/style.css");
                push(ctx, 1, "/script.js");
                send(ctx, 1, "main page");
                // The encoder only queues its writes; this single flush sends both promises and
                // all three responses together.
                ctx.flush();
            }
            // Passes every event on, the upgrade event included, so the base handler still sees
            // it.
            super.userEventTriggered(ctx, evt);
        }

        void push(ChannelHandlerContext ctx, int streamId, String path) {
            // Server-initiated streams take even ids, so /style.css is promised on stream 2 and
            // /script.js on stream 4.
            int promised = connection().local().incrementAndGetNextStreamId();
            // The path in these promised request headers is what the client later reports as the
            // promise's path.
            Http2Headers request = new DefaultHttp2Headers().method("GET").path(path).scheme("http").authority("127.0.0.1");
            encoder().writePushPromise(ctx, streamId, promised, request, 0, ctx.newPromise());
            send(ctx, promised, "pushed " + path);
        }

        /**
         * Headers are sent without ending the stream, and the data frame then ends it, so each
         * body is a complete response.
         */
        void send(ChannelHandlerContext ctx, int streamId, String body) {
            ByteBuf data = Unpooled.copiedBuffer(body, StandardCharsets.UTF_8);
            encoder().writeHeaders(ctx, streamId, new DefaultHttp2Headers().status("200"), 0, false, ctx.newPromise());
            encoder().writeData(ctx, streamId, data, 0, true, ctx.newPromise());
        }
    }

    static class PushHandlerBuilder extends AbstractHttp2ConnectionHandlerBuilder<PushHandler, PushHandlerBuilder> {
        @Override
        protected PushHandler build(Http2ConnectionDecoder decoder, Http2ConnectionEncoder encoder, Http2Settings settings) {
            // Http2FrameAdapter ignores every inbound frame, so the peer acts only on the upgrade
            // event.
            frameListener(new Http2FrameAdapter());
            return new PushHandler(decoder, encoder, settings);
        }

        @Override
        public PushHandler build() {
            // Made public so that startPeer can build a handler for each upgraded connection.
            return super.build();
        }
    }

    @BeforeAll
    static void startPeer() throws Exception {
        // Binding to port 0 lets the OS pick a free port, which the test reads back from
        // localAddress.
        server = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        HttpServerCodec codec = new HttpServerCodec();
                        // Whatever protocol the Upgrade header names, an HTTP/2 upgrade codec with
                        // a fresh PushHandler is returned.
                        ch.pipeline().addLast(codec, new HttpServerUpgradeHandler(codec,
                                protocol -> new Http2ServerUpgradeCodec(new PushHandlerBuilder().build())));
                    }
                }).bind("127.0.0.1", 0).sync().channel();
    }

    @AfterAll
    static void stopPeer() {
        server.close();
        group.shutdownGracefully();
    }

    @Test
    void submitCollectsPushPromises() {
        MapValue config = new ClientEndpointConfig(___init.$type$ClientEndpointConfig);
        // Asks the client for HTTP/2, which it reaches against this cleartext peer by upgrade.
        config.put("httpVersion", "2.0");
        int port = ((java.net.InetSocketAddress) server.localAddress()).getPort();
        ObjectValue client = client("http://127.0.0.1:" + port, config);
        Object handle = client.call(strand, "submit", new Object[]{"GET", true, "/", true, request(null), true});

        // Promises are available from the handle before the main response is read.
        assertEquals(true, client.call(strand, "hasPromise", new Object[]{handle, true}));
        // Promises come back in the order the peer wrote them, so /style.css comes first.
        ObjectValue first = (ObjectValue) client.call(strand, "getNextPromise", new Object[]{handle, true});
        assertEquals("/style.css", first.get("path"));
        ObjectValue pushed = (ObjectValue) client.call(strand, "getPromisedResponse", new Object[]{first, true});
        assertEquals("pushed /style.css", pushed.call(strand, "getTextPayload", new Object[0]));
        ObjectValue second = (ObjectValue) client.call(strand, "getNextPromise", new Object[]{handle, true});
        assertEquals("/script.js", second.get("path"));
        // Rejecting the second promise leaves none pending, since the first was already taken.
        client.call(strand, "rejectPromise", new Object[]{second, true});
        assertFalse((Boolean) client.call(strand, "hasPromise", new Object[]{handle, true}));
        // The main response is still delivered after both promises have been consumed.
        ObjectValue response = (ObjectValue) client.call(strand, "getResponse", new Object[]{handle, true});
        assertEquals("main page", response.call(strand, "getTextPayload", new Object[0]));
    }
}
