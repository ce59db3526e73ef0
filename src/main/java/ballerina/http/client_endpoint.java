package ballerina.http;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Module functions of client_endpoint; the annotation functions build what module init stores in the
 * annotation data.
 */
public class client_endpoint {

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
