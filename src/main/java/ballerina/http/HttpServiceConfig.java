/*
 * A map-backed record holding defaults for an HTTP service, filled in by the constructor through
 * $init and a resumable init routine. The defaults are an empty array whose elements may be a
 * Listener or nil, host "b7a.default", an empty basePath, new CompressionConfig, CorsConfig and
 * Versioning records, and chunking set to "AUTO". Only state 0 does work; it falls into state 1
 * and leaves the loop. For any state outside the switch, the routine saves self and its locals in
 * a frame on the strand and returns.
 */
package ballerina.http;

import java.util.LinkedHashSet;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class HttpServiceConfig extends MapValueImpl implements MapValue {
    /**
     * Restoring from a frame also replaces self, so a resumed run keeps writing to the map it
     * began with.
     */
    public static void HttpServiceConfig__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);

        // A cancelled strand raises a cancelled-future error before any default is stored.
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
        MapValue _12 = null;
        MapValue _13 = null;
        String _14 = null;
        Object _15 = null;
        Object _16 = null;
        String _17 = null;
        MapValue _18 = null;
        String _19 = null;
        MapValue _20 = null;
        MapValue _21 = null;
        String _22 = null;
        MapValue _23 = null;
        MapValue _24 = null;
        String _25 = null;
        Object _26 = null;

        int state = 0;

        if (strand.resumeIndex > 0) {
            HttpServiceConfig__init_Frame frame = (HttpServiceConfig__init_Frame) strand.frames[--strand.resumeIndex];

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

            state = frame.state;
        }

        Object result0 = null;
        label_loop:
        while (true) {
            switch (state) {
                case 0:
                    // The element type is a union of Listener and nil, so entries may be null. The
                    // array starts empty.
                    MapUtils.handleMapStore(self, "endpoints", new ArrayValue(new BArrayType(new BUnionType(new BType[] { ___init.$type$Listener, BTypes.typeNull }), -1), -1));
                    MapUtils.handleMapStore(self, "host", "b7a.default");
                    MapUtils.handleMapStore(self, "basePath", "");
                    // A new CompressionConfig per service, so changes to one service's compression
                    // settings do not reach another's.
                    MapUtils.handleMapStore(self, "compression", new CompressionConfig(___init.$type$CompressionConfig));
                    // Builds the allowed-value set for the chunking finite type. It holds one
                    // value, "AUTO".
                    Set<Object> chunkingValues = new LinkedHashSet<>();
                    chunkingValues.add("AUTO");
                    // The literal goes through TypeChecker.checkCast against that one-value finite
                    // type before it is stored under "chunking".
                    MapUtils.handleMapStore(self, "chunking", TypeChecker.checkCast("AUTO", new BFiniteType("$anonType$53", chunkingValues)));
                    MapUtils.handleMapStore(self, "cors", new CorsConfig(___init.$type$CorsConfig));
                    // CorsConfig and Versioning are also created per service from the types held
                    // in ___init, for the same reason as compression.
                    MapUtils.handleMapStore(self, "versioning", new Versioning(___init.$type$Versioning));
                    // Falls into case 1, which exits the loop, so all seven stores happen in one
                    // pass.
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
                    HttpServiceConfig__init_Frame frame = new HttpServiceConfig__init_Frame();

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

                    frame.state = state;

                    // Pushes the frame and advances resumeIndex, mirroring the pop on entry, so
                    // the next run on this strand resumes from the saved state.
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
            }
        }

        state = 5;
        return;
    }

    public HttpServiceConfig(BType type) {
        super(type);
        // Each construction builds its own scheduler and strand and fills the defaults before
        // returning.
        Scheduler scheduler = new Scheduler(4,false);
        $init(new Strand(scheduler), this);
    }

    /**
     * Delegates to the init routine so defaults can be filled on a caller's strand and map.
     */
    public static void $init(Strand strand, MapValue mapValue) {
        HttpServiceConfig__init_(strand, mapValue);
    }
}
