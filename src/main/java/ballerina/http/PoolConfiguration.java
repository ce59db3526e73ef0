/*
 * Creates the connection pool settings record and fills in its defaults during construction. The
 * constructor passes itself to $init, which stores four numeric entries through
 * MapUtils.handleMapStore.
 */
package ballerina.http;

import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Record value for the client connection pool settings; -1 means no limit.
 */
public class PoolConfiguration extends MapValueImpl implements MapValue {

    public PoolConfiguration(BType type) {
        super(type);
        // A new Strand on a new Scheduler is made only for this call. $init never reads its strand
        // argument.
        $init(new Strand(new Scheduler(4, false)), this);
    }

    public static void $init(Strand strand, MapValue mapValue) {
        MapUtils.handleMapStore(mapValue, "maxActiveConnections", -1L);
        MapUtils.handleMapStore(mapValue, "maxIdleConnections", 100L);
        MapUtils.handleMapStore(mapValue, "waitTimeInMillis", 30000L);
        MapUtils.handleMapStore(mapValue, "maxActiveStreamsPerConnection", 50L);
    }
}
