package ballerina.http;

import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Module functions of http_commons; the annotation functions build what module init stores in the
 * annotation data.
 */
public class http_commons {

    public static MapValue $annot_func$21(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    public static MapValue $annot_func$23(Strand strand) {
        return http_commons.taintedReturnAnnotation(strand);
    }

    /** Builds {"$returns$": {"ballerina/lang.annotations:tainted": true}}, as the auth handlers' annotation functions do. */
    public static MapValue taintedReturnAnnotation(Strand strand) {
        MapValue tainted = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        MapUtils.handleMapStore(tainted, "ballerina/lang.annotations:tainted", true);
        MapValue returns = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        MapUtils.handleMapStore(returns, "$returns$", tainted);
        return returns;
    }
}
