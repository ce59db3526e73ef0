/*
 * Fills a map-backed record value with default circuit-breaker settings at construction. The
 * constructor creates a strand on a new scheduler and calls $init, which forwards to the static
 * init routine. That routine stores a new RollingWindow record, failureThreshold 0.0,
 * resetTimeInMillis 0 and a new int array for statusCodes into the map. Its locals can be saved to
 * and restored from a frame on the strand, with a state number choosing the resume point.
 */
package ballerina.http;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Settings are held as map entries keyed by field name, not as Java fields.
 */
public class CircuitBreakerConfig extends MapValueImpl implements MapValue {
    public static void CircuitBreakerConfig__init_(Strand __strand__, MapValue __self__) {
        ChannelDetails[] __wrkrIntrCtl__ = new ChannelDetails[0];
        // No worker channels are used, so an empty channel-details array is registered.
        __strand__.updateChannelDetails(__wrkrIntrCtl__);

        // Throws before any entry is stored, so a cancelled strand leaves the map untouched.
        if (__strand__.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue rollingWindow = null;
        MapValue rollingWindowTargetMap = null;
        String rollingWindowKey = null;

        double failureThreshold = 0.0;
        MapValue failureThresholdTargetMap = null;
        String failureThresholdKey = null;

        long resetTimeInMillis = 0L;
        MapValue resetTimeInMillisTargetMap = null;
        String resetTimeInMillisKey = null;

        ArrayValue statusCodes = null;
        long statusCodesLength = 0L;
        MapValue statusCodesTargetMap = null;
        String statusCodesKey = null;

        Object temp = null;

        int __state__ = 0;
        // Resume from the frame saved when the strand was suspended.
        if (__strand__.resumeIndex > 0) {
            // Pops the frame pushed by the post-increment in the default branch; __self__ and
            // every local come back from it.
            CircuitBreakerConfig__init_Frame __frame__ = (CircuitBreakerConfig__init_Frame) __strand__.frames[--__strand__.resumeIndex];
            __self__ = __frame__.$_self;
            rollingWindow = __frame__._2;
            rollingWindowTargetMap = __frame__._3;
            rollingWindowKey = __frame__._4;
            failureThreshold = __frame__._5;
            failureThresholdTargetMap = __frame__._6;
            failureThresholdKey = __frame__._7;
            resetTimeInMillis = __frame__._8;
            resetTimeInMillisTargetMap = __frame__._9;
            resetTimeInMillisKey = __frame__._10;
            statusCodes = __frame__._11;
            statusCodesLength = __frame__._12;
            statusCodesTargetMap = __frame__._13;
            statusCodesKey = __frame__._14;
            temp = __frame__._15;
            __state__ = __frame__.state;
        }

        Object resultValue_0 = null;
        switch (__state__) {
            case 0:

                // The RollingWindow is built with the type held in ___init and stored directly, so
                // the rollingWindow, target-map and key locals stay null and go into any frame as
                // nulls.
                MapUtils.handleMapStore(__self__, "rollingWindow", new RollingWindow(___init.$type$RollingWindow));

                failureThreshold = 0.0;
                failureThresholdTargetMap = __self__;
                failureThresholdKey = "failureThreshold";
                MapUtils.handleMapStore(failureThresholdTargetMap, failureThresholdKey, failureThreshold);

                resetTimeInMillis = 0L;
                resetTimeInMillisTargetMap = __self__;
                resetTimeInMillisKey = "resetTimeInMillis";
                MapUtils.handleMapStore(resetTimeInMillisTargetMap, resetTimeInMillisKey, resetTimeInMillis);

                // statusCodes is a new array typed for int elements; statusCodesLength is not
                // updated and stays 0 in any saved frame.
                statusCodes = new ArrayValue(new BArrayType(BTypes.typeInt, -1), -1L);
                statusCodesTargetMap = __self__;
                statusCodesKey = "statusCodes";
                MapUtils.handleMapStore(statusCodesTargetMap, statusCodesKey, statusCodes);
            // A fresh run falls through from case 0 into these empty cases and breaks, so states 1
            // to 5 store nothing.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                // Unknown state: save the frame so the strand can resume later.
                CircuitBreakerConfig__init_Frame __frame__ = new CircuitBreakerConfig__init_Frame();
                // All locals and the result slot are copied in the same slot order that the
                // restore block reads, so the two lists must change together.
                __frame__._1 = resultValue_0;
                __frame__.$_self = __self__;
                __frame__._2 = rollingWindow;
                __frame__._3 = rollingWindowTargetMap;
                __frame__._4 = rollingWindowKey;
                __frame__._5 = failureThreshold;
                __frame__._6 = failureThresholdTargetMap;
                __frame__._7 = failureThresholdKey;
                __frame__._8 = resetTimeInMillis;
                __frame__._9 = resetTimeInMillisTargetMap;
                __frame__._10 = resetTimeInMillisKey;
                __frame__._11 = statusCodes;
                __frame__._12 = statusCodesLength;
                __frame__._13 = statusCodesTargetMap;
                __frame__._14 = statusCodesKey;
                __frame__._15 = temp;
                __frame__.state = __state__;
                // Pushes at resumeIndex and then increments it, so the next restore pops this
                // frame.
                __strand__.frames[__strand__.resumeIndex++] = __frame__;
                return;
        }
    }

    /**
     * A new strand per instance keeps frames from separate constructions apart; the map is fully
     * populated when the constructor returns.
     */
    public CircuitBreakerConfig(BType type) {
        super(type);
        Strand __strand__ = new Strand(new Scheduler(4, false));
        $init(__strand__, this);
    }

    /**
     * Forwards the strand and map unchanged to the init routine.
     */
    public static void $init(Strand __strand__, MapValue __self__) {

        CircuitBreakerConfig__init_(__strand__, __self__);
    }
}
