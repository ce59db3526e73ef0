/*
 * Builds a map value filled with default client endpoint settings. The constructor sets the record
 * type, then runs $init on a new Strand backed by a new Scheduler. $init forwards to
 * ClientEndpointConfig__init_, which writes each default key into the map in a fixed order through
 * MapUtils.handleMapStore. The init method follows the strand's frame protocol. On entry it
 * restores its locals from a saved frame when resumeIndex is positive, then dispatches on a state
 * number. Its default branch pushes a frame so a later call can resume from the same point.
 */
package ballerina.http;

import java.util.LinkedHashSet;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * The settings live as map entries, not Java fields, so callers read them through the MapValue
 * interface by key name.
 */
public class ClientEndpointConfig extends MapValueImpl implements MapValue {

    /**
     * Fixed-name entry point used by the constructor; it only forwards to the init body with the
     * same strand and target map.
     */
    public static void $init(Strand $ballerinaStrand, MapValue self) {
        ClientEndpointConfig.ClientEndpointConfig__init_($ballerinaStrand, self);

        return;

    }

    @SuppressWarnings("unchecked")
    public static void ClientEndpointConfig__init_(Strand $ballerinaStrand, MapValue self) {
        // Registers an empty array of channel details on the strand before any work starts.
        $ballerinaStrand.updateChannelDetails(new ChannelDetails[0]);

        // The cancel check comes before any store, so a cancelled strand throws with no key
        // written to the map.
        if ($ballerinaStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // Every local is declared before the switch so that both the resume block above it and the
        // save branch inside it can read and assign each one.
        String fromString$result$ = null;
        MapValue $typeDesc$document$1 = null;
        String fromString$result$1 = null;
        MapValue new$$result$ = null;
        MapValue type$0 = null;
        String fromString$result$2 = null;
        MapValue type$1 = null;
        MapValue new$$result$1 = null;
        String fromString$result$3 = null;
        long fromInt$result$ = 0L;
        MapValue type$2 = null;
        String fromString$result$4 = null;
        String fromString$result$5 = null;
        MapValue type$3 = null;
        String fromString$result$6 = null;
        Object checkcast$result$ = null;
        Object $anonType$2Func$result$ = null;
        MapValue type$4 = null;
        String fromString$result$7 = null;
        Object checkcast$result$1 = null;
        Object $anonType$3Func$result$ = null;
        MapValue type$5 = null;
        String fromString$result$8 = null;
        Object checkcast$result$2 = null;
        Object $anonType$4Func$result$ = null;
        MapValue type$6 = null;
        String fromString$result$9 = null;
        Object checkcast$result$3 = null;
        Object $anonType$5Func$result$ = null;
        MapValue type$7 = null;
        String fromString$result$10 = null;
        MapValue type$8 = null;
        MapValue type$9 = null;
        String fromString$result$11 = null;
        Object checkcast$result$4 = null;
        Object $anonType$6Func$result$ = null;
        String fromString$result$12 = null;
        MapValue type$10 = null;
        String fromString$result$13 = null;
        Object checkcast$result$5 = null;
        Object $anonType$7Func$result$ = null;
        MapValue type$11 = null;
        String fromString$result$14 = null;
        Object checkcast$result$6 = null;
        Object $anonType$8Func$result$ = null;
        MapValue type$12 = null;
        String fromString$result$15 = null;
        Object checkcast$result$7 = null;
        Object $anonType$9Func$result$ = null;
        MapValue type$13 = null;
        String fromString$result$16 = null;
        Object checkcast$result$8 = null;
        // Zero means run from the start; the resume block below replaces it with the saved state.
        int state = 0;
        // Resume from the frame saved when the strand was suspended
        if ($ballerinaStrand.resumeIndex > 0) {
            // resumeIndex points one past the last saved frame, so it is decremented before
            // indexing, mirroring the post-increment in the save branch; with resumeIndex 1 this
            // reads frames[0] and leaves the index at 0.
            ClientEndpointConfig__init_Frame POP_FRAME = (ClientEndpointConfig__init_Frame) $ballerinaStrand.frames[--$ballerinaStrand.resumeIndex];
            self = POP_FRAME.$_self;
            fromString$result$ = POP_FRAME._2;
            $typeDesc$document$1 = POP_FRAME._3;
            fromString$result$1 = POP_FRAME._4;
            new$$result$ = POP_FRAME._5;
            type$0 = POP_FRAME._6;
            fromString$result$2 = POP_FRAME._7;
            type$1 = POP_FRAME._8;
            new$$result$1 = POP_FRAME._9;
            fromString$result$3 = POP_FRAME._10;
            fromInt$result$ = POP_FRAME._11;
            type$2 = POP_FRAME._12;
            fromString$result$4 = POP_FRAME._13;
            fromString$result$5 = POP_FRAME._14;
            type$3 = POP_FRAME._15;
            fromString$result$6 = POP_FRAME._16;
            checkcast$result$ = POP_FRAME._17;
            $anonType$2Func$result$ = POP_FRAME._18;
            type$4 = POP_FRAME._19;
            fromString$result$7 = POP_FRAME._20;
            checkcast$result$1 = POP_FRAME._21;
            $anonType$3Func$result$ = POP_FRAME._22;
            type$5 = POP_FRAME._23;
            fromString$result$8 = POP_FRAME._24;
            checkcast$result$2 = POP_FRAME._25;
            $anonType$4Func$result$ = POP_FRAME._26;
            type$6 = POP_FRAME._27;
            fromString$result$9 = POP_FRAME._28;
            checkcast$result$3 = POP_FRAME._29;
            $anonType$5Func$result$ = POP_FRAME._30;
            type$7 = POP_FRAME._31;
            fromString$result$10 = POP_FRAME._32;
            type$8 = POP_FRAME._33;
            type$9 = POP_FRAME._34;
            fromString$result$11 = POP_FRAME._35;
            checkcast$result$4 = POP_FRAME._36;
            $anonType$6Func$result$ = POP_FRAME._37;
            fromString$result$12 = POP_FRAME._38;
            type$10 = POP_FRAME._39;
            fromString$result$13 = POP_FRAME._40;
            checkcast$result$5 = POP_FRAME._41;
            $anonType$7Func$result$ = POP_FRAME._42;
            type$11 = POP_FRAME._43;
            fromString$result$14 = POP_FRAME._44;
            checkcast$result$6 = POP_FRAME._45;
            $anonType$8Func$result$ = POP_FRAME._46;
            type$12 = POP_FRAME._47;
            fromString$result$15 = POP_FRAME._48;
            checkcast$result$7 = POP_FRAME._49;
            $anonType$9Func$result$ = POP_FRAME._50;
            type$13 = POP_FRAME._51;
            fromString$result$16 = POP_FRAME._52;
            checkcast$result$8 = POP_FRAME._53;
            state = POP_FRAME.state;
        }
        Object funcReturn = null;
        // States 0 to 5 all end at the same return; state 0 first runs every store and then falls
        // through to it, and any other state reaches the default branch, which saves a frame
        // instead of returning.
        switch (state) {
            case 0:

                // Each store goes through MapUtils.handleMapStore rather than a direct put, and
                // keys are written in the order shown.
                MapUtils.handleMapStore(self, "httpVersion", "1.1");


                // Nested settings are stored as separate map values, each constructed with its own
                // record type taken from ___init.
                MapUtils.handleMapStore(self, "http1Settings", new Http1Settings(___init.$type$Http1Settings));

                MapUtils.handleMapStore(self, "http2Settings", new Http2Settings(___init.$type$Http2Settings));

                // Stored as a Java long literal; 60000 read as milliseconds is 60 seconds.
                MapUtils.handleMapStore(self, "timeoutInMillis", 60000L);

                MapUtils.handleMapStore(self, "forwarded", "disable");

                // Optional sections are stored as explicit null, so these keys exist in the map
                // with no value rather than being absent.
                MapUtils.handleMapStore(self, "followRedirects", null);

                MapUtils.handleMapStore(self, "proxy", null);

                MapUtils.handleMapStore(self, "poolConfig", null);

                MapUtils.handleMapStore(self, "secureSocket", null);

                MapUtils.handleMapStore(self, "cache", new CacheConfig(___init.$type$CacheConfig));

                // The finite type's value set holds one member, "AUTO"; LinkedHashSet keeps
                // insertion order for its members.
                Set compressionValues = new LinkedHashSet<>();
                compressionValues.add("AUTO");
                // checkCast tests "AUTO" against the one-value finite type before the store, so
                // the stored value carries that type; a value outside the set fails the cast
                // instead of being stored.
                MapUtils.handleMapStore(self, "compression", TypeChecker.checkCast("AUTO",
                        new BFiniteType("$anonType$56", compressionValues)));

                MapUtils.handleMapStore(self, "auth", null);

                MapUtils.handleMapStore(self, "circuitBreaker", null);

                MapUtils.handleMapStore(self, "retryConfig", null);
            // Labels 1 to 5 give resumed calls with those states a direct path to the return
            // without repeating the stores.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:

                return;

            default:
                // Save the state so the strand can resume here later
                ClientEndpointConfig__init_Frame PUSH_FRAME = new ClientEndpointConfig__init_Frame();
                PUSH_FRAME._1 = funcReturn;
                PUSH_FRAME.$_self = self;
                PUSH_FRAME._2 = fromString$result$;
                PUSH_FRAME._3 = $typeDesc$document$1;
                PUSH_FRAME._4 = fromString$result$1;
                PUSH_FRAME._5 = new$$result$;
                PUSH_FRAME._6 = type$0;
                PUSH_FRAME._7 = fromString$result$2;
                PUSH_FRAME._8 = type$1;
                PUSH_FRAME._9 = new$$result$1;
                PUSH_FRAME._10 = fromString$result$3;
                PUSH_FRAME._11 = fromInt$result$;
                PUSH_FRAME._12 = type$2;
                PUSH_FRAME._13 = fromString$result$4;
                PUSH_FRAME._14 = fromString$result$5;
                PUSH_FRAME._15 = type$3;
                PUSH_FRAME._16 = fromString$result$6;
                PUSH_FRAME._17 = checkcast$result$;
                PUSH_FRAME._18 = $anonType$2Func$result$;
                PUSH_FRAME._19 = type$4;
                PUSH_FRAME._20 = fromString$result$7;
                PUSH_FRAME._21 = checkcast$result$1;
                PUSH_FRAME._22 = $anonType$3Func$result$;
                PUSH_FRAME._23 = type$5;
                PUSH_FRAME._24 = fromString$result$8;
                PUSH_FRAME._25 = checkcast$result$2;
                PUSH_FRAME._26 = $anonType$4Func$result$;
                PUSH_FRAME._27 = type$6;
                PUSH_FRAME._28 = fromString$result$9;
                PUSH_FRAME._29 = checkcast$result$3;
                PUSH_FRAME._30 = $anonType$5Func$result$;
                PUSH_FRAME._31 = type$7;
                PUSH_FRAME._32 = fromString$result$10;
                PUSH_FRAME._33 = type$8;
                PUSH_FRAME._34 = type$9;
                PUSH_FRAME._35 = fromString$result$11;
                PUSH_FRAME._36 = checkcast$result$4;
                PUSH_FRAME._37 = $anonType$6Func$result$;
                PUSH_FRAME._38 = fromString$result$12;
                PUSH_FRAME._39 = type$10;
                PUSH_FRAME._40 = fromString$result$13;
                PUSH_FRAME._41 = checkcast$result$5;
                PUSH_FRAME._42 = $anonType$7Func$result$;
                PUSH_FRAME._43 = type$11;
                PUSH_FRAME._44 = fromString$result$14;
                PUSH_FRAME._45 = checkcast$result$6;
                PUSH_FRAME._46 = $anonType$8Func$result$;
                PUSH_FRAME._47 = type$12;
                PUSH_FRAME._48 = fromString$result$15;
                PUSH_FRAME._49 = checkcast$result$7;
                PUSH_FRAME._50 = $anonType$9Func$result$;
                PUSH_FRAME._51 = type$13;
                PUSH_FRAME._52 = fromString$result$16;
                PUSH_FRAME._53 = checkcast$result$8;
                PUSH_FRAME.state = state;
                // Post-increment stores the frame at the current index and then advances it, so
                // the next resume pops this frame first; from resumeIndex 0 the frame lands in
                // frames[0] and the index becomes 1.
                $ballerinaStrand.frames[$ballerinaStrand.resumeIndex++] = PUSH_FRAME;
        }

    }

    /**
     * super(type) sets the record type before $init writes any key. Each instance makes its own
     * Scheduler, built with the arguments 4 and false, and a fresh Strand on it, so the defaults
     * are in place when the constructor returns.
     */
    public ClientEndpointConfig(BType type) {
        super(type);
        Scheduler scheduler = new Scheduler(4, false);
        $init(new Strand(scheduler), this);

    }
}
