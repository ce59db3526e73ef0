/*
 * Fills a map value with default auth cache settings as soon as it is built. The constructor runs
 * the init routine on a fresh strand, and that routine writes four entries into the map passed as
 * self. The routine also follows the strand resume protocol: it restores saved locals from the
 * strand's frame stack when resumeIndex is positive, and pushes a frame when it leaves through the
 * default branch.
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

/**
 * A string-keyed map record; the only entries it writes itself are enabled, capacity,
 * expiryTimeInMillis and evictionFactor.
 */
public class AuthCacheConfig extends MapValueImpl implements org.ballerinalang.jvm.values.MapValue {
    /**
     * The defaults exist only after this runs, and later stores to the same keys replace them.
     */
    public static void AuthCacheConfig__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[]{});
        // Cancellation is checked before any store, so a cancelled strand leaves the map without
        // its defaults.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean enabledValue = false;
        MapValue enabledMap = null;
        String enabledKey = null;
        long capacityValue = 0l;
        MapValue capacityMap = null;
        String capacityKey = null;
        long expirySeconds = 0l;
        long millisPerSecond = 0l;
        long expiryMillis = 0l;
        MapValue expiryMap = null;
        String expiryKey = null;
        double evictionFactor = 0.0;
        MapValue evictionMap = null;
        String evictionKey = null;
        Object returnValue = null;
        int state = 0;
        // Restores the locals when the strand resumes after a yield.
        if (strand.resumeIndex > 0) {
            // resumeIndex is decremented before indexing, so it points at the frame pushed last,
            // which matches the post-increment on save.
            AuthCacheConfig__init_Frame frame = (AuthCacheConfig__init_Frame) strand.frames[--strand.resumeIndex];
            Object frameValue = frame._1;
            self = frame.$_self;
            enabledValue = frame._2;
            enabledMap = frame._3;
            enabledKey = frame._4;
            capacityValue = frame._5;
            capacityMap = frame._6;
            capacityKey = frame._7;
            expirySeconds = frame._8;
            millisPerSecond = frame._9;
            expiryMillis = frame._10;
            expiryMap = frame._11;
            expiryKey = frame._12;
            evictionFactor = frame._13;
            evictionMap = frame._14;
            evictionKey = frame._15;
            returnValue = frame._16;
            state = frame.state;
        }
        Object frameValue = (Object) null;
        // State 0 writes the defaults and falls through cases 1 to 5 to the break, so the
        // frame-saving branch runs only for a state outside 0 to 5.
        switch (state) {
            case 0:
                MapUtils.handleMapStore(self, "enabled", true);
                MapUtils.handleMapStore(self, "capacity", 100l);
                // Expiry is stored in milliseconds, computed as 5 seconds times 1000, which gives
                // 5000.
                MapUtils.handleMapStore(self, "expiryTimeInMillis", 5l * 1000l);
                MapUtils.handleMapStore(self, "evictionFactor", 1.0);
                Object unusedValue = null;
                int block = 0;
            case 1:
                block = 1;
            case 2:
                block = 2;
            case 3:
                block = 3;
            case 4:
                block = 4;
            case 5:
                block = 5;
                break;
            default:
                // Saves the locals so the strand can resume here.
                AuthCacheConfig__init_Frame frame = new AuthCacheConfig__init_Frame();
                frame._1 = frameValue;
                frame.$_self = self;
                frame._2 = enabledValue;
                frame._3 = enabledMap;
                frame._4 = enabledKey;
                frame._5 = capacityValue;
                frame._6 = capacityMap;
                frame._7 = capacityKey;
                frame._8 = expirySeconds;
                frame._9 = millisPerSecond;
                frame._10 = expiryMillis;
                frame._11 = expiryMap;
                frame._12 = expiryKey;
                frame._13 = evictionFactor;
                frame._14 = evictionMap;
                frame._15 = evictionKey;
                frame._16 = returnValue;
                frame.state = state;
                // Pushing here and popping on resume keeps the frames last-in, first-out.
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }

    public AuthCacheConfig(BType type) {
        super(type);
        // Each instance gets its own Strand over a new Scheduler(4, false), so the constructor
        // needs no caller strand to write the defaults.
        $init(new Strand(new Scheduler(4, false)), this);
    }

    public static void $init(Strand strand, MapValue self) {
        AuthCacheConfig__init_(strand, self);
    }
}
