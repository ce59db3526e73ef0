// Stand-in for the time module: the current time as a Time record.
package ballerina.time;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class timelib {
    public static final BRecordType TIME_TYPE = new BRecordType("Time");

    public static MapValue currentTime(Strand strand) {
        MapValueImpl<String, Object> time = new MapValueImpl<>(TIME_TYPE);
        time.put("time", System.currentTimeMillis());
        time.put("zone", java.util.TimeZone.getDefault().getID());
        return time;
    }
}
