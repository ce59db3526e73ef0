/*
 * Sets up a map-backed record that tracks circuit health. It stores lastRequestSuccess false,
 * totalRequestCount 0 and lastUsedBucketId 0, then the current time from timelib as startTime,
 * then an array typed to hold Bucket records or nil as totalBuckets. The constructor runs this on
 * a new strand through $init. Fetching the time can suspend the strand, so the routine splits into
 * states 0 and 1: on a yield it saves its locals in a frame, and a later call pops the frame and
 * re-enters at state 1 to finish.
 */
package ballerina.http;

import ballerina.time.timelib;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Health fields are stored as map entries keyed by name, so the init routine writes to the map
 * rather than to Java fields.
 */
public class CircuitHealth extends MapValueImpl implements MapValue {
    /**
     * On resume, __self__ and every local are replaced from the popped frame, so the arguments
     * matter only on a first call.
     */
    public static void CircuitHealth__init_(Strand __strand__, MapValue __self__) {
        ChannelDetails[] __wrkrIntrCtl__ = new ChannelDetails[0];
        // An empty channel-details array is registered, since no worker messages are exchanged.
        __strand__.updateChannelDetails(__wrkrIntrCtl__);

        // Checked on entry and on every re-entry, so a cancelled strand throws before storing
        // anything further.
        if (__strand__.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        boolean lastRequestSuccess = false;
        MapValue lastRequestSuccessTargetMap = null;
        String lastRequestSuccessKey = null;

        long totalRequestCount = 0L;
        MapValue totalRequestCountTargetMap = null;
        String totalRequestCountKey = null;

        long lastUsedBucketId = 0L;
        MapValue lastUsedBucketIdTargetMap = null;
        String lastUsedBucketIdKey = null;

        MapValue startTime = null;
        MapValue startTimeTargetMap = null;
        String startTimeKey = null;

        ArrayValue totalBuckets = null;
        long totalBucketsLength = 0L;
        MapValue totalBucketsTargetMap = null;
        String totalBucketsKey = null;

        Object temp = null;

        int __state__ = 0;
        // Resume from the frame saved when the strand was suspended.
        if (__strand__.resumeIndex > 0) {
            // Pops the frame pushed at the end of an earlier yielded call, restoring the state
            // number that brings execution back into case 1.
            CircuitHealth__init_Frame __frame__ = (CircuitHealth__init_Frame) __strand__.frames[--__strand__.resumeIndex];
            __self__ = __frame__.$_self;
            lastRequestSuccess = __frame__._2;
            lastRequestSuccessTargetMap = __frame__._3;
            lastRequestSuccessKey = __frame__._4;
            totalRequestCount = __frame__._5;
            totalRequestCountTargetMap = __frame__._6;
            totalRequestCountKey = __frame__._7;
            lastUsedBucketId = __frame__._8;
            lastUsedBucketIdTargetMap = __frame__._9;
            lastUsedBucketIdKey = __frame__._10;
            startTime = __frame__._11;
            startTimeTargetMap = __frame__._12;
            startTimeKey = __frame__._13;
            totalBuckets = __frame__._14;
            totalBucketsLength = __frame__._15;
            totalBucketsTargetMap = __frame__._16;
            totalBucketsKey = __frame__._17;
            temp = __frame__._18;
            __state__ = __frame__.state;
        }

        Object resultValue_0 = null;
        switch (__state__) {
            // State 0 stores the three counters and, with no break, falls straight into the time
            // fetch of case 1.
            case 0:

                lastRequestSuccess = false;
                lastRequestSuccessTargetMap = __self__;
                lastRequestSuccessKey = "lastRequestSuccess";
                MapUtils.handleMapStore(lastRequestSuccessTargetMap, lastRequestSuccessKey, lastRequestSuccess);

                totalRequestCount = 0L;
                totalRequestCountTargetMap = __self__;
                totalRequestCountKey = "totalRequestCount";
                MapUtils.handleMapStore(totalRequestCountTargetMap, totalRequestCountKey, totalRequestCount);

                lastUsedBucketId = 0L;
                lastUsedBucketIdTargetMap = __self__;
                lastUsedBucketIdKey = "lastUsedBucketId";
                MapUtils.handleMapStore(lastUsedBucketIdTargetMap, lastUsedBucketIdKey, lastUsedBucketId);
            case 1:
                // Set before the call so that, if the strand yields, the saved frame resumes at
                // the time fetch instead of redoing the counters.
                __state__ = 1;
                // The current time may already have been delivered by a blocking extern call.
                if (__strand__.isBlockedOnExtern()) {
                    __strand__.blockedOnExtern = false;
                    // The result delivered to the resumed call is read from returnValue in place
                    // of calling currentTime again.
                    startTime = (MapValue) __strand__.returnValue;
                } else {
                    startTime = timelib.currentTime(__strand__);
                }
                // A yield breaks out of the switch into the frame-saving code below, with state
                // still 1 and startTime not yet stored.
                if (__strand__.isYielded()) {
                    break;
                }
                // startTime is written only after the fetch has completed without yielding.
                MapUtils.handleMapStore(__self__, "startTime", startTime);

                // The array's element type is a two-member union of the Bucket type from ___init
                // and nil, so each slot may hold a Bucket or ().
                BType[] bucketTypes = new BType[2];
                bucketTypes[0] = ___init.$type$Bucket;
                bucketTypes[1] = BTypes.typeNull;
                MapUtils.handleMapStore(__self__, "totalBuckets",
                        new ArrayValue(new BArrayType(new BUnionType(bucketTypes), -1), -1L));
            // Cases 2 to 7, and the fall-through from case 1, return without saving, so a
            // completed run leaves no frame on the strand.
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return;
            default:
                // An unrecognised state skips all work and drops into the frame save, pushing the
                // state back unchanged.
                break;
        }

        // Yielded or unknown state: save the frame so the strand can resume later.
        CircuitHealth__init_Frame __frame__ = new CircuitHealth__init_Frame();
        __frame__._1 = resultValue_0;
        __frame__.$_self = __self__;
        __frame__._2 = lastRequestSuccess;
        __frame__._3 = lastRequestSuccessTargetMap;
        __frame__._4 = lastRequestSuccessKey;
        __frame__._5 = totalRequestCount;
        __frame__._6 = totalRequestCountTargetMap;
        __frame__._7 = totalRequestCountKey;
        __frame__._8 = lastUsedBucketId;
        __frame__._9 = lastUsedBucketIdTargetMap;
        __frame__._10 = lastUsedBucketIdKey;
        __frame__._11 = startTime;
        __frame__._12 = startTimeTargetMap;
        __frame__._13 = startTimeKey;
        __frame__._14 = totalBuckets;
        __frame__._15 = totalBucketsLength;
        __frame__._16 = totalBucketsTargetMap;
        __frame__._17 = totalBucketsKey;
        __frame__._18 = temp;
        __frame__.state = __state__;
        // Pushes at resumeIndex and then increments it, so the next call's restore block pops this
        // frame.
        __strand__.frames[__strand__.resumeIndex++] = __frame__;
    }

    /**
     * The strand is new for each instance; if the time fetch yields here, the constructor still
     * returns, with startTime and totalBuckets not yet stored.
     */
    public CircuitHealth(BType type) {
        super(type);
        Strand __strand__ = new Strand(new Scheduler(4, false));
        $init(__strand__, this);
    }

    /**
     * Forwards the strand and map unchanged to the init routine.
     */
    public static void $init(Strand __strand__, MapValue __self__) {

        CircuitHealth__init_(__strand__, __self__);
    }
}
