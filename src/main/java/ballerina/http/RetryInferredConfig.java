/*
 * Builds a map value with the same five retry keys as RetryConfig, but with a statusCodes list of
 * booleans, and stores default values into it at construction. The constructor makes a new strand
 * and runs $init, which calls RetryInferredConfig__init_. That method throws on a cancelled strand
 * and restores its locals from a RetryInferredConfig__init_Frame when resuming. It then switches
 * on the state: state 0 writes the defaults, states 1 to 5 write nothing, and any other state
 * stores every local in a new frame, pushes it on the strand and returns.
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

public class RetryInferredConfig extends MapValueImpl implements MapValue {
    
    public static void RetryInferredConfig__init_(Strand __strand, MapValue self) {
        // The empty channel-details array is set first, even when the strand turns out to be
        // cancelled.
        __strand.updateChannelDetails(new ChannelDetails[0]);
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long count_2 = 0L;
        MapValue countTarget = null;
        String countKey = null;
        long intervalInMillis_3 = 0L;
        MapValue intervalInMillisTarget = null;
        String intervalInMillisKey = null;
        double backOffFactor_4 = 0.0;
        MapValue backOffFactorTarget = null;
        String backOffFactorKey = null;
        long maxWaitIntervalInMillis_5 = 0L;
        MapValue maxWaitIntervalInMillisTarget = null;
        String maxWaitIntervalInMillisKey = null;
        ArrayValue statusCodes_6 = null;
        long statusCodesLength = 0L;
        MapValue statusCodesTarget = null;
        String statusCodesKey = null;
        Object result = null;
        
        int __state = 0;
        RetryInferredConfig__init_Frame __currentFrame = null;
        // restore the locals saved by an earlier suspension
        if(__strand.resumeIndex > 0) {
            // resumeIndex is decremented before indexing, so the frame taken is the one at the top
            // of the strand's stack.
            __currentFrame = (RetryInferredConfig__init_Frame)__strand.frames[--__strand.resumeIndex];
            self = __currentFrame.$_self;
            count_2 = __currentFrame._2;
            countTarget = __currentFrame._3;
            countKey = __currentFrame._4;
            intervalInMillis_3 = __currentFrame._5;
            intervalInMillisTarget = __currentFrame._6;
            intervalInMillisKey = __currentFrame._7;
            backOffFactor_4 = __currentFrame._8;
            backOffFactorTarget = __currentFrame._9;
            backOffFactorKey = __currentFrame._10;
            maxWaitIntervalInMillis_5 = __currentFrame._11;
            maxWaitIntervalInMillisTarget = __currentFrame._12;
            maxWaitIntervalInMillisKey = __currentFrame._13;
            statusCodes_6 = __currentFrame._14;
            statusCodesLength = __currentFrame._15;
            statusCodesTarget = __currentFrame._16;
            statusCodesKey = __currentFrame._17;
            result = __currentFrame._18;
            __state = __currentFrame.state;
        }
        
        switch (__state) {
            case 0:
                // With __state at 0 on a first run, the four numeric keys become 0 or 0.0;
                // backOffFactor is the only double.
                MapUtils.handleMapStore(self, "count", 0L);
                MapUtils.handleMapStore(self, "intervalInMillis", 0L);
                MapUtils.handleMapStore(self, "backOffFactor", 0.0);
                MapUtils.handleMapStore(self, "maxWaitIntervalInMillis", 0L);
                // (int) 4294967295L truncates to -1 for the array type's size, and -1L is also
                // passed as the ArrayValue size; elements are boolean, where RetryConfig uses int.
                MapUtils.handleMapStore(self, "statusCodes",
                        new ArrayValue(new BArrayType(BTypes.typeBoolean, (int) 4294967295L), -1L));
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                // any other state suspends: save the locals and yield
                __currentFrame = new RetryInferredConfig__init_Frame();
                // _1 is set to null here, and nothing in this method reads it back on restore.
                __currentFrame._1 = null;
                __currentFrame.$_self = self;
                __currentFrame._2 = count_2;
                __currentFrame._3 = countTarget;
                __currentFrame._4 = countKey;
                __currentFrame._5 = intervalInMillis_3;
                __currentFrame._6 = intervalInMillisTarget;
                __currentFrame._7 = intervalInMillisKey;
                __currentFrame._8 = backOffFactor_4;
                __currentFrame._9 = backOffFactorTarget;
                __currentFrame._10 = backOffFactorKey;
                __currentFrame._11 = maxWaitIntervalInMillis_5;
                __currentFrame._12 = maxWaitIntervalInMillisTarget;
                __currentFrame._13 = maxWaitIntervalInMillisKey;
                __currentFrame._14 = statusCodes_6;
                __currentFrame._15 = statusCodesLength;
                __currentFrame._16 = statusCodesTarget;
                __currentFrame._17 = statusCodesKey;
                __currentFrame._18 = result;
                __currentFrame.state = __state;
                // resumeIndex grows by one per suspension and is reduced by one per restore,
                // keeping pushes and pops paired.
                __strand.frames[__strand.resumeIndex++] = __currentFrame;
                return;
        }
    }

    public RetryInferredConfig(BType type) {
        super(type);
        // The scheduler and strand are built inside the constructor, so callers need only supply
        // the BType.
        $init(new Strand(new Scheduler(4, false)), this);
    }
    
    public static void $init(Strand __strand, MapValue self) {
        RetryInferredConfig__init_(__strand, self);
    }
}
