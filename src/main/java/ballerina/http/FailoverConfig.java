/*
 * Gives a failover config map its two default fields: an empty int array for failoverCodes and 0
 * for intervalInMillis. The constructor runs the init routine on a new strand. That routine can
 * save its locals and state into a frame on the strand and restore them later, by the same push
 * and pop on the strand's frame stack.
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

public class FailoverConfig extends MapValueImpl implements MapValue {
    /**
     * State 0 stores both defaults and falls into case 1, which records state 1 and leaves the
     * switch. A call with no saved frame therefore returns after one pass.
     */
    public static void FailoverConfig__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Checking for cancel before any store means a cancelled strand leaves the map with
        // neither default.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue slot2 = null;
        long slot3 = 0L;
        MapValue slot4 = null;
        String slot5 = null;
        long slot6 = 0L;
        MapValue slot7 = null;
        String slot8 = null;
        Object slot9 = null;
        int state = 0;
        // When a frame was saved, the pre-decrement pops it and the locals and state are restored,
        // so the switch goes on from the saved state.
        if (strand.resumeIndex > 0) {
            // Restore the locals saved when the strand yielded
            FailoverConfig__init_Frame frame =
                    (FailoverConfig__init_Frame) strand.frames[--strand.resumeIndex];
            Object resumedResult = frame._1;
            self = frame.$_self;
            slot2 = frame._2;
            slot3 = frame._3;
            slot4 = frame._4;
            slot5 = frame._5;
            slot6 = frame._6;
            slot7 = frame._7;
            slot8 = frame._8;
            slot9 = frame._9;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
        case 0: 
            // Unlike the endpoint configuration, the codes list starts empty here. Every instance
            // gets its own new array.
            MapUtils.handleMapStore(self, "failoverCodes", new ArrayValue(new BArrayType(BTypes.typeInt, -1), -1));
            MapUtils.handleMapStore(self, "intervalInMillis", 0L);
            result = null;
        case 1: 
            state = 1;
            break;
        case 2: 
            state = 2;
        case 3: 
            state = 3;
            break;
        case 4: 
            state = 4;
            break;
        case 5: 
            break;
        default: 
            // Save the locals so the strand can resume here
            FailoverConfig__init_Frame frame =
                    new FailoverConfig__init_Frame();
            frame._1 = result;
            frame.$_self = self;
            frame._2 = slot2;
            frame._3 = slot3;
            frame._4 = slot4;
            frame._5 = slot5;
            frame._6 = slot6;
            frame._7 = slot7;
            frame._8 = slot8;
            frame._9 = slot9;
            frame.state = state;
            // The post-increment push pairs with the pre-decrement pop in the restore block.
            strand.frames[strand.resumeIndex++] = frame;
            return;
        }
    }

    /**
     * A new instance already holds both defaults, because init runs inside the constructor.
     */
    public FailoverConfig(BType type) {
        super(type);
        $init(new Strand(new Scheduler(4,  false)), this);
    }

    public static void $init(Strand strand, MapValue self) {
        FailoverConfig__init_(strand, self);
    }

}
