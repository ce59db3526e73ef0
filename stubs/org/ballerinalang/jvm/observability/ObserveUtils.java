// Stand-in for the runtime: observability belongs to the host, so these calls do nothing.
package org.ballerinalang.jvm.observability;

import org.ballerinalang.jvm.scheduling.Strand;

public class ObserveUtils {

    public static void startCallableObservation(Strand strand, String module, String action) {
    }

    public static void stopObservation(Strand strand) {
    }
}
