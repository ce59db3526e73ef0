/*
 * Every function here delegates to http_commons.taintedReturnAnnotation, whose map nests the
 * tainted flag, set to true, under the $returns$ key.
 */
package ballerina.http;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Module functions of http_request; the annotation functions build what module init stores in the
 * annotation data.
 */
public class http_request {

    /**
     * Each call builds a new pair of maps, so one stored annotation can change without touching
     * another.
     */
    public static MapValue $annot_func$94(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$97(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$99(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$101(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$103(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    /**
     * The strand is handed on, but the builder never reads it, so the map content is the same for
     * any strand.
     */
    public static MapValue $annot_func$105(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$107(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$109(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$111(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$113(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$115(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    /**
     * None of these functions reads or keeps state, so their calling order does not matter.
     */
    public static MapValue $annot_func$117(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }
}
