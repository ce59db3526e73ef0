/*
 * Builds a map value with a "host" string and a "port" integer and fills both with defaults when
 * it is constructed. The constructor runs $init on a fresh strand, and $init hands over to
 * Remote__init_. That method checks for cancellation, restores saved locals when resuming, and
 * then acts on a state number: 0 writes the defaults, 1 to 5 do nothing, and any other value saves
 * the locals to a frame and returns.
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

public class Remote extends MapValueImpl implements MapValue {
    
    public static void Remote__init_(Strand __strand, MapValue self) {
        __strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand throws here, before self is touched.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String host_2 = null;
        MapValue hostTarget = null;
        String hostKey = null;
        long port_3 = 0L;
        MapValue portTarget = null;
        String portKey = null;
        Object result = null;
        
        int __state = 0;
        Remote__init_Frame __currentFrame = null;
        // restore the locals saved by an earlier suspension
        if(__strand.resumeIndex > 0) {
            // The pre-decrement pops the top entry, so this frame must be the last one pushed; any
            // other frame type fails the cast.
            __currentFrame = (Remote__init_Frame)__strand.frames[--__strand.resumeIndex];
            self = __currentFrame.$_self;
            host_2 = __currentFrame._2;
            hostTarget = __currentFrame._3;
            hostKey = __currentFrame._4;
            port_3 = __currentFrame._5;
            portTarget = __currentFrame._6;
            portKey = __currentFrame._7;
            result = __currentFrame._8;
            __state = __currentFrame.state;
        }
        
        switch (__state) {
            case 0:
                // On a first run __state stays 0, giving host an empty string and port 0.
                MapUtils.handleMapStore(self, "host", "");
                MapUtils.handleMapStore(self, "port", 0L);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                // any other state suspends: save the locals and yield
                __currentFrame = new Remote__init_Frame();
                __currentFrame._1 = null;
                __currentFrame.$_self = self;
                __currentFrame._2 = host_2;
                __currentFrame._3 = hostTarget;
                __currentFrame._4 = hostKey;
                __currentFrame._5 = port_3;
                __currentFrame._6 = portTarget;
                __currentFrame._7 = portKey;
                __currentFrame._8 = result;
                __currentFrame.state = __state;
                // Stores the frame at the current index and then advances it, the mirror of the
                // pop above.
                __strand.frames[__strand.resumeIndex++] = __currentFrame;
                return;
        }
    }

    public Remote(BType type) {
        super(type);
        $init(new Strand(new Scheduler(4, false)), this);
    }
    
    public static void $init(Strand __strand, MapValue self) {
        Remote__init_(__strand, self);
    }
}
