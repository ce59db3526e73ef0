/*
 * Holds a listener's registered services and runs a Netty HTTP server for them. register and
 * detach change the two service lists under the instance lock, while start binds the port. Each
 * connection's pipeline aggregates a request into a full request and hands it to a shared worker
 * pool. There, dispatch either upgrades it to WebSocket or finds an HTTP resource, and invoke runs
 * the request filters and then the resource. The resource answers through respond, which finds
 * this connector, the channel, the keep-alive flag and the filter context again through the native
 * data that invoke put on the Caller.
 */
package org.ballerinalang.net.http.serviceendpoint;

import ballerina.http.___init;
import ballerina.http.http_commons;
import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.util.concurrent.DefaultThreadFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.WebSocketConnection;

/**
 * The server side of a Listener, kept as its native data: the registered services, and once
 * started, a Netty HTTP/1.1 server that dispatches each request to the matching resource through
 * the listener's filters.
 */
public class ServerConnector {
    /**
     * The native-data key under which the listener holds this connector; invoke also stores the
     * connector on each Caller under this key.
     */
    static final String CONNECTOR = "serverConnector";
    /**
     * Annotation keys looked up on service and resource types.
     */
    static final String SERVICE_CONFIG = "ballerina/http:HttpServiceConfig";
    static final String RESOURCE_CONFIG = "ballerina/http:HttpResourceConfig";
    static final String WEBSOCKET_CONFIG = "ballerina/http:WSServiceConfig";
    /**
     * Native-data keys on a Caller, written by invoke and read by respond.
     */
    private static final String CHANNEL = "channel";
    private static final String KEEP_ALIVE = "keepAlive";
    private static final String FILTER_CONTEXT = "filterContext";
    /**
     * Request handling runs here, off the Netty event loop, so a slow resource does not stall
     * other connections; the pool grows with concurrent requests.
     */
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "http-listener-worker");
        thread.setDaemon(true);
        return thread;
    });

    /** A registered service and the base path it answers under. */
    record Service(ObjectValue service, String basePath) {
    }

    final ObjectValue listener;
    /**
     * Both lists are guarded by this object's lock, which dispatch also takes while it reads them.
     */
    final List<Service> services = new ArrayList<>();
    final List<Service> webSocketServices = new ArrayList<>();
    /**
     * Set by a successful start and cleared by stop.
     */
    private NioEventLoopGroup group;
    private Channel serverChannel;

    ServerConnector(ObjectValue listener) {
        this.listener = listener;
    }

    static ServerConnector of(ObjectValue listener) {
        return (ServerConnector) ((AbstractObjectValue) listener).getNativeData(CONNECTOR);
    }

    MapValue config() {
        return (MapValue) listener.get("config");
    }

    /**
     * An HTTP service answers under its config's basePath, a WebSocket service (one with a
     * WSServiceConfig) under its config's path; either, without one, under "/" + the name it is
     * attached under, else its type's name.
     */
    synchronized void register(ObjectValue service, Object name) {
        Map<String, Object> annotations = ((BObjectType) service.getType()).annotations;
        boolean webSocket = annotations.containsKey(WEBSOCKET_CONFIG);
        MapValue serviceConfig = (MapValue) annotations.get(webSocket ? WEBSOCKET_CONFIG : SERVICE_CONFIG);
        // With no config the base path is "" and falls back to the name below.
        String basePath = serviceConfig == null ? "" : (String) serviceConfig.get(webSocket ? "path" : "basePath");
        if (basePath.isEmpty()) {
            // A name of "hello" gives "/hello"; a name that is not a String uses the type's name.
            // A trailing slash is then dropped unless the path is just "/", so "/hello/" is stored
            // as "/hello".
            basePath = "/" + (name instanceof String ? name : service.getType().getName());
        }
        (webSocket ? webSocketServices : services).add(new Service(service, basePath.length() > 1 && basePath.endsWith("/")
                ? basePath.substring(0, basePath.length() - 1) : basePath));
    }

    synchronized void detach(ObjectValue service) {
        // Identity comparison; a service registered more than once loses every entry.
        services.removeIf(registered -> registered.service() == service);
        webSocketServices.removeIf(registered -> registered.service() == service);
    }

    synchronized Object start() {
        // A thread count of 0 lets Netty choose its default; the threads are named after the port.
        NioEventLoopGroup started = new NioEventLoopGroup(0, new DefaultThreadFactory("http-listener-" + listener.get("port")));
        try {
            // sync waits for the bind, so a failure to bind surfaces as the exception handled
            // below.
            serverChannel = new ServerBootstrap().group(started).channel(NioServerSocketChannel.class)
                    .childHandler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel channel) {
                            // The aggregator allows bodies up to Integer.MAX_VALUE bytes, so a
                            // whole request is held in memory before dispatch.
                            channel.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(Integer.MAX_VALUE),
                                    new SimpleChannelInboundHandler<FullHttpRequest>() {
                                        @Override
                                        protected void channelRead0(ChannelHandlerContext ctx, FullHttpRequest request) {
                                            // SimpleChannelInboundHandler releases the request
                                            // when channelRead0 returns, but the worker still
                                            // reads it; retain keeps it alive until the finally
                                            // releases it.
                                            request.retain();
                                            WORKERS.execute(() -> {
                                                try {
                                                    dispatch(ctx, request);
                                                } finally {
                                                    request.release();
                                                }
                                            });
                                        }
                                    });
                        }
                    }).bind((String) config().get("host"), (int) TypeChecker.anyToInt(listener.get("port"))).sync().channel();
            // The group is kept only after a successful bind; on failure its threads are shut down
            // and an error value is returned instead of thrown.
            group = started;
            return null;
        } catch (Exception e) {
            started.shutdownGracefully(0, 100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return http_commons.createHttpError("ListenerStartupError", "Failed to start the listener: " + e, null);
        }
    }

    synchronized void stop() {
        if (serverChannel != null) {
            // Does nothing unless started. It waits for the port to close and the threads to stop,
            // and clearing the channel makes a second stop do nothing.
            serverChannel.close().syncUninterruptibly();
            group.shutdownGracefully(0, 100, java.util.concurrent.TimeUnit.MILLISECONDS).syncUninterruptibly();
            serverChannel = null;
        }
    }

    /**
     * Upgrades a WebSocket request on a WebSocket service's path; otherwise finds the resource for
     * the request's path and method: 404 when no path matches, 405 when no method does.
     */
    void dispatch(ChannelHandlerContext ctx, FullHttpRequest inbound) {
        // The path without its query string.
        String path = new QueryStringDecoder(inbound.uri()).path();
        // A WebSocket upgrade needs an exact base-path match. An upgrade request that matches no
        // WebSocket service falls through to normal resource matching.
        if ("websocket".equalsIgnoreCase(inbound.headers().get(HttpHeaderNames.UPGRADE))) {
            synchronized (this) {
                for (Service service : webSocketServices) {
                    if (service.basePath().equals(path)) {
                        WebSocketConnection.upgrade(ctx, inbound, service.service(), (MapValue)
                                ((BObjectType) service.service().getType()).annotations.get(WEBSOCKET_CONFIG));
                        return;
                    }
                }
            }
        }
        String method = inbound.method().name();
        // Stays 404 until some resource path matches, and then becomes 405 in case no method
        // matches.
        HttpResponseStatus status = HttpResponseStatus.NOT_FOUND;
        Service matchedService = null;
        String matchedResource = null;
        synchronized (this) {
            for (Service service : services) {
                String base = service.basePath();
                // A base of "/" matches every path. Any other base must equal the path or be
                // followed by "/", so "/hello" does not match "/helloworld".
                if (!base.equals("/") && !path.equals(base) && !path.startsWith(base + "/")) {
                    continue;
                }
                // A base of "/hello" and a path of "/hello/greet" give "/greet"; a path of
                // "/hello" gives "", which is compared as "/".
                String subPath = base.equals("/") ? path : path.substring(base.length());
                for (Map.Entry<String, Map<String, Object>> resource
                        : ((BObjectType) service.service().getType()).resources.entrySet()) {
                    MapValue resourceConfig = (MapValue) resource.getValue().get(RESOURCE_CONFIG);
                    // Without a config or with an empty path, the resource answers under "/" + its
                    // name.
                    String resourcePath = resourceConfig == null || "".equals(resourceConfig.get("path"))
                            ? "/" + resource.getKey() : (String) resourceConfig.get("path");
                    if (!resourcePath.equals(subPath.isEmpty() ? "/" : subPath)) {
                        continue;
                    }
                    status = HttpResponseStatus.METHOD_NOT_ALLOWED;
                    ArrayValue methods = resourceConfig == null ? null : (ArrayValue) resourceConfig.get("methods");
                    // A missing or empty methods list accepts any method. The loops do not stop at
                    // a match, so the last matching resource wins.
                    if (methods == null || methods.size() == 0 || methods.values.contains(method)) {
                        matchedService = service;
                        matchedResource = resource.getKey();
                    }
                }
            }
        }
        if (matchedService == null) {
            // The body is the status's reason phrase, for example "Not Found".
            write(ctx, HttpUtil.isKeepAlive(inbound), status, Map.of(), status.reasonPhrase().getBytes());
            return;
        }
        invoke(ctx, inbound, matchedService.service(), matchedResource);
    }

    /** Runs the request filters in order; when all let the request through, the resource. */
    private void invoke(ChannelHandlerContext ctx, FullHttpRequest inbound, ObjectValue service, String resourceName) {
        // Each request gets its own strand and scheduler.
        Strand strand = new Strand(new Scheduler(4, false));
        ObjectValue request = new ballerina.http.Request((BObjectType) ___init.$type$Request);
        request.set("method", inbound.method().name());
        request.set("rawPath", inbound.uri());
        for (Map.Entry<String, String> header : inbound.headers()) {
            request.call(strand, "setHeader", new Object[]{header.getKey(), true, header.getValue(), true});
        }
        // The body bytes are copied, because the Netty request is released as soon as dispatch
        // returns.
        request.set("body", ByteBufUtil.getBytes(inbound.content()));
        ObjectValue context = new ballerina.http.FilterContext((BObjectType) ___init.$type$FilterContext);
        context.set("serviceRef", service);
        context.set("resourceName", resourceName);
        AbstractObjectValue caller = new ballerina.http.Caller((BObjectType) ___init.$type$Caller);
        // These entries let respond find this connector, the channel, the keep-alive flag and the
        // filter context.
        caller.addNativeData(CONNECTOR, this);
        caller.addNativeData(CHANNEL, ctx);
        caller.addNativeData(KEEP_ALIVE, HttpUtil.isKeepAlive(inbound));
        caller.addNativeData(FILTER_CONTEXT, context);
        try {
            // Only RequestFilter objects run here. One returning false stops the request: later
            // filters and the resource do not run, and nothing is written here.
            for (Object filter : ((ArrayValue) config().get("filters")).values) {
                if (TypeChecker.checkIsType(filter, ___init.$type$RequestFilter) && !(Boolean) ((ObjectValue) filter)
                        .call(strand, "filterRequest", new Object[]{caller, true, request, true, context, true})) {
                    return;
                }
            }
            // An error value returned by the resource is thrown, so it ends in the same 500
            // response as a thrown exception.
            if (service.call(strand, resourceName, new Object[]{caller, true, request, true}) instanceof ErrorValue error) {
                throw error;
            }
        } catch (RuntimeException e) {
            // The 500 carries the exception's message ("null" when it has none) and closes the
            // connection.
            write(ctx, false, HttpResponseStatus.INTERNAL_SERVER_ERROR, Map.of(), String.valueOf(e.getMessage()).getBytes());
        }
    }

    /** Runs the response filters in order, then sends the response on the caller's connection. */
    public static Object respond(Strand strand, ObjectValue caller, ballerina.http.Response response) {
        AbstractObjectValue owner = (AbstractObjectValue) caller;
        ServerConnector connector = (ServerConnector) owner.getNativeData(CONNECTOR);
        Object context = owner.getNativeData(FILTER_CONTEXT);
        // Only ResponseFilter objects run, in list order, and their return values are ignored.
        for (Object filter : ((ArrayValue) connector.config().get("filters")).values) {
            if (TypeChecker.checkIsType(filter, ___init.$type$ResponseFilter)) {
                ((ObjectValue) filter).call(strand, "filterResponse", new Object[]{response, true, context, true});
            }
        }
        @SuppressWarnings("unchecked")
        Map<String, String> headers = (Map<String, String>) response.get("headers");
        long status = TypeChecker.anyToInt(response.get("statusCode"));
        // Keep-alive follows the original request, as recorded by invoke.
        write((ChannelHandlerContext) owner.getNativeData(CHANNEL), (Boolean) owner.getNativeData(KEEP_ALIVE),
                HttpResponseStatus.valueOf((int) status), headers, (byte[]) response.get("body"));
        return null;
    }

    static void write(ChannelHandlerContext ctx, boolean keepAlive, HttpResponseStatus status, Map<String, String> headers,
                      byte[] body) {
        FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, status, Unpooled.wrappedBuffer(body));
        headers.forEach((name, value) -> response.headers().set(name, value));
        // Set after the response's own headers, so it replaces any Content-Length they gave.
        HttpUtil.setContentLength(response, body.length);
        HttpUtil.setKeepAlive(response, keepAlive);
        // When the request did not ask for keep-alive, the connection is closed once the response
        // is written.
        if (keepAlive) {
            ctx.writeAndFlush(response);
        } else {
            ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
        }
    }
}
