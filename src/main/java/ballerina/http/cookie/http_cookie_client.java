package ballerina.http.cookie;

import ballerina.http.http_commons;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Module functions of http_cookie_client; the annotation functions build what module init stores in the
 * annotation data.
 */
public class http_cookie_client {

    public static MapValue $annot_func$20(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$68(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$70(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }
}
