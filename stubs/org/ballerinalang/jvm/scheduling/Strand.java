// Stand-in for the runtime: a synchronous strand. Calls run to their end on the calling thread, so
// it never yields and never blocks on an extern call; the frame stack exists for the generated code.
// A strand carries the invocation context of the request it serves.
package org.ballerinalang.jvm.scheduling;

import java.util.HashMap;
import java.util.Map;
import org.ballerinalang.jvm.values.ChannelDetails;

public class Strand {
    public Object[] frames = new Object[100];
    public int resumeIndex = 0;
    public boolean cancel = false;
    public boolean blockedOnExtern = false;
    public Object returnValue;
    /** The invocation context of the request the strand serves, such as its authenticated principal. */
    public final Map<String, Object> invocationContext = new HashMap<>();

    public Strand(Scheduler scheduler) {
    }

    public void updateChannelDetails(ChannelDetails[] channels) {
    }

    public boolean isYielded() {
        return false;
    }

    public boolean isBlockedOnExtern() {
        return blockedOnExtern;
    }
}
