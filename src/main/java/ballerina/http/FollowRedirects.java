package ballerina.http;

import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Record value for a client's redirect settings: whether to follow redirects, and how many at most.
 */
public class FollowRedirects extends MapValueImpl implements MapValue {

    public FollowRedirects(BType type) {
        super(type);
        $init(new Strand(new Scheduler(4, false)), this);
    }

    public static void $init(Strand strand, MapValue mapValue) {
        MapUtils.handleMapStore(mapValue, "enabled", false);
        MapUtils.handleMapStore(mapValue, "maxCount", 5L);
    }
}
