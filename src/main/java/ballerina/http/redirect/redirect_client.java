package ballerina.http.redirect;

import ballerina.http.HttpClient;
import ballerina.http.___init;
import ballerina.http.http_commons;
import java.net.URI;
import java.util.Set;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Module functions of redirect_client; the annotation functions build what module init stores in the
 * annotation data.
 */
public class redirect_client {
    private static final Set<Long> REDIRECT_CODES = Set.of(301L, 302L, 303L, 307L, 308L);

    /**
     * Sends the request through the redirect client's wrapped client and follows 301, 302, 303, 307
     * and 308 answers that carry a Location while the count, started again at 0 for each call, is
     * below maxCount; past it the last redirect response is returned. A relative location resolves
     * against the current URL, and another origin gets an HttpClient of its own from the same
     * config. 303, and 301 or 302 after a POST, go on as GET without a body; 307 and 308 keep the
     * method and body.
     */
    public static Object performRedirectIfEligible(Strand strand, ObjectValue redirectClient, boolean redirectClientIsSet,
                                                   String path, boolean pathIsSet, ObjectValue request,
                                                   boolean requestIsSet, Object httpOperation, boolean httpOperationIsSet) {
        String url = (String) redirectClient.get("url");
        long maxCount = TypeChecker.anyToInt(((MapValue) redirectClient.get("redirectConfig")).get("maxCount"));
        ObjectValue client = (ObjectValue) redirectClient.get("httpClient");
        String method = (String) httpOperation;
        URI current = URI.create(url + path);
        redirectClient.set("currentRedirectCount", 0L);
        Object response = client.call(strand, "execute", new Object[]{method, true, path, true, request, true});
        while (TypeChecker.checkIsType(response, ___init.$type$Response)) {
            ObjectValue answer = (ObjectValue) response;
            long status = TypeChecker.anyToInt(answer.get("statusCode"));
            String location = (String) answer.call(strand, "getHeader", new Object[]{"location", true});
            long count = TypeChecker.anyToInt(redirectClient.get("currentRedirectCount"));
            if (!REDIRECT_CODES.contains(status) || location == null || count >= maxCount) {
                return response;
            }
            redirectClient.set("currentRedirectCount", count + 1);
            if (status == 303 || (status <= 302 && method.equals("POST"))) {
                method = "GET";
                request = http_commons.buildRequest(strand, null, true);
            }
            current = current.resolve(location);
            String origin = current.getScheme() + "://" + current.getRawAuthority();
            ObjectValue hopClient = client;
            if (!origin.equals(url)) {
                hopClient = new HttpClient((BObjectType) ___init.$type$HttpClient);
                hopClient.call(strand, "__init", new Object[]{origin, true, redirectClient.get("config"), true});
            }
            String hopPath = current.getRawPath() + (current.getRawQuery() == null ? "" : "?" + current.getRawQuery());
            response = hopClient.call(strand, "execute", new Object[]{method, true, hopPath, true, request, true});
        }
        return response;
    }

    public static MapValue $annot_func$25(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$27(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$29(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }
}
