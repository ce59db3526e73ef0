package ballerina.http;

import java.net.http.HttpClient.Redirect;
import java.net.http.HttpClient.Version;
import java.time.Duration;
import java.util.concurrent.Semaphore;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Module functions of client_endpoint; the annotation functions build what module init stores in the
 * annotation data.
 */
public class client_endpoint {

    /**
     * Creates the transport of an HttpClient whose url and config are set: a JDK HTTP client for the
     * config's HTTP version that follows no redirects, and, when the pool (the config's own
     * poolConfig, else the one handed in) limits the active connections, the permits that bound the
     * client's requests in flight.
     */
    public static void createSimpleHttpClient(Strand strand, ObjectValue httpClient, boolean httpClientIsSet,
                                              MapValue poolConfig, boolean poolConfigIsSet) {
        MapValue config = (MapValue) httpClient.get("config");
        java.net.http.HttpClient transport = java.net.http.HttpClient.newBuilder()
                .version("2.0".equals(config.get("httpVersion")) ? Version.HTTP_2 : Version.HTTP_1_1)
                .followRedirects(Redirect.NEVER)
                .connectTimeout(Duration.ofMillis(TypeChecker.anyToInt(config.get("timeoutInMillis"))))
                .build();
        AbstractObjectValue client = (AbstractObjectValue) httpClient;
        client.addNativeData(http_client.TRANSPORT, transport);
        MapValue pool = config.get("poolConfig") != null ? (MapValue) config.get("poolConfig") : poolConfig;
        long maxActiveConnections = TypeChecker.anyToInt(pool.get("maxActiveConnections"));
        if (maxActiveConnections >= 0) {
            client.addNativeData(http_client.PERMITS, new Semaphore((int) maxActiveConnections));
            client.addNativeData(http_client.PERMIT_WAIT, TypeChecker.anyToInt(pool.get("waitTimeInMillis")));
        }
    }

    public static MapValue $annot_func$48(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$50(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$52(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$54(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$57(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$59(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$61(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$63(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$65(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$67(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }
}
