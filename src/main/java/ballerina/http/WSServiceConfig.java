/*
 * Fills a WebSocket service configuration map with its default entries when the map is
 * constructed. The constructor passes the new instance to $init on a fresh strand, and $init
 * forwards to WSServiceConfig__init_, which writes five keys through MapUtils.handleMapStore. That
 * init method is resumable: it checks the strand for cancellation, then restores its locals and
 * switch state from a frame popped off strand.frames when strand.resumeIndex is positive, and
 * otherwise starts at state 0. Only state 0 writes entries; it then falls through to case 1 and
 * leaves the switch.
 */
package ballerina.http;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * {@code WSServiceConfig} is the configurations for WebSocket service.
 */
public class WSServiceConfig extends MapValueImpl implements MapValue {

    /**
     * Writes the default entries into self. From state 0, case 0 stores the defaults and falls
     * through into case 1, whose break exits the switch. Cases 3, 4 and 5 also break. Only the
     * default branch pushes a frame of every local onto strand.frames and returns.
     */
    public static void WSServiceConfig__init_(Strand strand,
                                              MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Checked before any store, so a cancelled strand throws and leaves self unchanged.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // These locals are saved and restored as a group; each one is copied to and from the frame
        // field with the matching number.
        ArrayValue array2 = null;
        long number3 = 0L;
        MapValue map4 = null;
        String key5 = null;
        String key6 = null;
        MapValue map7 = null;
        String key8 = null;
        ArrayValue array9 = null;
        long number10 = 0L;
        MapValue map11 = null;
        String key12 = null;
        long number13 = 0L;
        MapValue map14 = null;
        String key15 = null;
        long number16 = 0L;
        MapValue map17 = null;
        String key18 = null;
        Object result19 = null;
        int state = 0;
        // Restore the saved locals when the strand resumes.
        if (strand.resumeIndex > 0) {
            // Pre-decrements resumeIndex, so frames come back in the reverse order of the
            // post-increment push below. The top frame must be a WSServiceConfig__init_Frame, or
            // the cast throws ClassCastException.
            WSServiceConfig__init_Frame frame = (WSServiceConfig__init_Frame) strand.frames[--strand.resumeIndex];
            // This result1 is scoped to the if block; the one used after it is declared again
            // below as null.
            Object result1 = frame._1;
            self = frame.$_self;
            array2 = frame._2;
            number3 = frame._3;
            map4 = frame._4;
            key5 = frame._5;
            key6 = frame._6;
            map7 = frame._7;
            key8 = frame._8;
            array9 = frame._9;
            number10 = frame._10;
            map11 = frame._11;
            key12 = frame._12;
            number13 = frame._13;
            map14 = frame._14;
            key15 = frame._15;
            number16 = frame._16;
            map17 = frame._17;
            key18 = frame._18;
            result19 = frame._19;
            state = frame.state;
        }
        Object result1 = null;
        switch (state) {
            case 0:
                {
                    long length = -1L;
                    // The element type is the union of the Listener type and nil, so each
                    // endpoints entry may hold a Listener or nil.
                    BType[] memberTypes = new BType[2];
                    memberTypes[0] = ___init.$type$Listener;
                    memberTypes[1] = BTypes.typeNull;
                    // Both the array type and the ArrayValue receive -1 here, as they do for
                    // subProtocols below.
                    MapUtils.handleMapStore(self, "endpoints",
                            new ArrayValue(new BArrayType(new BUnionType(memberTypes), -1), length));
                    // Defaults: path is the empty string, and both numeric limits are 0.
                    MapUtils.handleMapStore(self, "path", "");
                    MapUtils.handleMapStore(self, "subProtocols",
                            new ArrayValue(new BArrayType(BTypes.typeString, -1), -1L));
                    MapUtils.handleMapStore(self, "idleTimeoutInSeconds", 0L);
                    MapUtils.handleMapStore(self, "maxFrameSize", 0L);
                    Object ignored = null;
                    int block = 0;
                }
            // Reached by fall-through from case 0; the break goes to the end of the method without
            // saving a frame.
            case 1:
                {
                    int block = 1;
                    int next = 4;
                    break;
                }
            case 2:
                {
                    int block = 2;
                }
            case 3:
                {
                    int block = 3;
                    int next = 4;
                    break;
                }
            case 4:
                {
                    int block = 4;
                    break;
                }
            case 5:
                break;
            default:
                {
                    // Save the locals so the strand can resume here.
                    WSServiceConfig__init_Frame frame = new WSServiceConfig__init_Frame();
                    frame._1 = result1;
                    frame.$_self = self;
                    frame._2 = array2;
                    frame._3 = number3;
                    frame._4 = map4;
                    frame._5 = key5;
                    frame._6 = key6;
                    frame._7 = map7;
                    frame._8 = key8;
                    frame._9 = array9;
                    frame._10 = number10;
                    frame._11 = map11;
                    frame._12 = key12;
                    frame._13 = number13;
                    frame._14 = map14;
                    frame._15 = key15;
                    frame._16 = number16;
                    frame._17 = map17;
                    frame._18 = key18;
                    frame._19 = result19;
                    frame.state = state;
                    // This post-increment push pairs with the pre-decrement pop at the top of the
                    // method.
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }
        int block = 5;
    }

    public static void $init(Strand strand,
                             MapValue self) {
        WSServiceConfig__init_(strand, self);
    }

    /**
     * Runs init at once on a new strand with a new Scheduler(4, false), so a constructed instance
     * already holds the defaults. If that strand reports cancellation, the error propagates out of
     * the constructor.
     */
    public WSServiceConfig(BType type) {
        super(type);
        $init(new Strand(new Scheduler(4, false)),
                WSServiceConfig.this);
    }
}
