/*
 * A map-backed record for the details of a timeout error. Its constructor fills three defaults: an
 * empty message, a null cause and a statusCode of 0. Filling runs on a new strand through $init
 * and the init routine. The routine restores a saved frame when the strand holds one, runs the
 * stores in state 0, falls into state 1 and leaves the loop. For any state not in the switch, it
 * saves self and every local in a frame, pushes it and returns.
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

public class HttpTimeoutError extends MapValueImpl implements MapValue {
    public static void HttpTimeoutError__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);

        // The cancel flag is checked before any store, so a cancelled strand leaves the map
        // without defaults and raises a cancelled-future error.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String _2 = null;
        MapValue _3 = null;
        String _4 = null;
        Object _5 = null;
        Object _6 = null;
        MapValue _7 = null;
        String _8 = null;
        long _9 = 0;
        MapValue _10 = null;
        String _11 = null;
        Object _12 = null;

        int state = 0;

        // Pops the frame on top of the strand's stack and restores self and the locals, so
        // execution continues at the saved state.
        if (strand.resumeIndex > 0) {
            HttpTimeoutError__init_Frame frame = (HttpTimeoutError__init_Frame) strand.frames[--strand.resumeIndex];

            Object _1 = frame._1;
            self = frame.$_self;

            _2 = frame._2;
            _3 = frame._3;
            _4 = frame._4;
            _5 = frame._5;
            _6 = frame._6;
            _7 = frame._7;
            _8 = frame._8;
            _9 = frame._9;
            _10 = frame._10;
            _11 = frame._11;
            _12 = frame._12;

            state = frame.state;
        }

        Object result0 = null;
        label_loop:
        while (true) {
            switch (state) {
                case 0:
                    // Defaults are stored in the order message, cause, statusCode. cause is stored
                    // as an explicit null.
                    MapUtils.handleMapStore(self, "message", "");
                    MapUtils.handleMapStore(self, "cause", null);
                    // The literal 0L keeps the stored default a Java long, the type that anyToInt
                    // elsewhere in this package returns for integers.
                    MapUtils.handleMapStore(self, "statusCode", 0L);
                    state = 1;
                case 1:
                    break label_loop;
                case 2:
                    state = 3;
                case 3:
                    break label_loop;
                case 4:
                    break label_loop;
                case 5:
                    break label_loop;
                default:
                    // Unknown state: store the locals in a frame so the strand can resume here
                    HttpTimeoutError__init_Frame frame = new HttpTimeoutError__init_Frame();

                    frame._1 = result0;
                    frame.$_self = self;

                    frame._2 = _2;
                    frame._3 = _3;
                    frame._4 = _4;
                    frame._5 = _5;
                    frame._6 = _6;
                    frame._7 = _7;
                    frame._8 = _8;
                    frame._9 = _9;
                    frame._10 = _10;
                    frame._11 = _11;
                    frame._12 = _12;

                    frame.state = state;

                    // Pushes the saved frame and advances resumeIndex, so the pop on entry finds
                    // it on the next run.
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
            }
        }

        state = 5;
        return;
    }

    public HttpTimeoutError(BType type) {
        super(type);
        // Builds a scheduler and strand for this one construction, so the defaults exist by the
        // time the constructor returns.
        Scheduler scheduler = new Scheduler(4,false);
        $init(new Strand(scheduler), this);
    }

    /**
     * Lets a caller fill the defaults on its own strand and map, through the same routine the
     * constructor uses.
     */
    public static void $init(Strand strand, MapValue mapValue) {
        HttpTimeoutError__init_(strand, mapValue);
    }
}
