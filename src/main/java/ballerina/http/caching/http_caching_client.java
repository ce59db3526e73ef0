/*
 * Holds annotation builders for the caching client: each of the eleven methods hands its strand to
 * http_commons.taintedReturnAnnotation and returns that map unchanged, so all of them give the
 * same annotation and differ only by the number in their names.
 */
package ballerina.http.caching;

import ballerina.http.http_commons;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Module functions of http_caching_client; the annotation functions build what module init stores in the
 * annotation data.
 */
public class http_caching_client {

    /**
     * Whether two calls share one map or get fresh ones depends on http_commons; nothing here
     * copies or caches the result.
     */
    public static MapValue $annot_func$5(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$7(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$9(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$11(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$13(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$15(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$17(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    /**
     * The numbers jump from 17 to 38 and are not consecutive, so the highest one says nothing
     * about how many builders exist.
     */
    public static MapValue $annot_func$38(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$40(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$42(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$45(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }
}
