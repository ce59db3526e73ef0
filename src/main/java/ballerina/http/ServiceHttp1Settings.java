/*
 * Fills a ServiceHttp1Settings map with two defaults, keepAlive and maxPipelinedRequests. The
 * constructor creates a new strand and calls $init, which runs the same resumable init pattern as
 * the sibling records. It pops a ServiceHttp1Settings__init_Frame when resumeIndex is positive,
 * does the stores in state 0, and pushes a frame for any state outside 0 to 5.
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

public class ServiceHttp1Settings extends MapValueImpl implements MapValue {

    public static void ServiceHttp1Settings__init_(Strand strand, MapValue mapValue) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand throws before either field is stored.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object obj = null;
        Object obj1 = null;
        String str = null;
        MapValue map = null;
        String str1 = null;
        long num = 0L;
        MapValue map1 = null;
        String str2 = null;
        Object obj2 = null;
        int state = 0;
        // Resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // The index is pre-decremented, which matches the push in the default branch that
            // writes first and then increments.
            ServiceHttp1Settings__init_Frame frame = (ServiceHttp1Settings__init_Frame) strand.frames[--strand.resumeIndex];
            mapValue = frame.$_self;
            obj = frame._2;
            obj1 = frame._3;
            str = frame._4;
            map = frame._5;
            str1 = frame._6;
            num = frame._7;
            map1 = frame._8;
            str2 = frame._9;
            obj2 = frame._10;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                String keepAlive = "AUTO";
                Set keepAliveValues = new LinkedHashSet<>();
                keepAliveValues.add("AUTO");
                // keepAlive is cast to a finite type whose only allowed value is "AUTO". The
                // literal "AUTO" is in that set, so the check passes and the string is stored.
                MapUtils.handleMapStore(mapValue, "keepAlive", TypeChecker.checkCast(keepAlive, new BFiniteType("$anonType$165", keepAliveValues)));
                // Defaults the pipelined request limit to 10.
                MapUtils.handleMapStore(mapValue, "maxPipelinedRequests", 10L);
            // State 0 falls through to this return, and states 1 to 5 return without storing.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return;
            // Only a restored frame can bring a state outside 0 to 5 here.
            default:
                // Save the locals so the strand can resume here later
                ServiceHttp1Settings__init_Frame frame = new ServiceHttp1Settings__init_Frame();
                frame._1 = result;
                frame.$_self = mapValue;
                frame._2 = obj;
                frame._3 = obj1;
                frame._4 = str;
                frame._5 = map;
                frame._6 = str1;
                frame._7 = num;
                frame._8 = map1;
                frame._9 = str2;
                frame._10 = obj2;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }

    public ServiceHttp1Settings(BType type) {
        super(type);
        // A fresh strand per instance means resumeIndex handling never involves another caller's
        // frames.
        Strand strand = new Strand(new Scheduler(4, false));
        ServiceHttp1Settings.$init(strand, this);
    }

    public static void $init(Strand strand, MapValue mapValue) {
        ServiceHttp1Settings.ServiceHttp1Settings__init_(strand, mapValue);
    }
}
