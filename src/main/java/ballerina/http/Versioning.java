/*
 * Creates the versioning record with its defaults already stored: a pattern with major and minor
 * placeholders, and both flags false.
 */
package ballerina.http;

import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Record value for a service's versioning settings.
 */
public class Versioning extends MapValueImpl implements MapValue {

    public Versioning(BType type) {
        super(type);
        // The constructor has no strand, so it makes one on a fresh scheduler only to run $init.
        $init(new Strand(new Scheduler(4, false)), this);
    }

    public static void $init(Strand strand, MapValue mapValue) {
        MapUtils.handleMapStore(mapValue, "pattern", "v{major}.{minor}");
        MapUtils.handleMapStore(mapValue, "allowNoVersion", false);
        MapUtils.handleMapStore(mapValue, "matchMajorVersion", false);
    }
}
