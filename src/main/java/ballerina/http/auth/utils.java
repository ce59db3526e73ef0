package ballerina.http.auth;

import ballerina.http.http_commons;
import java.util.Map;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Module functions of utils; the annotation functions build what module init stores in the
 * annotation data.
 */
public class utils {

    /** The handlers of the most specific auth annotation; true to use the listener's, false when auth is off. */
    public static Object getAuthHandlers(Strand strand, ObjectValue context, boolean contextIsSet) {
        return fromAuthAnnotation(context, "authHandlers");
    }

    /** The scopes of the most specific auth annotation; true to use the listener's, false when auth is off. */
    public static Object getScopes(Strand strand, ObjectValue context, boolean contextIsSet) {
        return fromAuthAnnotation(context, "scopes");
    }

    /** Reads the ServiceResourceAuth of the matched resource, else of its service. */
    private static Object fromAuthAnnotation(ObjectValue context, String key) {
        BObjectType serviceType = (BObjectType) ((ObjectValue) context.get("serviceRef")).getType();
        Map<String, Object> resourceAnnotations = serviceType.resources.get((String) context.get("resourceName"));
        MapValue auth = authOf((MapValue) resourceAnnotations.get("ballerina/http:HttpResourceConfig"));
        if (auth == null) {
            auth = authOf((MapValue) serviceType.annotations.get("ballerina/http:HttpServiceConfig"));
        }
        if (auth == null) {
            return true;
        }
        if (!(Boolean) auth.get("enabled")) {
            return false;
        }
        return auth.get(key) == null ? true : auth.get(key);
    }

    private static MapValue authOf(MapValue config) {
        return config == null ? null : (MapValue) config.get("auth");
    }

    public static MapValue $annot_func$0(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$2(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }
}
