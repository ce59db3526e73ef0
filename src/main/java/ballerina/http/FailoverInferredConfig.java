/*
 * Sets up the map that holds failover settings in their resolved form: an array of clients that
 * may be nil, a boolean array indexed by code, and an interval. The constructor runs the init
 * routine on a new strand, and the routine writes the three defaults into the map. Like the other
 * config records, it can save its locals and a state number to a frame on the strand and pick them
 * up again.
 */
package ballerina.http;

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

public class FailoverInferredConfig extends MapValueImpl implements MapValue {
    /**
     * A fresh call starts at state 0, stores all three fields, and falls into case 1, which sets
     * state 1 and exits the switch.
     */
    public static void FailoverInferredConfig__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // The cancel check runs before anything is stored, so a cancelled strand throws with the
        // map left untouched.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue slot2 = null;
        long slot3 = 0L;
        MapValue slot4 = null;
        String slot5 = null;
        ArrayValue slot6 = null;
        long slot7 = 0L;
        MapValue slot8 = null;
        String slot9 = null;
        long slot10 = 0L;
        MapValue slot11 = null;
        String slot12 = null;
        Object slot13 = null;
        int state = 0;
        // A positive resumeIndex pops the top frame and restores self, the locals and state, so
        // the switch goes on from where it stopped.
        if (strand.resumeIndex > 0) {
            // Restore the locals saved when the strand yielded
            FailoverInferredConfig__init_Frame frame =
                    (FailoverInferredConfig__init_Frame) strand.frames[--strand.resumeIndex];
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
            slot10 = frame._10;
            slot11 = frame._11;
            slot12 = frame._12;
            slot13 = frame._13;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
        case 0: 
            long initialSize = -1L;
            // The element type is a union of Client and nil, so slots in failoverClientsArray may
            // hold a client or be empty.
            BType[] memberTypes = new BType[2];
            memberTypes[0] = ___init.$type$Client;
            memberTypes[1] = BTypes.typeNull;
            // The array is typed with that union. Its initial size comes from initialSize instead
            // of being written inline.
            MapUtils.handleMapStore(self, "failoverClientsArray", new ArrayValue(new BArrayType(new BUnionType(memberTypes), -1), initialSize));
            // failoverCodesIndex starts as an empty boolean array, which is separate from the int
            // codes list in the other config records.
            MapUtils.handleMapStore(self, "failoverCodesIndex", new ArrayValue(new BArrayType(BTypes.typeBoolean, -1), -1));
            // The interval starts as a long of 0.
            MapUtils.handleMapStore(self, "failoverInterval", 0L);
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
        // Only a state outside 0 to 5 gets here. All locals and the state are copied into a new
        // frame, which is pushed so a later call can restore them.
        default: 
            // Save the locals so the strand can resume here
            FailoverInferredConfig__init_Frame frame =
                    new FailoverInferredConfig__init_Frame();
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
            frame._10 = slot10;
            frame._11 = slot11;
            frame._12 = slot12;
            frame._13 = slot13;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return;
        }
    }

    /**
     * Init runs inside the constructor on a new strand, so a new map already holds all three
     * fields.
     */
    public FailoverInferredConfig(BType type) {
        super(type);
        $init(new Strand(new Scheduler(4,  false)), this);
    }

    public static void $init(Strand strand, MapValue self) {
        FailoverInferredConfig__init_(strand, self);
    }

}
