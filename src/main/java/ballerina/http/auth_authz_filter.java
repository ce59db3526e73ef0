package ballerina.http;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The functions the authorization filter runs a request through.
 */
public class auth_authz_filter {

    /** False when no authenticated user is known, otherwise the handler's verdict on the scopes. */
    public static Object handleAuthzRequest(Strand strand, ObjectValue authzHandler, boolean authzHandlerIsSet,
                                            ObjectValue request, boolean requestIsSet, ObjectValue context,
                                            boolean contextIsSet, Object scopes, boolean scopesIsSet) {
        if (!(Boolean) authzHandler.call(strand, "canProcess", new Object[]{request, true})) {
            return false;
        }
        return authzHandler.call(strand, "process", new Object[]{scopes, true});
    }

    /** True when authorized; otherwise the caller is answered 403 and the result is false. */
    public static boolean isAuthzSuccessful(Strand strand, ObjectValue caller, boolean callerIsSet, Object authzResult,
                                            boolean authzResultIsSet) {
        if (Boolean.TRUE.equals(authzResult)) {
            return true;
        }
        http_commons.respondWithStatus(strand, caller, 403, "Authorization failure");
        return false;
    }
}
