/*
 * A map-backed record whose constructor fills defaults for listener authorization: one
 * AuthCacheConfig record each for positiveAuthzCache and negativeAuthzCache, and a position of 0.
 * Filling runs on a new strand through $init and the init routine. That routine restores a saved
 * frame when the strand holds one and runs the stores in state 0. It then falls into state 1 and
 * leaves the loop. For a state outside the switch, it saves self and its locals in a frame, pushes
 * it and returns.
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

public class ListenerAuth extends MapValueImpl implements MapValue {
    public static void ListenerAuth__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);

        // A cancelled strand raises an error here, before either cache record is created.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue _2 = null;
        MapValue _3 = null;
        String _4 = null;
        MapValue _5 = null;
        MapValue _6 = null;
        String _7 = null;
        long _8 = 0;
        MapValue _9 = null;
        String _10 = null;
        Object _11 = null;

        int state = 0;

        // On resume, the top frame is popped by pre-decrementing resumeIndex, and self plus every
        // local is restored from it.
        if (strand.resumeIndex > 0) {
            ListenerAuth__init_Frame frame = (ListenerAuth__init_Frame) strand.frames[--strand.resumeIndex];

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

            state = frame.state;
        }

        Object result0 = null;
        label_loop:
        while (true) {
            switch (state) {
                case 0:
                    // Two separate instances are built from the same type, so the positive and
                    // negative caches do not share one configuration record.
                    MapUtils.handleMapStore(self, "positiveAuthzCache", new AuthCacheConfig(___init.$type$AuthCacheConfig));
                    MapUtils.handleMapStore(self, "negativeAuthzCache", new AuthCacheConfig(___init.$type$AuthCacheConfig));
                    // position defaults to 0, stored as a long literal.
                    MapUtils.handleMapStore(self, "position", 0L);
                    // Falls through into case 1, which breaks the loop, so all three stores run in
                    // one pass.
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
                    ListenerAuth__init_Frame frame = new ListenerAuth__init_Frame();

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

                    frame.state = state;

                    // Pushes the frame and advances resumeIndex, the reverse of the pop on entry,
                    // so a later run on this strand resumes here.
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
            }
        }

        state = 5;
        return;
    }

    public ListenerAuth(BType type) {
        super(type);
        // A fresh scheduler and strand per construction mean the defaults are filled before the
        // constructor returns.
        Scheduler scheduler = new Scheduler(4,false);
        $init(new Strand(scheduler), this);
    }

    /**
     * Delegates to the init routine so a caller can fill defaults on any strand and map.
     */
    public static void $init(Strand strand, MapValue mapValue) {
        ListenerAuth__init_(strand, mapValue);
    }
}
