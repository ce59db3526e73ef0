/*
 * Builds a map value holding CORS defaults. The constructor runs $init on a new Strand, and $init
 * forwards to CorsConfig__init_. That method stores four string arrays, a false credentials flag
 * and a maxAge of -1. It uses the same frame protocol as the other map values: restore locals when
 * resumeIndex is positive, dispatch on state, and save a frame in the default branch.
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

public class CorsConfig extends MapValueImpl implements MapValue {

    public static void $init(Strand $ballerinaStrand, MapValue self) {
        CorsConfig.CorsConfig__init_($ballerinaStrand, self);

        return;

    }

    public static void CorsConfig__init_(Strand $ballerinaStrand, MapValue self) {
        // Registers an empty array of channel details before any store.
        $ballerinaStrand.updateChannelDetails(new ChannelDetails[0]);

        // A cancelled strand throws before any key is written.
        if ($ballerinaStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        ArrayValue string$array$result$ = null;
        long fromInt$result$ = 0L;
        MapValue type$0 = null;
        String fromString$result$ = null;
        ArrayValue string$array$result$1 = null;
        long fromInt$result$1 = 0L;
        MapValue type$1 = null;
        String fromString$result$1 = null;
        ArrayValue string$array$result$2 = null;
        long fromInt$result$2 = 0L;
        MapValue type$2 = null;
        String fromString$result$2 = null;
        ArrayValue string$array$result$3 = null;
        long fromInt$result$3 = 0L;
        MapValue type$3 = null;
        String fromString$result$3 = null;
        boolean boolean$result$ = false;
        MapValue type$4 = null;
        String fromString$result$4 = null;
        long fromInt$result$4 = 0L;
        MapValue type$5 = null;
        String fromString$result$5 = null;
        Object call$result$ = null;
        int state = 0;
        // Resume from the frame saved when the strand was suspended
        if ($ballerinaStrand.resumeIndex > 0) {
            // Pre-decrementing resumeIndex reads the most recently pushed frame, then the target
            // map, the locals and the state are restored.
            CorsConfig__init_Frame POP_FRAME = (CorsConfig__init_Frame) $ballerinaStrand.frames[--$ballerinaStrand.resumeIndex];
            self = POP_FRAME.$_self;
            string$array$result$ = POP_FRAME._2;
            fromInt$result$ = POP_FRAME._3;
            type$0 = POP_FRAME._4;
            fromString$result$ = POP_FRAME._5;
            string$array$result$1 = POP_FRAME._6;
            fromInt$result$1 = POP_FRAME._7;
            type$1 = POP_FRAME._8;
            fromString$result$1 = POP_FRAME._9;
            string$array$result$2 = POP_FRAME._10;
            fromInt$result$2 = POP_FRAME._11;
            type$2 = POP_FRAME._12;
            fromString$result$2 = POP_FRAME._13;
            string$array$result$3 = POP_FRAME._14;
            fromInt$result$3 = POP_FRAME._15;
            type$3 = POP_FRAME._16;
            fromString$result$3 = POP_FRAME._17;
            boolean$result$ = POP_FRAME._18;
            type$4 = POP_FRAME._19;
            fromString$result$4 = POP_FRAME._20;
            fromInt$result$4 = POP_FRAME._21;
            type$5 = POP_FRAME._22;
            fromString$result$5 = POP_FRAME._23;
            call$result$ = POP_FRAME._24;
            state = POP_FRAME.state;
        }
        Object funcReturn = null;
        // State 0 writes all six keys and falls through to the shared return at states 1 to 5; any
        // other state saves a frame.
        switch (state) {
            case 0:

                // Each of the four keys gets its own new ArrayValue, so the arrays are separate
                // objects. (int) 4294967295L evaluates to -1 in Java, and that is the size passed
                // to BArrayType.
                MapUtils.handleMapStore(self, "allowHeaders", new ArrayValue(new BArrayType(BTypes.typeString, (int) 4294967295L), -1L));

                MapUtils.handleMapStore(self, "allowMethods", new ArrayValue(new BArrayType(BTypes.typeString, (int) 4294967295L), -1L));

                MapUtils.handleMapStore(self, "allowOrigins", new ArrayValue(new BArrayType(BTypes.typeString, (int) 4294967295L), -1L));

                MapUtils.handleMapStore(self, "exposeHeaders", new ArrayValue(new BArrayType(BTypes.typeString, (int) 4294967295L), -1L));

                // The primitive false is boxed to Boolean by the Object cast before the store.
                MapUtils.handleMapStore(self, "allowCredentials", (Object) (false));

                // Stored as a long literal, -1L, alongside the other defaults.
                MapUtils.handleMapStore(self, "maxAge", -1L);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:

                return;

            default:
                // Save the state so the strand can resume here later
                CorsConfig__init_Frame PUSH_FRAME = new CorsConfig__init_Frame();
                PUSH_FRAME._1 = funcReturn;
                PUSH_FRAME.$_self = self;
                PUSH_FRAME._2 = string$array$result$;
                PUSH_FRAME._3 = fromInt$result$;
                PUSH_FRAME._4 = type$0;
                PUSH_FRAME._5 = fromString$result$;
                PUSH_FRAME._6 = string$array$result$1;
                PUSH_FRAME._7 = fromInt$result$1;
                PUSH_FRAME._8 = type$1;
                PUSH_FRAME._9 = fromString$result$1;
                PUSH_FRAME._10 = string$array$result$2;
                PUSH_FRAME._11 = fromInt$result$2;
                PUSH_FRAME._12 = type$2;
                PUSH_FRAME._13 = fromString$result$2;
                PUSH_FRAME._14 = string$array$result$3;
                PUSH_FRAME._15 = fromInt$result$3;
                PUSH_FRAME._16 = type$3;
                PUSH_FRAME._17 = fromString$result$3;
                PUSH_FRAME._18 = boolean$result$;
                PUSH_FRAME._19 = type$4;
                PUSH_FRAME._20 = fromString$result$4;
                PUSH_FRAME._21 = fromInt$result$4;
                PUSH_FRAME._22 = type$5;
                PUSH_FRAME._23 = fromString$result$5;
                PUSH_FRAME._24 = call$result$;
                PUSH_FRAME.state = state;
                // Post-increment pushes the frame at the current index, so a later resume pops it
                // first.
                $ballerinaStrand.frames[$ballerinaStrand.resumeIndex++] = PUSH_FRAME;
        }

    }

    /**
     * The record type is set before $init runs, and each instance uses its own Scheduler(4, false)
     * and Strand.
     */
    public CorsConfig(BType type) {
        super(type);
        Scheduler scheduler = new Scheduler(4, false);
        $init(new Strand(scheduler), this);

    }
}
