/*
 * All functions here share one body, a call to http_commons.taintedReturnAnnotation, which returns
 * a $returns$ entry holding the tainted flag set to true.
 */
package ballerina.http.resiliency;

import ballerina.http.http_commons;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Module functions of http_retry_client; the annotation functions build what module init stores in the
 * annotation data.
 */
public class http_retry_client {

    /**
     * Every call allocates two new maps, the inner flag map and the outer $returns$ map, so no
     * caller shares an instance.
     */
    public static MapValue $annot_func$32(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$36(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$139(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$141(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$143(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$145(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    /**
     * The strand passes through without being read, so the map content is the same for any strand.
     */
    public static MapValue $annot_func$147(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$149(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$151(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$153(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$155(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    /**
     * Since no state is read or kept, adding, removing or reordering these functions affects no
     * other one.
     */
    public static MapValue $annot_func$157(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }
}
