// Stand-in for the runtime: the stand-in runs every call on the caller's thread, so the scheduler holds nothing.
package org.ballerinalang.jvm.scheduling;

public class Scheduler {

    public Scheduler(int workers, boolean immortal) {
    }
}
