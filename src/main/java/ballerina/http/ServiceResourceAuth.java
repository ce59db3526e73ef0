/*
 * Fills a ServiceResourceAuth map with a single default, "enabled" set to true. The constructor
 * creates a strand and calls $init. $init delegates to the same resumable init pattern: restore a
 * ServiceResourceAuth__init_Frame when resumeIndex is positive, store in state 0, save a frame for
 * any state outside 0 to 5.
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

public class ServiceResourceAuth extends MapValueImpl implements MapValue {

    public static void ServiceResourceAuth__init_(Strand strand, MapValue mapValue) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Throws before the store, so a cancelled strand leaves "enabled" unset.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean enabled = false;
        MapValue map = null;
        String str = null;
        Object obj = null;
        int state = 0;
        // Resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // The index is pre-decremented to pop the top frame, matching the increment after the
            // push below.
            ServiceResourceAuth__init_Frame frame = (ServiceResourceAuth__init_Frame) strand.frames[--strand.resumeIndex];
            mapValue = frame.$_self;
            enabled = frame._2;
            map = frame._3;
            str = frame._4;
            obj = frame._5;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                // This stores the literal true. The local named enabled is not written to the map.
                MapUtils.handleMapStore(mapValue, "enabled", true);
            // State 0 falls through to this return. States 1 to 5 return without storing.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return;
            // Only a restored frame can carry a state that reaches here.
            default:
                // Save the locals so the strand can resume here later
                ServiceResourceAuth__init_Frame frame = new ServiceResourceAuth__init_Frame();
                frame._1 = result;
                frame.$_self = mapValue;
                frame._2 = enabled;
                frame._3 = map;
                frame._4 = str;
                frame._5 = obj;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }

    public ServiceResourceAuth(BType type) {
        super(type);
        // Each instance gets its own strand and scheduler, and init runs on the calling thread.
        Strand strand = new Strand(new Scheduler(4, false));
        ServiceResourceAuth.$init(strand, this);
    }

    /**
     * Lets callers run the same init on a strand of their own.
     */
    public static void $init(Strand strand, MapValue mapValue) {
        ServiceResourceAuth.ServiceResourceAuth__init_(strand, mapValue);
    }
}
