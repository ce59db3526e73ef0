package ballerina.http;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.TimeUnit;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * A WebSocket connection, client or server side: sends frames over the transport it is bound to.
 * Each action gives nil, or an error when the frame can't be sent.
 */
public class WebSocketConnector extends AbstractObjectValue implements ObjectValue {
    public static final String TRANSPORT = "transport";

    /** What a connection's native side does for the connector. */
    public interface Transport {
        CompletableFuture<?> sendText(String text, boolean finalFrame);

        CompletableFuture<?> sendBinary(byte[] data, boolean finalFrame);

        CompletableFuture<?> sendPing(byte[] data);

        CompletableFuture<?> sendPong(byte[] data);

        /** Sends a close frame; completes when the peer's close has come, and then the connection is dropped. */
        CompletableFuture<?> sendClose(int statusCode, String reason);

        /** Drops the connection without waiting any longer. */
        void abort();

        /** Starts reading inbound frames. */
        void ready();
    }

    public WebSocketConnector(BObjectType type) {
        super(type);
    }

    private Transport transport() {
        return (Transport) getNativeData(TRANSPORT);
    }

    private static Object await(CompletableFuture<?> sent) {
        try {
            sent.join();
            return null;
        } catch (CompletionException e) {
            return http_commons.createHttpError("WsGenericError", "Failed to send the frame: " + e.getCause(), null);
        }
    }

    public Object pushText(Strand strand, Object data, boolean dataIsSet, boolean finalFrame, boolean finalFrameIsSet) {
        return await(transport().sendText(String.valueOf(data), finalFrame));
    }

    public Object pushBinary(Strand strand, ArrayValue data, boolean dataIsSet, boolean finalFrame, boolean finalFrameIsSet) {
        return await(transport().sendBinary(data.getBytes(), finalFrame));
    }

    public Object ping(Strand strand, ArrayValue data, boolean dataIsSet) {
        return await(transport().sendPing(data.getBytes()));
    }

    public Object pong(Strand strand, ArrayValue data, boolean dataIsSet) {
        return await(transport().sendPong(data.getBytes()));
    }

    /** Sends the close frame (nil code: 1000, nil reason: ""), waits up to the timeout for the peer's, then drops the connection. */
    public Object close(Strand strand, Object statusCode, boolean statusCodeIsSet, Object reason, boolean reasonIsSet,
                        long timeoutInSeconds, boolean timeoutIsSet) {
        CompletableFuture<?> closed = transport().sendClose(statusCode == null ? 1000 : (int) TypeChecker.anyToInt(statusCode),
                reason == null ? "" : (String) reason);
        try {
            return await(closed.orTimeout(timeoutInSeconds, TimeUnit.SECONDS));
        } finally {
            transport().abort();
        }
    }

    public Object ready(Strand strand) {
        transport().ready();
        return null;
    }

    /** Calls a handler of a WebSocket service, when the service has it, on a strand of its own. */
    public static void dispatch(ObjectValue service, String handler, Object... args) {
        if (service != null && ((BObjectType) service.getType()).resources.containsKey(handler)) {
            service.call(new Strand(new Scheduler(4, false)), handler, args);
        }
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                return null;
            case "pushText":
                return pushText(strand, args[0], (Boolean) args[1], (Boolean) args[2], (Boolean) args[3]);
            case "pushBinary":
                return pushBinary(strand, (ArrayValue) args[0], (Boolean) args[1], (Boolean) args[2], (Boolean) args[3]);
            case "ping":
                return ping(strand, (ArrayValue) args[0], (Boolean) args[1]);
            case "pong":
                return pong(strand, (ArrayValue) args[0], (Boolean) args[1]);
            case "close":
                return close(strand, args[0], (Boolean) args[1], args[2], (Boolean) args[3], TypeChecker.anyToInt(args[4]),
                        (Boolean) args[5]);
            case "ready":
                return ready(strand);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
