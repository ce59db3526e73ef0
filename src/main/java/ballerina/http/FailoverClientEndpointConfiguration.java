/*
 * Fills a failover client configuration map with its default field values when the map is
 * constructed. The constructor builds a new strand and runs the init routine on it, and that
 * routine writes every default through MapUtils.handleMapStore, which puts each one into the map
 * that is passed in. The routine is built to be resumable. A frame object can hold all of its
 * locals and a state number, and those are pushed onto or popped off the strand's frame stack.
 * Defaults include HTTP version "1.1", a 60000 ms timeout, "AUTO" compression, failover codes 501
 * to 504 and an interval of 0.
 */
package ballerina.http;

import java.util.LinkedHashSet;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Lists;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * A record value that is a typed map, so all of its fields live as map entries rather than Java
 * fields.
 */
public class FailoverClientEndpointConfiguration extends MapValueImpl implements MapValue {
    /**
     * Writes the defaults into self, restoring saved locals first if the strand is resuming. State
     * 0 stores every field and then falls through to case 1, which sets state 1 and leaves the
     * switch, so a normal call returns after one pass.
     */
    public static void FailoverClientEndpointConfiguration__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // The cancel check comes before any store, so a cancelled strand throws and leaves the map
        // without any of these defaults.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The locals are declared at the top so that both the restore block and the save block can
        // copy all of them to and from the frame.
        String slot2 = null;
        MapValue slot3 = null;
        String slot4 = null;
        MapValue slot5 = null;
        MapValue slot6 = null;
        String slot7 = null;
        MapValue slot8 = null;
        MapValue slot9 = null;
        String slot10 = null;
        long slot11 = 0L;
        MapValue slot12 = null;
        String slot13 = null;
        String slot14 = null;
        MapValue slot15 = null;
        String slot16 = null;
        Object slot17 = null;
        Object slot18 = null;
        MapValue slot19 = null;
        String slot20 = null;
        Object slot21 = null;
        Object slot22 = null;
        MapValue slot23 = null;
        String slot24 = null;
        Object slot25 = null;
        Object slot26 = null;
        MapValue slot27 = null;
        String slot28 = null;
        ArrayValue slot29 = null;
        long slot30 = 0L;
        MapValue slot31 = null;
        String slot32 = null;
        MapValue slot33 = null;
        MapValue slot34 = null;
        String slot35 = null;
        Object slot36 = null;
        Object slot37 = null;
        String slot38 = null;
        MapValue slot39 = null;
        String slot40 = null;
        Object slot41 = null;
        Object slot42 = null;
        MapValue slot43 = null;
        String slot44 = null;
        Object slot45 = null;
        Object slot46 = null;
        MapValue slot47 = null;
        String slot48 = null;
        Object slot49 = null;
        Object slot50 = null;
        MapValue slot51 = null;
        String slot52 = null;
        ArrayValue slot53 = null;
        long slot54 = 0L;
        long slot55 = 0L;
        long slot56 = 0L;
        long slot57 = 0L;
        long slot58 = 0L;
        long slot59 = 0L;
        long slot60 = 0L;
        long slot61 = 0L;
        long slot62 = 0L;
        MapValue slot63 = null;
        String slot64 = null;
        long slot65 = 0L;
        MapValue slot66 = null;
        String slot67 = null;
        Object slot68 = null;
        int state = 0;
        // A positive resumeIndex means a frame was pushed earlier. The pre-decrement pops the top
        // frame, which pairs with the post-increment used when saving.
        if (strand.resumeIndex > 0) {
            // Restore the locals saved when the strand yielded
            FailoverClientEndpointConfiguration__init_Frame frame =
                    (FailoverClientEndpointConfiguration__init_Frame) strand.frames[--strand.resumeIndex];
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
            slot14 = frame._14;
            slot15 = frame._15;
            slot16 = frame._16;
            slot17 = frame._17;
            slot18 = frame._18;
            slot19 = frame._19;
            slot20 = frame._20;
            slot21 = frame._21;
            slot22 = frame._22;
            slot23 = frame._23;
            slot24 = frame._24;
            slot25 = frame._25;
            slot26 = frame._26;
            slot27 = frame._27;
            slot28 = frame._28;
            slot29 = frame._29;
            slot30 = frame._30;
            slot31 = frame._31;
            slot32 = frame._32;
            slot33 = frame._33;
            slot34 = frame._34;
            slot35 = frame._35;
            slot36 = frame._36;
            slot37 = frame._37;
            slot38 = frame._38;
            slot39 = frame._39;
            slot40 = frame._40;
            slot41 = frame._41;
            slot42 = frame._42;
            slot43 = frame._43;
            slot44 = frame._44;
            slot45 = frame._45;
            slot46 = frame._46;
            slot47 = frame._47;
            slot48 = frame._48;
            slot49 = frame._49;
            slot50 = frame._50;
            slot51 = frame._51;
            slot52 = frame._52;
            slot53 = frame._53;
            slot54 = frame._54;
            slot55 = frame._55;
            slot56 = frame._56;
            slot57 = frame._57;
            slot58 = frame._58;
            slot59 = frame._59;
            slot60 = frame._60;
            slot61 = frame._61;
            slot62 = frame._62;
            slot63 = frame._63;
            slot64 = frame._64;
            slot65 = frame._65;
            slot66 = frame._66;
            slot67 = frame._67;
            slot68 = frame._68;
            // The restored state picks the case the switch enters, so a resumed call skips the
            // stores that were already done.
            state = frame.state;
        }
        Object result = null;
        switch (state) {
        case 0: 
            // Fields are stored in a fixed order. Later code that reads self sees whatever is
            // stored last for a key if a key repeats.
            MapUtils.handleMapStore(self, "httpVersion", "1.1");
            // Each call builds new Http1Settings and Http2Settings records from their registered
            // types, so every configuration gets its own nested settings maps.
            MapUtils.handleMapStore(self, "http1Settings", new Http1Settings(___init.$type$Http1Settings));
            MapUtils.handleMapStore(self, "http2Settings", new Http2Settings(___init.$type$Http2Settings));
            // The timeout is stored as a long of 60000, which is 60 seconds if read as
            // milliseconds, as the key name suggests.
            MapUtils.handleMapStore(self, "timeoutInMillis", 60000L);
            MapUtils.handleMapStore(self, "forwarded", "disable");
            // These optional sub-configurations are stored as explicit nulls, so the keys exist in
            // the map but hold no value.
            MapUtils.handleMapStore(self, "followRedirects", null);
            MapUtils.handleMapStore(self, "proxy", null);
            MapUtils.handleMapStore(self, "poolConfig", null);
            // Targets starts as an empty array whose element type is TargetService, so later
            // entries must match that type.
            MapUtils.handleMapStore(self, "targets", new ArrayValue(new BArrayType(___init.$type$TargetService, -1), -1));
            // The cache settings get their own CacheConfig record, built fresh for this map.
            MapUtils.handleMapStore(self, "cache", new CacheConfig(___init.$type$CacheConfig));
            String compressionValue = "AUTO";
            Set<Object> valueSpace = new LinkedHashSet<>();
            valueSpace.add("AUTO");
            // The string is cast to a finite type whose value space holds only "AUTO". The cast
            // passes because the string matches, and the stored value carries that finite type.
            MapUtils.handleMapStore(self, "compression", TypeChecker.checkCast(compressionValue, new BFiniteType("$anonType$56", valueSpace)));
            MapUtils.handleMapStore(self, "auth", null);
            MapUtils.handleMapStore(self, "circuitBreaker", null);
            MapUtils.handleMapStore(self, "retryConfig", null);
            // A new int-typed array is built here rather than being shared. Each Lists.add places
            // one code at an explicit index.
            ArrayValue failoverCodes = new ArrayValue(new BArrayType(BTypes.typeInt, -1), -1);
            Lists.add(failoverCodes, 0, 501L);
            Lists.add(failoverCodes, 1, 502L);
            Lists.add(failoverCodes, 2, 503L);
            Lists.add(failoverCodes, 3, 504L);
            // The stored list is [501, 502, 503, 504], at indexes 0 to 3 in the order they were
            // added.
            MapUtils.handleMapStore(self, "failoverCodes", failoverCodes);
            // An interval of 0 is stored as a long.
            MapUtils.handleMapStore(self, "intervalInMillis", 0L);
            // No break follows, so control falls into case 1, which records state 1 and exits.
            result = null;
        case 1: 
            state = 1;
            break;
        // Case 2 has no break and falls into case 3, so both end with state 3.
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
        // Only a state outside 0 to 5 reaches here. It copies every local and the state into a new
        // frame so a later call can pick up at the same point.
        default: 
            // Save the locals so the strand can resume here
            FailoverClientEndpointConfiguration__init_Frame frame =
                    new FailoverClientEndpointConfiguration__init_Frame();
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
            frame._14 = slot14;
            frame._15 = slot15;
            frame._16 = slot16;
            frame._17 = slot17;
            frame._18 = slot18;
            frame._19 = slot19;
            frame._20 = slot20;
            frame._21 = slot21;
            frame._22 = slot22;
            frame._23 = slot23;
            frame._24 = slot24;
            frame._25 = slot25;
            frame._26 = slot26;
            frame._27 = slot27;
            frame._28 = slot28;
            frame._29 = slot29;
            frame._30 = slot30;
            frame._31 = slot31;
            frame._32 = slot32;
            frame._33 = slot33;
            frame._34 = slot34;
            frame._35 = slot35;
            frame._36 = slot36;
            frame._37 = slot37;
            frame._38 = slot38;
            frame._39 = slot39;
            frame._40 = slot40;
            frame._41 = slot41;
            frame._42 = slot42;
            frame._43 = slot43;
            frame._44 = slot44;
            frame._45 = slot45;
            frame._46 = slot46;
            frame._47 = slot47;
            frame._48 = slot48;
            frame._49 = slot49;
            frame._50 = slot50;
            frame._51 = slot51;
            frame._52 = slot52;
            frame._53 = slot53;
            frame._54 = slot54;
            frame._55 = slot55;
            frame._56 = slot56;
            frame._57 = slot57;
            frame._58 = slot58;
            frame._59 = slot59;
            frame._60 = slot60;
            frame._61 = slot61;
            frame._62 = slot62;
            frame._63 = slot63;
            frame._64 = slot64;
            frame._65 = slot65;
            frame._66 = slot66;
            frame._67 = slot67;
            frame._68 = slot68;
            frame.state = state;
            // The frame is pushed at the current resumeIndex, which is then incremented. The
            // restore block's pre-decrement reads this same slot back.
            strand.frames[strand.resumeIndex++] = frame;
            return;
        }
    }

    /**
     * Building the map runs the defaults right away on a new strand and scheduler, so a new
     * instance already holds every field.
     */
    public FailoverClientEndpointConfiguration(BType type) {
        super(type);
        $init(new Strand(new Scheduler(4,  false)), this);
    }

    /**
     * A public entry that just forwards to the init routine, so callers can run the same
     * default-filling on an existing map and strand.
     */
    public static void $init(Strand strand, MapValue self) {
        FailoverClientEndpointConfiguration__init_(strand, self);
    }

}
