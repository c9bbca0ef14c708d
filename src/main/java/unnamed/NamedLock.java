/*
 * Gives every instance built with the same name the same ReentrantLock. The lock is looked up or
 * created in the static locksByName map while holding monitor, so two threads cannot create
 * separate locks for one name. With trace set, a HolderObject is also built from the name.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class NamedLock {
    public static final BoundsResolver monitor = new BoundsResolver(0);
    public static final LinkedHashMap<String, ReentrantLock> locksByName = new LinkedHashMap<>();
    public final ReentrantLock lock;
    public final HolderObject tracer;

    public NamedLock(String name, boolean trace) {
        ReentrantLock lock;
        synchronized (monitor) {
            LinkedHashMap<String, ReentrantLock> locksByName = NamedLock.locksByName;
            lock = locksByName.get(name);
            if (lock == null) {
                lock = new ReentrantLock();
                locksByName.put(name, lock);
            }
        }
        this.lock = lock;
        this.tracer = trace ? new HolderObject(name) : null;
    }
}
