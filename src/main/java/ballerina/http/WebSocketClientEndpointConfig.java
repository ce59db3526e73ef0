/*
 * Fills a WebSocket client configuration map with seven default entries when the map is
 * constructed. The constructor runs $init on a fresh strand, which forwards to
 * WebSocketClientEndpointConfig__init_. That method checks for cancellation and restores its
 * locals and switch state from a WebSocketClientEndpointConfig__init_Frame when strand.resumeIndex
 * is positive. Otherwise it starts at state 0, stores every default, and falls through to the
 * break in case 1. Its default branch saves all locals into a new frame and pushes that frame onto
 * strand.frames.
 */
package ballerina.http;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * {@code WebSocketClientEndpointConfig} is the configuration for the WebSocket Client.
 */
public class WebSocketClientEndpointConfig extends MapValueImpl implements MapValue {

    /**
     * Uses the same state layout as the service config's init. Case 0 writes the defaults and
     * falls into case 1, which breaks out. Case 2 falls into case 3, which also breaks. Only the
     * default branch saves a frame.
     */
    public static void WebSocketClientEndpointConfig__init_(Strand strand,
                                                            MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Checked before any store, so a cancelled strand throws and self gets none of the
        // defaults.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Each of these locals has a frame field with the same number, from _2 to _26, and is
        // saved and restored with it.
        Object result2 = null;
        Object result3 = null;
        MapValue map4 = null;
        String key5 = null;
        ArrayValue array6 = null;
        long number7 = 0L;
        MapValue map8 = null;
        String key9 = null;
        MapValue map10 = null;
        MapValue map11 = null;
        String key12 = null;
        long number13 = 0L;
        MapValue map14 = null;
        String key15 = null;
        boolean flag16 = false;
        MapValue map17 = null;
        String key18 = null;
        Object result19 = null;
        Object result20 = null;
        MapValue map21 = null;
        String key22 = null;
        long number23 = 0L;
        MapValue map24 = null;
        String key25 = null;
        Object result26 = null;
        int state = 0;
        // Restore the saved locals when the strand resumes.
        if (strand.resumeIndex > 0) {
            // Pre-decrements resumeIndex to take the most recently pushed frame. That frame must
            // be a WebSocketClientEndpointConfig__init_Frame, or the cast throws
            // ClassCastException.
            WebSocketClientEndpointConfig__init_Frame frame = (WebSocketClientEndpointConfig__init_Frame) strand.frames[--strand.resumeIndex];
            // Scoped to the if block; the result1 used afterwards is declared again below as null.
            Object result1 = frame._1;
            self = frame.$_self;
            result2 = frame._2;
            result3 = frame._3;
            map4 = frame._4;
            key5 = frame._5;
            array6 = frame._6;
            number7 = frame._7;
            map8 = frame._8;
            key9 = frame._9;
            map10 = frame._10;
            map11 = frame._11;
            key12 = frame._12;
            number13 = frame._13;
            map14 = frame._14;
            key15 = frame._15;
            flag16 = frame._16;
            map17 = frame._17;
            key18 = frame._18;
            result19 = frame._19;
            result20 = frame._20;
            map21 = frame._21;
            key22 = frame._22;
            number23 = frame._23;
            map24 = frame._24;
            key25 = frame._25;
            result26 = frame._26;
            state = frame.state;
        }
        Object result1 = null;
        switch (state) {
            case 0:
                {
                    // callbackService and secureSocket are stored as null, which is how nil is
                    // held in the map.
                    MapUtils.handleMapStore(self, "callbackService", null);
                    MapUtils.handleMapStore(self, "subProtocols",
                            new ArrayValue(new BArrayType(BTypes.typeString, -1), -1L));
                    // Each instance gets its own new map whose constraint type is string, so no
                    // two configs share a customHeaders map.
                    MapUtils.handleMapStore(self, "customHeaders", new MapValueImpl(new BMapType(BTypes.typeString)));
                    // idleTimeoutInSeconds defaults to -1 here, unlike the 0 that the service
                    // config stores for the same key.
                    MapUtils.handleMapStore(self, "idleTimeoutInSeconds", -1L);
                    // readyOnConnect is the only boolean default, and it starts as true.
                    MapUtils.handleMapStore(self, "readyOnConnect", true);
                    MapUtils.handleMapStore(self, "secureSocket", null);
                    MapUtils.handleMapStore(self, "maxFrameSize", 0L);
                    Object ignored = null;
                    int block = 0;
                }
            // Reached by fall-through from case 0; the break ends the method without pushing a
            // frame.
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
                    WebSocketClientEndpointConfig__init_Frame frame = new WebSocketClientEndpointConfig__init_Frame();
                    frame._1 = result1;
                    frame.$_self = self;
                    frame._2 = result2;
                    frame._3 = result3;
                    frame._4 = map4;
                    frame._5 = key5;
                    frame._6 = array6;
                    frame._7 = number7;
                    frame._8 = map8;
                    frame._9 = key9;
                    frame._10 = map10;
                    frame._11 = map11;
                    frame._12 = key12;
                    frame._13 = number13;
                    frame._14 = map14;
                    frame._15 = key15;
                    frame._16 = flag16;
                    frame._17 = map17;
                    frame._18 = key18;
                    frame._19 = result19;
                    frame._20 = result20;
                    frame._21 = map21;
                    frame._22 = key22;
                    frame._23 = number23;
                    frame._24 = map24;
                    frame._25 = key25;
                    frame._26 = result26;
                    frame.state = state;
                    // This post-increment push is undone by the pre-decrement pop at the top on
                    // the next entry.
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }
        int block = 5;
    }

    public static void $init(Strand strand,
                             MapValue self) {
        WebSocketClientEndpointConfig__init_(strand, self);
    }

    /**
     * The new instance is filled at once on a new strand with a new Scheduler(4, false), so a
     * caller never sees it without its defaults.
     */
    public WebSocketClientEndpointConfig(BType type) {
        super(type);
        $init(new Strand(new Scheduler(4, false)),
                WebSocketClientEndpointConfig.this);
    }
}
