/*
 * Builds a map value holding compression defaults. The constructor runs $init on a new Strand, and
 * $init forwards to CompressionConfig__init_. That method stores "enable" as the finite-typed
 * value "AUTO" and "contentTypes" as a new string array. It uses the same frame restore and save
 * protocol, keyed on the strand's resumeIndex and a state number.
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
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class CompressionConfig extends MapValueImpl implements MapValue {

    public static void $init(Strand $ballerinaStrand, MapValue self) {
        CompressionConfig.CompressionConfig__init_($ballerinaStrand, self);

        return;

    }

    @SuppressWarnings("unchecked")
    public static void CompressionConfig__init_(Strand $ballerinaStrand, MapValue self) {
        // Registers an empty array of channel details before any store.
        $ballerinaStrand.updateChannelDetails(new ChannelDetails[0]);

        // Cancellation is checked before any key is written, so a cancelled strand leaves the map
        // untouched.
        if ($ballerinaStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object checkcast$result$ = null;
        Object $anonType$Func$result$ = null;
        String fromString$result$ = null;
        MapValue $typeDesc$document$1 = null;
        ArrayValue ofInt$result$ = null;
        String fromString$result$1 = null;
        long fromInt$result$ = 0L;
        MapValue type$0 = null;
        String fromString$result$2 = null;
        Object checkcast$result$1 = null;
        int state = 0;
        // Resume from the frame saved when the strand was suspended
        if ($ballerinaStrand.resumeIndex > 0) {
            CompressionConfig__init_Frame POP_FRAME = (CompressionConfig__init_Frame) $ballerinaStrand.frames[--$ballerinaStrand.resumeIndex];
            self = POP_FRAME.$_self;
            checkcast$result$ = POP_FRAME._2;
            $anonType$Func$result$ = POP_FRAME._3;
            fromString$result$ = POP_FRAME._4;
            $typeDesc$document$1 = POP_FRAME._5;
            fromString$result$1 = POP_FRAME._6;
            ofInt$result$ = POP_FRAME._7;
            fromInt$result$ = POP_FRAME._8;
            type$0 = POP_FRAME._9;
            fromString$result$2 = POP_FRAME._10;
            checkcast$result$1 = POP_FRAME._11;
            state = POP_FRAME.state;
        }
        Object funcReturn = null;
        // State 0 stores both keys and falls through to the shared return at states 1 to 5; any
        // other state saves a frame.
        switch (state) {
            case 0:

                Set enableValues = new LinkedHashSet<>();
                enableValues.add("AUTO");
                // checkCast confirms "AUTO" is the sole member of the finite type before storing
                // it.
                MapUtils.handleMapStore(self, "enable", TypeChecker.checkCast("AUTO",
                        new BFiniteType("$anonType$56", enableValues)));

                // In Java, (int) 4294967295L is -1, because the cast keeps the low 32 bits, which
                // are all ones; that -1 is the size argument given to BArrayType.
                MapUtils.handleMapStore(self, "contentTypes", (Object) (new ArrayValue(new BArrayType(BTypes.typeString, (int) 4294967295L), -1L)));
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:

                return;

            default:
                // Save the state so the strand can resume here later
                CompressionConfig__init_Frame PUSH_FRAME = new CompressionConfig__init_Frame();
                PUSH_FRAME._1 = funcReturn;
                PUSH_FRAME.$_self = self;
                PUSH_FRAME._2 = checkcast$result$;
                PUSH_FRAME._3 = $anonType$Func$result$;
                PUSH_FRAME._4 = fromString$result$;
                PUSH_FRAME._5 = $typeDesc$document$1;
                PUSH_FRAME._6 = fromString$result$1;
                PUSH_FRAME._7 = ofInt$result$;
                PUSH_FRAME._8 = fromInt$result$;
                PUSH_FRAME._9 = type$0;
                PUSH_FRAME._10 = fromString$result$2;
                PUSH_FRAME._11 = checkcast$result$1;
                PUSH_FRAME.state = state;
                // Pushes at the current index, then advances it, so the next resume reads this
                // frame.
                $ballerinaStrand.frames[$ballerinaStrand.resumeIndex++] = PUSH_FRAME;
        }

    }

    /**
     * The record type is set before $init runs, and each instance uses its own Scheduler(4, false)
     * and Strand.
     */
    public CompressionConfig(BType type) {
        super(type);
        Scheduler scheduler = new Scheduler(4, false);
        $init(new Strand(scheduler), this);

    }
}
