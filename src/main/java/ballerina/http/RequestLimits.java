/*
 * Builds a map value of three integer limits and fills them with defaults on construction. The
 * constructor runs $init on a strand it creates, and $init calls RequestLimits__init_. That method
 * throws if the strand is cancelled, reloads its locals from a RequestLimits__init_Frame when the
 * strand is resuming, and branches on the saved state. State 0 stores the defaults, states 1 to 5
 * return without writing, and any other state copies every local into a new frame, pushes it and
 * returns.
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

public class RequestLimits extends MapValueImpl implements MapValue {
    
    public static void RequestLimits__init_(Strand __strand, MapValue self) {
        // Passes an empty channel-details array before anything else runs.
        __strand.updateChannelDetails(new ChannelDetails[0]);
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long maxUriLength_2 = 0L;
        MapValue maxUriLengthTarget = null;
        String maxUriLengthKey = null;
        long maxHeaderSize_3 = 0L;
        MapValue maxHeaderSizeTarget = null;
        String maxHeaderSizeKey = null;
        long maxEntityBodySize_4 = 0L;
        MapValue maxEntityBodySizeTarget = null;
        String maxEntityBodySizeKey = null;
        Object result = null;
        
        int __state = 0;
        RequestLimits__init_Frame __currentFrame = null;
        // restore the locals saved by an earlier suspension
        if(__strand.resumeIndex > 0) {
            // The frame popped here must be a RequestLimits__init_Frame; its long and MapValue
            // slots line up with the locals in the same order they are saved below.
            __currentFrame = (RequestLimits__init_Frame)__strand.frames[--__strand.resumeIndex];
            self = __currentFrame.$_self;
            maxUriLength_2 = __currentFrame._2;
            maxUriLengthTarget = __currentFrame._3;
            maxUriLengthKey = __currentFrame._4;
            maxHeaderSize_3 = __currentFrame._5;
            maxHeaderSizeTarget = __currentFrame._6;
            maxHeaderSizeKey = __currentFrame._7;
            maxEntityBodySize_4 = __currentFrame._8;
            maxEntityBodySizeTarget = __currentFrame._9;
            maxEntityBodySizeKey = __currentFrame._10;
            result = __currentFrame._11;
            __state = __currentFrame.state;
        }
        
        switch (__state) {
            case 0:
                // The three defaults are 4096 for maxUriLength, 8192 for maxHeaderSize and -1 for
                // maxEntityBodySize; a resumed call with state 1 to 5 skips these writes.
                MapUtils.handleMapStore(self, "maxUriLength", 4096L);
                MapUtils.handleMapStore(self, "maxHeaderSize", 8192L);
                MapUtils.handleMapStore(self, "maxEntityBodySize", -1L);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                // any other state suspends: save the locals and yield
                __currentFrame = new RequestLimits__init_Frame();
                __currentFrame._1 = null;
                __currentFrame.$_self = self;
                __currentFrame._2 = maxUriLength_2;
                __currentFrame._3 = maxUriLengthTarget;
                __currentFrame._4 = maxUriLengthKey;
                __currentFrame._5 = maxHeaderSize_3;
                __currentFrame._6 = maxHeaderSizeTarget;
                __currentFrame._7 = maxHeaderSizeKey;
                __currentFrame._8 = maxEntityBodySize_4;
                __currentFrame._9 = maxEntityBodySizeTarget;
                __currentFrame._10 = maxEntityBodySizeKey;
                __currentFrame._11 = result;
                __currentFrame.state = __state;
                // The push happens only after the frame is fully filled, so a later resume sees
                // this exact state and these locals.
                __strand.frames[__strand.resumeIndex++] = __currentFrame;
                return;
        }
    }

    public RequestLimits(BType type) {
        super(type);
        // Each construction creates its own Scheduler and Strand rather than taking a caller's.
        $init(new Strand(new Scheduler(4, false)), this);
    }
    
    public static void $init(Strand __strand, MapValue self) {
        RequestLimits__init_(__strand, self);
    }
}
