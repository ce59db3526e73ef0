/*
 * Builds a record filled with the HTTP/1.1 defaults: keepAlive and chunking both "AUTO", and proxy
 * nil. The constructor fills them right after super(type), on a strand with its own new scheduler,
 * and $init can refill any other map with the same three entries.
 */
package ballerina.http;

import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Record value for the client's HTTP/1.1 settings.
 */
public class Http1Settings extends MapValueImpl implements MapValue {

    public Http1Settings(BType type) {
        super(type);
        $init(new Strand(new Scheduler(4, false)), this);
    }

    public static void $init(Strand strand, MapValue mapValue) {
        MapUtils.handleMapStore(mapValue, "keepAlive", "AUTO");
        MapUtils.handleMapStore(mapValue, "chunking", "AUTO");
        MapUtils.handleMapStore(mapValue, "proxy", null);
    }
}
