/*
 * Fills a map-backed record value with default settings at construction, storing failureThreshold
 * 0.0, resetTimeInMillis 0, a new array for statusCodes, noOfBuckets 0 and a new RollingWindow
 * record. The constructor creates a strand on a new scheduler and calls $init, which forwards to
 * the static init routine. Unlike CircuitBreakerConfig, this routine stores rollingWindow last and
 * also sets noOfBuckets. The routine can push its locals to a frame on the strand and pop them on
 * re-entry, with a state number selecting where to resume.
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
 * Entries in the map stand for the record's fields; nothing is kept in Java fields.
 */
public class CircuitBreakerInferredConfig extends MapValueImpl implements MapValue {
    /**
     * If a saved frame exists, __self__ is taken from it in place of the argument passed in.
     */
    public static void CircuitBreakerInferredConfig__init_(Strand __strand__, MapValue __self__) {
        ChannelDetails[] __wrkrIntrCtl__ = new ChannelDetails[0];
        // Registers an empty array of channel details, as the routine talks to no other worker.
        __strand__.updateChannelDetails(__wrkrIntrCtl__);

        // Checked before any store, so cancellation throws and leaves the map without these
        // entries.
        if (__strand__.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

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

        long noOfBuckets = 0L;
        MapValue noOfBucketsTargetMap = null;
        String noOfBucketsKey = null;

        MapValue rollingWindow = null;
        MapValue rollingWindowTargetMap = null;
        String rollingWindowKey = null;

        Object temp = null;

        int __state__ = 0;
        // Resume from the frame saved when the strand was suspended.
        if (__strand__.resumeIndex > 0) {
            // Pre-decrementing resumeIndex pops the frame most recently pushed by the default
            // branch's post-increment.
            CircuitBreakerInferredConfig__init_Frame __frame__ = (CircuitBreakerInferredConfig__init_Frame) __strand__.frames[--__strand__.resumeIndex];
            __self__ = __frame__.$_self;
            failureThreshold = __frame__._2;
            failureThresholdTargetMap = __frame__._3;
            failureThresholdKey = __frame__._4;
            resetTimeInMillis = __frame__._5;
            resetTimeInMillisTargetMap = __frame__._6;
            resetTimeInMillisKey = __frame__._7;
            statusCodes = __frame__._8;
            statusCodesLength = __frame__._9;
            statusCodesTargetMap = __frame__._10;
            statusCodesKey = __frame__._11;
            noOfBuckets = __frame__._12;
            noOfBucketsTargetMap = __frame__._13;
            noOfBucketsKey = __frame__._14;
            rollingWindow = __frame__._15;
            rollingWindowTargetMap = __frame__._16;
            rollingWindowKey = __frame__._17;
            temp = __frame__._18;
            __state__ = __frame__.state;
        }

        Object resultValue_0 = null;
        switch (__state__) {
            // Only state 0 writes entries; it then falls through to the empty cases and breaks.
            case 0:

                failureThreshold = 0.0;
                failureThresholdTargetMap = __self__;
                failureThresholdKey = "failureThreshold";
                MapUtils.handleMapStore(failureThresholdTargetMap, failureThresholdKey, failureThreshold);

                resetTimeInMillis = 0L;
                resetTimeInMillisTargetMap = __self__;
                resetTimeInMillisKey = "resetTimeInMillis";
                MapUtils.handleMapStore(resetTimeInMillisTargetMap, resetTimeInMillisKey, resetTimeInMillis);

                // statusCodes is built from a BArrayType over BTypes.typeBoolean;
                // statusCodesLength is never set and stays 0.
                statusCodes = new ArrayValue(new BArrayType(BTypes.typeBoolean, -1), -1L);
                statusCodesTargetMap = __self__;
                statusCodesKey = "statusCodes";
                MapUtils.handleMapStore(statusCodesTargetMap, statusCodesKey, statusCodes);

                // noOfBuckets starts at 0 and is written under its own key, like the other numeric
                // defaults.
                noOfBuckets = 0L;
                noOfBucketsTargetMap = __self__;
                noOfBucketsKey = "noOfBuckets";
                MapUtils.handleMapStore(noOfBucketsTargetMap, noOfBucketsKey, noOfBuckets);

                // The RollingWindow uses the type held in ___init; the rollingWindow, target-map
                // and key locals are not assigned and stay null.
                MapUtils.handleMapStore(__self__, "rollingWindow", new RollingWindow(___init.$type$RollingWindow));
            // Reached by fall-through after state 0 or directly on resume; cases 1 to 5 store
            // nothing.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                // Unknown state: save the frame so the strand can resume later.
                CircuitBreakerInferredConfig__init_Frame __frame__ = new CircuitBreakerInferredConfig__init_Frame();
                // Copies every local and the result slot in the slot order the restore block
                // reads, so adding a field means updating both lists.
                __frame__._1 = resultValue_0;
                __frame__.$_self = __self__;
                __frame__._2 = failureThreshold;
                __frame__._3 = failureThresholdTargetMap;
                __frame__._4 = failureThresholdKey;
                __frame__._5 = resetTimeInMillis;
                __frame__._6 = resetTimeInMillisTargetMap;
                __frame__._7 = resetTimeInMillisKey;
                __frame__._8 = statusCodes;
                __frame__._9 = statusCodesLength;
                __frame__._10 = statusCodesTargetMap;
                __frame__._11 = statusCodesKey;
                __frame__._12 = noOfBuckets;
                __frame__._13 = noOfBucketsTargetMap;
                __frame__._14 = noOfBucketsKey;
                __frame__._15 = rollingWindow;
                __frame__._16 = rollingWindowTargetMap;
                __frame__._17 = rollingWindowKey;
                __frame__._18 = temp;
                __frame__.state = __state__;
                // Pushes the frame at resumeIndex and then increments it for the next pop.
                __strand__.frames[__strand__.resumeIndex++] = __frame__;
                return;
        }
    }

    /**
     * Each construction runs the init routine on its own new strand, so the map holds every
     * default when the constructor returns.
     */
    public CircuitBreakerInferredConfig(BType type) {
        super(type);
        Strand __strand__ = new Strand(new Scheduler(4, false));
        $init(__strand__, this);
    }

    /**
     * Passes the strand and map straight to the init routine.
     */
    public static void $init(Strand __strand__, MapValue __self__) {

        CircuitBreakerInferredConfig__init_(__strand__, __self__);
    }
}
