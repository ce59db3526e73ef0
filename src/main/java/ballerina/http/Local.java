/*
 * Builds a map value with a host entry holding an empty string and a port entry holding 0. The
 * constructor creates a new strand on a new scheduler and runs the initializer on it, and the
 * initializer writes both entries through MapUtils.handleMapStore. Like other strand code, the
 * initializer restores its locals from a popped frame when resumeIndex is positive, and it saves a
 * frame for any state outside 0 to 5.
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

public class Local extends MapValueImpl implements MapValue {

    public static void Local__init_(Strand $strand, MapValue $self) {
        $strand.updateChannelDetails(new ChannelDetails[0]);
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        MapValue entry = null;
        String key1 = null;
        long count = 0L;
        MapValue entry1 = null;
        String key2 = null;
        Object val = null;
        int state = 0;
        if ($strand.resumeIndex > 0) {
            Local__init_Frame frame = (Local__init_Frame) $strand.frames[--$strand.resumeIndex];
            Object pending = frame._1;
            $self = frame.$_self;
            key = frame._2;
            entry = frame._3;
            key1 = frame._4;
            count = frame._5;
            entry1 = frame._6;
            key2 = frame._7;
            val = frame._8;
            state = frame.state;
        }
        Object pending = null;
        switch (state) {
            case 0:
                // Both entries are written only in state 0; resuming at states 1 to 5 skips them
                // and returns.
                MapUtils.handleMapStore($self, "host", "");
                MapUtils.handleMapStore($self, "port", 0L);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                Local__init_Frame frame = new Local__init_Frame();
                frame._1 = pending;
                frame.$_self = $self;
                frame._2 = key;
                frame._3 = entry;
                frame._4 = key1;
                frame._5 = count;
                frame._6 = entry1;
                frame._7 = key2;
                frame._8 = val;
                frame.state = state;
                $strand.frames[$strand.resumeIndex++] = frame;
                return;
        }
    }

    public Local(BType type) {
        super(type);
        // The initializer runs inside the constructor, so host and port are already stored when
        // the constructor returns.
        $init(new Strand(new Scheduler(4, false)), this);
    }

    /**
     * Runs the initializer on the given strand and map; the constructor calls it with a new
     * strand.
     */
    public static void $init(Strand $strand, MapValue $self) {
        Local__init_($strand, $self);
    }
}
