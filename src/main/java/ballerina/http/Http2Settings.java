/*
 * Builds a record whose one default, http2PriorKnowledge, is false. The constructor runs $init on
 * a strand with its own new scheduler, so the caller supplies no strand.
 */
package ballerina.http;

import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Record value for the client's HTTP/2 settings.
 */
public class Http2Settings extends MapValueImpl implements MapValue {

    public Http2Settings(BType type) {
        super(type);
        $init(new Strand(new Scheduler(4, false)), this);
    }

    public static void $init(Strand strand, MapValue mapValue) {
        MapUtils.handleMapStore(mapValue, "http2PriorKnowledge", false);
    }
}
