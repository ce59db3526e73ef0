package ballerina.http;

import java.util.Locale;
import java.util.Set;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Module functions of http_commons; the annotation functions build what module init stores in the
 * annotation data.
 */
public class http_commons {
    private static final Set<String> HTTP_OPERATIONS = Set.of("GET", "POST", "PUT", "PATCH", "DELETE", "HEAD", "OPTIONS", "FORWARD");

    /**
     * Makes a Request of a message: nil gives an empty Request, a Request is used as it is, a
     * string becomes a text body and a byte array a binary body. Anything else throws the error.
     */
    public static ObjectValue buildRequest(Strand strand, Object message, boolean messageIsSet) {
        if (TypeChecker.checkIsType(message, ___init.$type$Request)) {
            return (ObjectValue) message;
        }
        Request request = new Request((BObjectType) ___init.$type$Request);
        if (!setPayload(strand, request, message)) {
            throw getInvalidTypeError(strand);
        }
        return request;
    }

    /** Gives a Response of a message the way buildRequest gives a Request. */
    public static Object buildResponse(Strand strand, Object message) {
        if (TypeChecker.checkIsType(message, ___init.$type$Response)) {
            return message;
        }
        Response response = new Response((BObjectType) ___init.$type$Response);
        return setPayload(strand, response, message) ? response : getInvalidTypeError(strand);
    }

    /** Sets a string or byte[] payload, or none for nil; false for any other payload. */
    private static boolean setPayload(Strand strand, HttpMessage message, Object payload) {
        if (payload instanceof String) {
            message.setTextPayload(strand, (String) payload, true);
        } else if (TypeChecker.checkIsType(payload, new BArrayType(BTypes.typeByte, -1))) {
            message.body = ((ArrayValue) payload).getBytes();
            message.setHeader(strand, "content-type", true, "application/octet-stream", true);
        } else {
            return payload == null;
        }
        return true;
    }

    /** Answers the caller with a status and a text body. */
    static void respondWithStatus(Strand strand, ObjectValue caller, long statusCode, String text) {
        ObjectValue response = (ObjectValue) buildResponse(strand, text);
        response.set("statusCode", statusCode);
        caller.call(strand, "respond", new Object[]{response, true});
    }

    /** The upper-case verb when the module knows it, "NONE" otherwise. */
    public static Object extractHttpOperation(Strand strand, String httpVerb, boolean httpVerbIsSet) {
        String operation = httpVerb.toUpperCase(Locale.ROOT);
        return HTTP_OPERATIONS.contains(operation) ? operation : "NONE";
    }

    public static ErrorValue getInvalidTypeError(Strand strand) {
        return createHttpError("GenericClientError", "Invalid return type found for the HTTP operation", null);
    }

    /** An error of the module: reason "{ballerina/http}" + the kind, detail {message, cause}. */
    public static ErrorValue createHttpError(String kind, String message, Object cause) {
        MapValue detail = new Detail(___init.$type$Detail);
        MapUtils.handleMapStore(detail, "message", message);
        if (cause != null) {
            MapUtils.handleMapStore(detail, "cause", cause);
        }
        return new ErrorValue(___init.$type$ClientError, "{ballerina/http}" + kind, detail);
    }

    public static MapValue $annot_func$21(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$23(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    /** Builds {"$returns$": {"ballerina/lang.annotations:tainted": true}}, as the auth handlers' annotation functions do. */
    public static MapValue taintedReturnAnnotation(Strand strand) {
        MapValue tainted = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        MapUtils.handleMapStore(tainted, "ballerina/lang.annotations:tainted", true);
        MapValue returns = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        MapUtils.handleMapStore(returns, "$returns$", tainted);
        return returns;
    }
}
