package ballerina.http.auth;

import ballerina.http.http_commons;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Module functions of utils; the annotation functions build what module init stores in the
 * annotation data.
 */
public class utils {

    public static MapValue $annot_func$0(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$2(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }
}
