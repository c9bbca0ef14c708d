/*
 * Holds a context, three service sources, a listener list, a cached config, a lock object and an
 * int state. The constructor sets state to 0 and the config to null, and creates the empty list
 * and the lock.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LazyServiceHolder {
    /**
     * CopyOnWriteArrayList lets threads iterate the listeners while others add or remove them,
     * without ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList listeners;
    public final Context context;
    public final ServiceSource tertiarySource;
    public final ServiceSource secondarySource;
    public final ServiceSource primarySource;
    /**
     * Volatile makes a newly stored config visible to other threads.
     */
    public volatile CachedConfig cachedConfig;
    public final Object lock;
    public volatile int state;

    public LazyServiceHolder(Context context, ServiceSource primarySource, ServiceSource secondarySource, ServiceSource tertiarySource) {
        this.state = 0;
        this.listeners = new CopyOnWriteArrayList();
        this.lock = new Object();
        this.cachedConfig = null;
        this.context = context;
        this.primarySource = primarySource;
        this.secondarySource = secondarySource;
        this.tertiarySource = tertiarySource;
    }
}
