/*
 * Runs the client's HTTP calls on the JDK client that createSimpleHttpClient stores under
 * TRANSPORT. The verb functions hand method, path and request to send and block on its future with
 * join, while nativeSubmit returns an HttpFuture holding that future and a push-promise queue.
 * send takes a pool permit when PERMITS is set, releases it when the exchange ends, and turns a
 * failed exchange into an error value rather than an exception.
 */
package ballerina.http;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.http.HttpTimeoutException;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import io.netty.handler.codec.http.HttpResponseStatus;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Module functions of http_client; the annotation functions build what module init stores in the
 * annotation data.
 */
public class http_client {
    /**
     * Native-data key shared with createSimpleHttpClient, which stores the JDK transport under it
     * for send to read.
     */
    static final String TRANSPORT = "transport";
    /**
     * Key of the Semaphore bounding requests in flight; it is left unset for a negative
     * maxActiveConnections, and send then skips the permit step.
     */
    static final String PERMITS = "permits";
    /**
     * Key of the permit wait in milliseconds, stored as a boxed long that send casts to Long.
     */
    static final String PERMIT_WAIT = "permitWaitInMillis";
    /**
     * Key of the future that completes with the Response or error value.
     */
    public static final String RESPONSE = "response";
    /**
     * Key of the queue that receives push promises in arrival order.
     */
    public static final String PROMISES = "promises";

    /**
     * join blocks this thread until the exchange ends; because send turns transport failures into
     * error values, the result is a Response or an ErrorValue.
     */
    public static Object nativePost(Strand strand, ObjectValue client, boolean clientIsSet, String path, boolean pathIsSet,
                                    ObjectValue request, boolean requestIsSet) {
        return send(client, "POST", path, request).join();
    }

    public static Object nativeHead(Strand strand, ObjectValue client, boolean clientIsSet, String path, boolean pathIsSet,
                                    ObjectValue request, boolean requestIsSet) {
        return send(client, "HEAD", path, request).join();
    }

    public static Object nativePut(Strand strand, ObjectValue client, boolean clientIsSet, String path, boolean pathIsSet,
                                   ObjectValue request, boolean requestIsSet) {
        return send(client, "PUT", path, request).join();
    }

    public static Object nativePatch(Strand strand, ObjectValue client, boolean clientIsSet, String path, boolean pathIsSet,
                                     ObjectValue request, boolean requestIsSet) {
        return send(client, "PATCH", path, request).join();
    }

    public static Object nativeDelete(Strand strand, ObjectValue client, boolean clientIsSet, String path, boolean pathIsSet,
                                      ObjectValue request, boolean requestIsSet) {
        return send(client, "DELETE", path, request).join();
    }

    public static Object nativeGet(Strand strand, ObjectValue client, boolean clientIsSet, String path, boolean pathIsSet,
                                   ObjectValue request, boolean requestIsSet) {
        return send(client, "GET", path, request).join();
    }

    public static Object nativeOptions(Strand strand, ObjectValue client, boolean clientIsSet, String path, boolean pathIsSet,
                                       ObjectValue request, boolean requestIsSet) {
        return send(client, "OPTIONS", path, request).join();
    }

    /**
     * The verb goes to HttpRequest.Builder.method unchanged, which throws IllegalArgumentException
     * for an invalid method name before any permit is taken.
     */
    public static Object nativeExecute(Strand strand, ObjectValue client, boolean clientIsSet, String httpVerb,
                                       boolean httpVerbIsSet, String path, boolean pathIsSet, ObjectValue request,
                                       boolean requestIsSet) {
        return send(client, httpVerb, path, request).join();
    }

    /** Sends an inbound request on with its own method, headers and body. */
    public static Object nativeForward(Strand strand, ObjectValue client, boolean clientIsSet, String path, boolean pathIsSet,
                                       ObjectValue request, boolean requestIsSet) {
        // The verb comes from the request's own method field; only the target path is chosen here.
        return send(client, (String) request.get("method"), path, request).join();
    }

    /** Starts the request and returns at once an HttpFuture handle for getResponse. */
    public static Object nativeSubmit(Strand strand, ObjectValue client, boolean clientIsSet, String httpVerb,
                                      boolean httpVerbIsSet, String path, boolean pathIsSet, ObjectValue request,
                                      boolean requestIsSet) {
        HttpFuture handle = new HttpFuture((BObjectType) ___init.$type$HttpFuture);
        handle.call(strand, "__init", new Object[0]);
        // An unbounded queue, so add never blocks on whatever thread the transport calls the
        // handler from.
        LinkedBlockingQueue<PushPromise> promises = new LinkedBlockingQueue<>();
        handle.addNativeData(PROMISES, promises);
        // send may block here for up to the pool's wait time. For each push, the handler records
        // the path and method and shapes the pushed reply as send does, taking no permit.
        handle.addNativeData(RESPONSE, send(client, httpVerb, path, request, (initiating, pushed, acceptor) -> {
            PushPromise promise = new PushPromise((BObjectType) ___init.$type$PushPromise);
            promise.set("path", pushed.uri().getRawPath());
            promise.set("method", pushed.method());
            promise.addNativeData(RESPONSE, acceptor.apply(HttpResponse.BodyHandlers.ofByteArray())
                    .handle((response, failure) -> failure == null ? toResponse(response) : toError(failure)));
            promises.add(promise);
        }));
        return handle;
    }

