/*
 * A map-backed record whose constructor fills in its one default, an empty int-valued map stored
 * under "pathParamOrder". Filling runs on a new strand through $init and the init routine. The
 * routine restores a saved frame if the strand holds one and runs from the saved state. State 0
 * does the store and falls into state 1, which leaves the loop. For a state the switch does not
 * list, it saves self and its locals in a frame, pushes it and returns.
 */
package ballerina.http;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class HttpParamOrderConfig extends MapValueImpl implements MapValue {
    public static void HttpParamOrderConfig__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue _2 = null;
        MapValue _3 = null;
        String _4 = null;
        Object _5 = null;

        int state = 0;

        // On resume, self is replaced with the map saved in the frame, so the routine keeps
        // writing to the map it started with.
        if (strand.resumeIndex > 0) {
            HttpParamOrderConfig__init_Frame frame = (HttpParamOrderConfig__init_Frame) strand.frames[--strand.resumeIndex];

            Object _1 = frame._1;
            self = frame.$_self;

            _2 = frame._2;
            _3 = frame._3;
            _4 = frame._4;
            _5 = frame._5;

            state = frame.state;
        }

        Object result0 = null;
        label_loop:
        while (true) {
            switch (state) {
                case 0:
                    // Stored through MapUtils.handleMapStore rather than a direct put. The new
                    // inner map has no entries and takes int values.
                    MapUtils.handleMapStore(self, "pathParamOrder", new MapValueImpl(new BMapType(BTypes.typeInt)));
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
                    HttpParamOrderConfig__init_Frame frame = new HttpParamOrderConfig__init_Frame();

                    frame._1 = result0;
                    frame.$_self = self;

                    frame._2 = _2;
                    frame._3 = _3;
                    frame._4 = _4;
                    frame._5 = _5;

                    frame.state = state;

                    strand.frames[strand.resumeIndex++] = frame;
                    return;
            }
        }

        state = 5;
        return;
    }

    public HttpParamOrderConfig(BType type) {
        super(type);
        // Each construction creates its own scheduler and strand and calls $init directly, so the
        // defaults are in place before the constructor returns.
        Scheduler scheduler = new Scheduler(4,false);
        $init(new Strand(scheduler), this);
    }

    /**
     * Runs the default-filling routine on a given strand and map, so a caller that already holds a
     * strand can reuse it.
     */
    public static void $init(Strand strand, MapValue mapValue) {
        HttpParamOrderConfig__init_(strand, mapValue);
    }
}
