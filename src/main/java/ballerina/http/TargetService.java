package ballerina.http;

import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Record value for one target of a load-balancing or failover client: its url and socket settings.
 */
public class TargetService extends MapValueImpl implements MapValue {

    public TargetService(BType type) {
        super(type);
        $init(new Strand(new Scheduler(4, false)), this);
    }

    public static void $init(Strand strand, MapValue mapValue) {
        MapUtils.handleMapStore(mapValue, "url", "");
        MapUtils.handleMapStore(mapValue, "secureSocket", null);
    }
}
