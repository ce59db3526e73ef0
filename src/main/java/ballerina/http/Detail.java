/*
 * Builds a map value whose init writes no keys. The constructor runs $init on a new Strand, which
 * forwards to Detail__init_. That method checks for cancellation, restores a frame if one was
 * saved, and then returns for states 0 to 5 or saves a frame for any other state.
 */
package ballerina.http;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class Detail extends MapValueImpl implements MapValue {

    public static void $init(Strand $ballerinaStrand, MapValue self) {
        Detail.Detail__init_($ballerinaStrand, self);

        return;

    }

    public static void Detail__init_(Strand $ballerinaStrand, MapValue self) {
        $ballerinaStrand.updateChannelDetails(new ChannelDetails[0]);

        // Cancellation still throws here even though no key is written afterwards.
        if ($ballerinaStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object call$result$ = null;
        int state = 0;
        // Resume from the frame saved when the strand was suspended
        if ($ballerinaStrand.resumeIndex > 0) {
            // Pops the latest frame by pre-decrementing resumeIndex.
            Detail__init_Frame POP_FRAME = (Detail__init_Frame) $ballerinaStrand.frames[--$ballerinaStrand.resumeIndex];
            self = POP_FRAME.$_self;
            call$result$ = POP_FRAME._2;
            state = POP_FRAME.state;
        }
        Object funcReturn = null;
        switch (state) {
            // State 0 shares the return with states 1 to 5, so a fresh call stores nothing.
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:

                return;

            default:
                // Save the state so the strand can resume here later
                Detail__init_Frame PUSH_FRAME = new Detail__init_Frame();
                PUSH_FRAME._1 = funcReturn;
                PUSH_FRAME.$_self = self;
                PUSH_FRAME._2 = call$result$;
                PUSH_FRAME.state = state;
                // Pushes at the current index, then advances it.
                $ballerinaStrand.frames[$ballerinaStrand.resumeIndex++] = PUSH_FRAME;
        }

    }

    /**
     * After the record type is set, $init runs on a fresh Scheduler(4, false) and Strand; it adds
     * no entries to the map.
     */
    public Detail(BType type) {
        super(type);
        Scheduler scheduler = new Scheduler(4, false);
        $init(new Strand(scheduler), this);

    }
}
