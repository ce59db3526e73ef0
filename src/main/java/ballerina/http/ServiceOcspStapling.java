/*
 * Fills a ServiceOcspStapling map with defaults: "enable" is false and both cacheSize and
 * cacheValidityPeriod are 0. The constructor creates a strand and calls $init, which delegates to
 * the resumable init. That init restores a ServiceOcspStapling__init_Frame when resumeIndex is
 * positive, stores in state 0, and saves a frame for states outside 0 to 5.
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

public class ServiceOcspStapling extends MapValueImpl implements MapValue {

    public static void ServiceOcspStapling__init_(Strand strand, MapValue mapValue) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Cancellation is checked before any store, so a cancelled strand leaves all three keys
        // unset.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean enabled = false;
        MapValue map = null;
        String str = null;
        long num = 0L;
        MapValue map1 = null;
        String str1 = null;
        long num1 = 0L;
        MapValue map2 = null;
        String str2 = null;
        Object obj = null;
        int state = 0;
        // Resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // resumeIndex is decremented before reading, so this takes the frame most recently
            // pushed.
            ServiceOcspStapling__init_Frame frame = (ServiceOcspStapling__init_Frame) strand.frames[--strand.resumeIndex];
            mapValue = frame.$_self;
            enabled = frame._2;
            map = frame._3;
            str = frame._4;
            num = frame._5;
            map1 = frame._6;
            str1 = frame._7;
            num1 = frame._8;
            map2 = frame._9;
            str2 = frame._10;
            obj = frame._11;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                // The key written here is "enable".
                MapUtils.handleMapStore(mapValue, "enable", false);
                // The cache size and validity period both default to zero, stored as long values.
                MapUtils.handleMapStore(mapValue, "cacheSize", 0L);
                MapUtils.handleMapStore(mapValue, "cacheValidityPeriod", 0L);
            // Case 0 falls through here. States 1 to 5 return without storing.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return;
            // This branch is reached only when a restored frame carries a state outside 0 to 5.
            default:
                // Save the locals so the strand can resume here later
                ServiceOcspStapling__init_Frame frame = new ServiceOcspStapling__init_Frame();
                frame._1 = result;
                frame.$_self = mapValue;
                frame._2 = enabled;
                frame._3 = map;
                frame._4 = str;
                frame._5 = num;
                frame._6 = map1;
                frame._7 = str1;
                frame._8 = num1;
                frame._9 = map2;
                frame._10 = str2;
                frame._11 = obj;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }

    public ServiceOcspStapling(BType type) {
        super(type);
        // Init runs synchronously on the new strand; the scheduler is not started here.
        Strand strand = new Strand(new Scheduler(4, false));
        ServiceOcspStapling.$init(strand, this);
    }

    public static void $init(Strand strand, MapValue mapValue) {
        ServiceOcspStapling.ServiceOcspStapling__init_(strand, mapValue);
    }
}
