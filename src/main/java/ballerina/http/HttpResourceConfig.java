/*
 * A map-backed record that the constructor fills with defaults for an HTTP resource. The defaults
 * are empty string arrays for methods, consumes and produces, an empty path and body, a new
 * CorsConfig, transactionInfectable set to true and webSocketUpgrade set to null. The init routine
 * is a resumable state machine. It pops a saved frame when the strand holds one and resumes at the
 * saved state. For a state the switch does not list, it copies self and every local into a new
 * frame, pushes it and returns. State 0 does all the stores and falls into state 1, which leaves
 * the loop.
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

public class HttpResourceConfig extends MapValueImpl implements MapValue {
    /**
     * Takes the map to fill as self instead of using this, so $init can run it against any map
     * value.
     */
    public static void HttpResourceConfig__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);

        // Cancellation is checked once on entry. A cancelled strand gets an error, and self is
        // left without defaults.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        ArrayValue _2 = null;
        long _3 = 0;
        MapValue _4 = null;
        String _5 = null;
        String _6 = null;
        MapValue _7 = null;
        String _8 = null;
        String _9 = null;
        MapValue _10 = null;
        String _11 = null;
        ArrayValue _12 = null;
        long _13 = 0;
        MapValue _14 = null;
        String _15 = null;
        ArrayValue _16 = null;
        long _17 = 0;
        MapValue _18 = null;
        String _19 = null;
        MapValue _20 = null;
        MapValue _21 = null;
        String _22 = null;
        boolean _23 = false;
        MapValue _24 = null;
        String _25 = null;
        Object _26 = null;
        Object _27 = null;
        MapValue _28 = null;
        String _29 = null;
        Object _30 = null;

        int state = 0;

        // A positive resumeIndex means an earlier run saved its locals. Pre-decrementing the index
        // pops the top frame.
        if (strand.resumeIndex > 0) {
            HttpResourceConfig__init_Frame frame = (HttpResourceConfig__init_Frame) strand.frames[--strand.resumeIndex];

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
            _13 = frame._13;
            _14 = frame._14;
            _15 = frame._15;
            _16 = frame._16;
            _17 = frame._17;
            _18 = frame._18;
            _19 = frame._19;
            _20 = frame._20;
            _21 = frame._21;
            _22 = frame._22;
            _23 = frame._23;
            _24 = frame._24;
            _25 = frame._25;
            _26 = frame._26;
            _27 = frame._27;
            _28 = frame._28;
            _29 = frame._29;
            _30 = frame._30;

            state = frame.state;
        }

        Object result0 = null;
        label_loop:
        while (true) {
            switch (state) {
                case 0:
                    // Each of the three string arrays is a separate instance, so adding to methods
                    // does not change consumes or produces.
                    MapUtils.handleMapStore(self, "methods", new ArrayValue(new BArrayType(BTypes.typeString, -1), -1));
                    MapUtils.handleMapStore(self, "path", "");
                    MapUtils.handleMapStore(self, "body", "");
                    MapUtils.handleMapStore(self, "consumes", new ArrayValue(new BArrayType(BTypes.typeString, -1), -1));
                    MapUtils.handleMapStore(self, "produces", new ArrayValue(new BArrayType(BTypes.typeString, -1), -1));
                    // Each record gets its own CorsConfig, built from the type held in
                    // ___init.$type$CorsConfig, so resources do not share one CORS record.
                    MapUtils.handleMapStore(self, "cors", new CorsConfig(___init.$type$CorsConfig));
                    MapUtils.handleMapStore(self, "transactionInfectable", true);
                    // webSocketUpgrade is stored explicitly as null rather than left out of the
                    // stores.
                    MapUtils.handleMapStore(self, "webSocketUpgrade", null);
                    // Falls through into case 1, which breaks out of the loop, so one pass
                    // performs every store in order.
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
                    HttpResourceConfig__init_Frame frame = new HttpResourceConfig__init_Frame();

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
                    frame._13 = _13;
                    frame._14 = _14;
                    frame._15 = _15;
                    frame._16 = _16;
                    frame._17 = _17;
                    frame._18 = _18;
                    frame._19 = _19;
                    frame._20 = _20;
                    frame._21 = _21;
                    frame._22 = _22;
                    frame._23 = _23;
                    frame._24 = _24;
                    frame._25 = _25;
                    frame._26 = _26;
                    frame._27 = _27;
                    frame._28 = _28;
                    frame._29 = _29;
                    frame._30 = _30;

                    frame.state = state;

                    // Stores the frame at the current index and then advances it, the inverse of
                    // the pop on entry, so the next run on this strand restores these locals.
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
            }
        }

        state = 5;
        return;
    }

    public HttpResourceConfig(BType type) {
        super(type);
        Scheduler scheduler = new Scheduler(4,false);
        // A new scheduler and strand are made per construction, so the defaults are filled before
        // the object is handed back.
        $init(new Strand(scheduler), this);
    }

    /**
     * Gives callers a fixed name for filling defaults on any strand and map. It delegates straight
     * to the init routine.
     */
    public static void $init(Strand strand, MapValue mapValue) {
        HttpResourceConfig__init_(strand, mapValue);
    }
}
