package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The per-key write lock of the disk cache: DiskLruCacheWrapper.put takes it from the locker (counting
 * itself in interestedThreads) and locks it around the write; the locker's release (HolderObject.releaseLock)
 * counts down, unlocks, and returns the entry to the pool once nobody is interested any more.
 */
public final class WriteLock {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}
