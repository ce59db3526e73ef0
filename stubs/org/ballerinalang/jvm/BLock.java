// Stand-in for the runtime: a field lock. The stand-in strand never yields, so a lock is simply taken.
package org.ballerinalang.jvm;

import java.util.concurrent.locks.ReentrantLock;
import org.ballerinalang.jvm.scheduling.Strand;

public class BLock {
    private final ReentrantLock lock = new ReentrantLock();

    public void lock(Strand strand) {
        lock.lock();
    }

    public void unlock() {
        lock.unlock();
    }
}
