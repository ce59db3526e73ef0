package ballerina.http;

import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The functions the authentication filter runs a request through.
 */
public class auth_authn_filter {

    /**
     * A flat handler list passes when one of its handlers that can process the request succeeds; a
     * list of lists passes when each inner list does. Nothing to try gives false, a failed attempt
     * its error when one came.
     */
    public static Object handleAuthRequest(Strand strand, Object handlers, boolean handlersIsSet, ObjectValue request,
                                           boolean requestIsSet) {
        if (!(handlers instanceof ArrayValue)) {
            return false;
        }
        ArrayValue list = (ArrayValue) handlers;
        if (list.size() > 0 && TypeChecker.checkIsType(list, new BArrayType(new BArrayType(___init.$type$InboundAuthHandler, -1), -1))) {
            for (Object group : list.values) {
                Object result = handleAuthRequest(strand, group, true, request, true);
                if (!Boolean.TRUE.equals(result)) {
                    return result;
                }
            }
            return true;
        }
        Object result = false;
        for (Object handler : list.values) {
            ObjectValue authHandler = (ObjectValue) handler;
            if ((Boolean) authHandler.call(strand, "canProcess", new Object[]{request, true})) {
                Object processed = authHandler.call(strand, "process", new Object[]{request, true});
                if (Boolean.TRUE.equals(processed)) {
                    return true;
                }
                if (processed instanceof ErrorValue) {
                    result = processed;
                }
            }
        }
        return result;
    }

    /** True when authenticated; otherwise the caller is answered 401 and the result is false. */
    public static boolean isAuthnSuccessful(Strand strand, ObjectValue caller, boolean callerIsSet, Object authResult,
                                            boolean authResultIsSet) {
        if (Boolean.TRUE.equals(authResult)) {
            return true;
        }
        http_commons.respondWithStatus(strand, caller, 401, "Authentication failure");
        return false;
    }
}