    /**
     * Sends the request to the client's url + path and completes with a Response for any status,
     * or with an error value when no response comes (refused connection, timeout).
     */
    static CompletableFuture<Object> send(ObjectValue client, String method, String path, ObjectValue request) {
        // A null handler makes sendAsync refuse any push promise.
        return send(client, method, path, request, null);
    }

    /** As send, handing the server's push promises, if any come, to the given handler. */
    static CompletableFuture<Object> send(ObjectValue client, String method, String path, ObjectValue request,
                                          HttpResponse.PushPromiseHandler<byte[]> pushPromiseHandler) {
        AbstractObjectValue owner = (AbstractObjectValue) client;
        MapValue config = (MapValue) client.get("config");
        HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(client.get("url") + path))
                .timeout(Duration.ofMillis(TypeChecker.anyToInt(config.get("timeoutInMillis"))))
                .method(method, HttpRequest.BodyPublishers.ofByteArray((byte[]) request.get("body")));
        for (Object header : ((MapValue) request.get("headers")).entrySet()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) header;
            try {
                // header adds rather than replaces; a rejected name or value is dropped and the
                // remaining headers still go out.
                builder.header((String) entry.getKey(), (String) entry.getValue());
            } catch (IllegalArgumentException restrictedHeader) {
                // the JDK sets connection, content-length, host and the like itself
            }
        }
        Semaphore permits = (Semaphore) owner.getNativeData(PERMITS);
        try {
            // With maxActiveConnections 2 and two exchanges open, a third call waits PERMIT_WAIT
            // milliseconds, then returns the error without sending.
            if (permits != null && !permits.tryAcquire((Long) owner.getNativeData(PERMIT_WAIT), TimeUnit.MILLISECONDS)) {
                return CompletableFuture.completedFuture(http_commons.createHttpError("GenericClientError",
                        "No connection of the pool became free in time", null));
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the exception cleared; no permit was taken, so none
            // is released.
            Thread.currentThread().interrupt();
            return CompletableFuture.completedFuture(http_commons.createHttpError("GenericClientError", e.toString(), null));
        }
        java.net.http.HttpClient transport = (java.net.http.HttpClient) owner.getNativeData(TRANSPORT);
        // handle runs on success and failure alike, so every sent request releases its permit
        // once, before the outcome is shaped.
        return transport.sendAsync(builder.build(), HttpResponse.BodyHandlers.ofByteArray(), pushPromiseHandler).handle((response, failure) -> {
            if (permits != null) {
                permits.release();
            }
            return failure == null ? toResponse(response) : toError(failure);
        });
    }

    static Response toResponse(HttpResponse<byte[]> httpResponse) {
        Response response = new Response((BObjectType) ___init.$type$Response);
        response.statusCode = httpResponse.statusCode();
        // valueOf gives the standard phrase of a known code; for example, 404 gives Not Found.
        response.reasonPhrase = HttpResponseStatus.valueOf(httpResponse.statusCode()).reasonPhrase();
        for (Map.Entry<String, List<String>> header : httpResponse.headers().map().entrySet()) {
            // Repeated values join into one; for example, two values a=1 and b=2 become a=1, b=2.
            response.setHeader(null, header.getKey(), true, String.join(", ", header.getValue()), true);
        }
        response.body = httpResponse.body();
        return response;
    }

    static ErrorValue toError(Throwable failure) {
        // Futures can wrap the transport's exception in CompletionException; unwrapping exposes
        // the real one, which picks the error kind.
        Throwable cause = failure instanceof CompletionException && failure.getCause() != null ? failure.getCause() : failure;
        // HttpConnectTimeoutException extends HttpTimeoutException, so a connect timeout also
        // becomes IdleTimeoutError; a refused connection becomes GenericClientError.
        String kind = cause instanceof HttpTimeoutException ? "IdleTimeoutError" : "GenericClientError";
        // The message embeds the cause's toString, for example Something wrong with the
        // connection: java.net.ConnectException; no cause goes into the detail.
        return http_commons.createHttpError(kind, "Something wrong with the connection: " + cause, null);
    }

    public static MapValue $annot_func$73(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$75(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$77(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$79(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$82(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$84(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$86(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$88(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$90(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    /**
     * Like every annotation function in this class, it delegates to http_commons, so the tainted
     * marking changes for all of them in one place.
     */
    public static MapValue $annot_func$92(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }
}
