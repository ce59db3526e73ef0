/*
 * Each function here returns the nested map from http_commons.taintedReturnAnnotation, with the
 * tainted flag true under $returns$.
 */
package ballerina.http;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Module functions of http_response; the annotation functions build what module init stores in the
 * annotation data.
 */
public class http_response {

    /**
     * A fresh map comes back on every call, so the stored annotations never share an instance.
     */
    public static MapValue $annot_func$119(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$121(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$123(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$125(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$127(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    /**
     * The builder ignores the strand, so the content never depends on which strand calls.
     */
    public static MapValue $annot_func$129(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$131(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$133(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$135(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    /**
     * No state is read or kept, so these functions may run in any order and as often as module
     * init calls them.
     */
    public static MapValue $annot_func$137(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }
}
