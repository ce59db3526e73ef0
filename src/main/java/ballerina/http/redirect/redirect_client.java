package ballerina.http.redirect;

import ballerina.http.http_commons;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Module functions of redirect_client; the annotation functions build what module init stores in the
 * annotation data.
 */
public class redirect_client {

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
