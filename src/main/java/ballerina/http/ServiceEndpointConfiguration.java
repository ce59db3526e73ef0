/*
 * Fills a ServiceEndpointConfiguration map with its default fields. The constructor creates a new
 * strand and calls $init, which delegates to the init method. That method is a resumable state
 * machine. When the strand's resumeIndex is positive, it pops a
 * ServiceEndpointConfiguration__init_Frame, restores the locals and switches on the saved state.
 * State 0 writes the eight defaults, and any state outside 0 to 5 pushes a new frame instead.
 */
package ballerina.http;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class ServiceEndpointConfiguration extends MapValueImpl implements MapValue {

    public static void ServiceEndpointConfiguration__init_(Strand strand, MapValue mapValue) {
        // This runs before the cancel check, so the strand's channel details are replaced even
        // when the call then throws.
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand throws here before any store, so the map gets none of the defaults.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String str = null;
        MapValue map = null;
        String str1 = null;
        MapValue map1 = null;
        MapValue map2 = null;
        String str2 = null;
        Object obj = null;
        Object obj1 = null;
        MapValue map3 = null;
        String str3 = null;
        String str4 = null;
        MapValue map4 = null;
        String str5 = null;
        MapValue map5 = null;
        MapValue map6 = null;
        String str6 = null;
        ArrayValue array = null;
        long num = 0L;
        MapValue map7 = null;
        String str7 = null;
        long num1 = 0L;
        MapValue map8 = null;
        String str8 = null;
        Object obj2 = null;
        Object obj3 = null;
        MapValue map9 = null;
        String str9 = null;
        Object obj4 = null;
        // Every local starts at null or zero and state starts at 0, so a strand with no saved
        // frames goes straight to the default stores.
        int state = 0;
        // Resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // resumeIndex is decremented before the read, and the default branch writes and then
            // increments. Frames therefore form a stack, and the cast requires the top one to
            // belong to this method.
            ServiceEndpointConfiguration__init_Frame frame = (ServiceEndpointConfiguration__init_Frame) strand.frames[--strand.resumeIndex];
            mapValue = frame.$_self;
            str = frame._2;
            map = frame._3;
            str1 = frame._4;
            map1 = frame._5;
            map2 = frame._6;
            str2 = frame._7;
            obj = frame._8;
            obj1 = frame._9;
            map3 = frame._10;
            str3 = frame._11;
            str4 = frame._12;
            map4 = frame._13;
            str5 = frame._14;
            map5 = frame._15;
            map6 = frame._16;
            str6 = frame._17;
            array = frame._18;
            num = frame._19;
            map7 = frame._20;
            str7 = frame._21;
            num1 = frame._22;
            map8 = frame._23;
            str8 = frame._24;
            obj2 = frame._25;
            obj3 = frame._26;
            map9 = frame._27;
            str9 = frame._28;
            obj4 = frame._29;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                MapUtils.handleMapStore(mapValue, "host", "0.0.0.0");
                // The nested record's constructor runs its own init, so its keepAlive and
                // maxPipelinedRequests are already filled when it is stored here.
                MapUtils.handleMapStore(mapValue, "http1Settings", new ServiceHttp1Settings(___init.$type$ServiceHttp1Settings));
                MapUtils.handleMapStore(mapValue, "secureSocket", null);
                MapUtils.handleMapStore(mapValue, "httpVersion", "1.1");
                MapUtils.handleMapStore(mapValue, "requestLimits", new RequestLimits(___init.$type$RequestLimits));
                // Elements may be either a RequestFilter or a ResponseFilter, because the element
                // type is their union.
                MapUtils.handleMapStore(mapValue, "filters", new ArrayValue(new BArrayType(new BUnionType(new BType[]{___init.$type$RequestFilter, ___init.$type$ResponseFilter}), -1), -1L));
                // 120000 milliseconds is 120 seconds.
                MapUtils.handleMapStore(mapValue, "timeoutInMillis", 120000L);
                MapUtils.handleMapStore(mapValue, "server", null);
            // Case 0 falls through to here, so state 0 stores every default and then returns.
            // States 1 to 5 return without storing anything.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return;
            // This is reached only for a state outside 0 to 5. Such a state can come only from a
            // restored frame, since state otherwise stays 0.
            default:
                // Save the locals so the strand can resume here later
                ServiceEndpointConfiguration__init_Frame frame = new ServiceEndpointConfiguration__init_Frame();
                frame._1 = result;
                frame.$_self = mapValue;
                frame._2 = str;
                frame._3 = map;
                frame._4 = str1;
                frame._5 = map1;
                frame._6 = map2;
                frame._7 = str2;
                frame._8 = obj;
                frame._9 = obj1;
                frame._10 = map3;
                frame._11 = str3;
                frame._12 = str4;
                frame._13 = map4;
                frame._14 = str5;
                frame._15 = map5;
                frame._16 = map6;
                frame._17 = str6;
                frame._18 = array;
                frame._19 = num;
                frame._20 = map7;
                frame._21 = str7;
                frame._22 = num1;
                frame._23 = map8;
                frame._24 = str8;
                frame._25 = obj2;
                frame._26 = obj3;
                frame._27 = map9;
                frame._28 = str9;
                frame._29 = obj4;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }

    public ServiceEndpointConfiguration(BType type) {
        super(type);
        // Each instance gets its own strand and scheduler. The scheduler is only built here, and
        // init runs directly on the calling thread.
        Strand strand = new Strand(new Scheduler(4, false));
        ServiceEndpointConfiguration.$init(strand, this);
    }

    /**
     * Lets callers run the same init on a strand they supply.
     */
    public static void $init(Strand strand, MapValue mapValue) {
        ServiceEndpointConfiguration.ServiceEndpointConfiguration__init_(strand, mapValue);
    }
}
