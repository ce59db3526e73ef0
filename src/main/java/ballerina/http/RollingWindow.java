/*
 * Builds a map value holding three window settings and puts defaults into it when constructed.
 * Construction passes a new strand to $init, which forwards to RollingWindow__init_. That method
 * aborts with an error on cancellation and reloads its locals from the top frame when resuming. It
 * then selects by state: 0 writes the defaults, 1 to 5 fall straight through, and other states
 * save the locals to a RollingWindow__init_Frame, push it and return.
 */
package ballerina.http;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class RollingWindow extends MapValueImpl implements MapValue {
    
    public static void RollingWindow__init_(Strand __strand, MapValue self) {
        __strand.updateChannelDetails(new ChannelDetails[0]);
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long requestVolumeThreshold_2 = 0L;
        MapValue requestVolumeThresholdTarget = null;
        String requestVolumeThresholdKey = null;
        long timeWindowInMillis_3 = 0L;
        MapValue timeWindowInMillisTarget = null;
        String timeWindowInMillisKey = null;
        long bucketSizeInMillis_4 = 0L;
        MapValue bucketSizeInMillisTarget = null;
        String bucketSizeInMillisKey = null;
        Object result = null;
        
        int __state = 0;
        RollingWindow__init_Frame __currentFrame = null;
        // restore the locals saved by an earlier suspension
        if(__strand.resumeIndex > 0) {
            // Casting the popped entry to RollingWindow__init_Frame means only a frame saved by
            // this method may sit on top when it resumes.
            __currentFrame = (RollingWindow__init_Frame)__strand.frames[--__strand.resumeIndex];
            self = __currentFrame.$_self;
            requestVolumeThreshold_2 = __currentFrame._2;
            requestVolumeThresholdTarget = __currentFrame._3;
            requestVolumeThresholdKey = __currentFrame._4;
            timeWindowInMillis_3 = __currentFrame._5;
            timeWindowInMillisTarget = __currentFrame._6;
            timeWindowInMillisKey = __currentFrame._7;
            bucketSizeInMillis_4 = __currentFrame._8;
            bucketSizeInMillisTarget = __currentFrame._9;
            bucketSizeInMillisKey = __currentFrame._10;
            result = __currentFrame._11;
            __state = __currentFrame.state;
        }
        
        switch (__state) {
            case 0:
                // Defaults stored on a first run are requestVolumeThreshold 10, timeWindowInMillis
                // 60000 and bucketSizeInMillis 10000, all as longs.
                MapUtils.handleMapStore(self, "requestVolumeThreshold", 10L);
                MapUtils.handleMapStore(self, "timeWindowInMillis", 60000L);
                MapUtils.handleMapStore(self, "bucketSizeInMillis", 10000L);
                break;
            // States 1 to 5 leave self and the strand unchanged and return normally.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                // any other state suspends: save the locals and yield
                __currentFrame = new RollingWindow__init_Frame();
                // _1 has no matching local and is saved as null; _2 to _11 take the ten locals in
                // the order they were declared.
                __currentFrame._1 = null;
                __currentFrame.$_self = self;
                __currentFrame._2 = requestVolumeThreshold_2;
                __currentFrame._3 = requestVolumeThresholdTarget;
                __currentFrame._4 = requestVolumeThresholdKey;
                __currentFrame._5 = timeWindowInMillis_3;
                __currentFrame._6 = timeWindowInMillisTarget;
                __currentFrame._7 = timeWindowInMillisKey;
                __currentFrame._8 = bucketSizeInMillis_4;
                __currentFrame._9 = bucketSizeInMillisTarget;
                __currentFrame._10 = bucketSizeInMillisKey;
                __currentFrame._11 = result;
                __currentFrame.state = __state;
                // The frame goes at the current resumeIndex, which is then advanced so the next
                // suspension stacks above it.
                __strand.frames[__strand.resumeIndex++] = __currentFrame;
                return;
        }
    }

    public RollingWindow(BType type) {
        super(type);
        // Runs the initializer synchronously from the constructor, once super(type) has built the
        // map.
        $init(new Strand(new Scheduler(4, false)), this);
    }
    
    public static void $init(Strand __strand, MapValue self) {
        RollingWindow__init_(__strand, self);
    }
}
