/*
 * Delivers sets of changes to registered listeners. Pending work sits in an atomic reference.
 * dispatchNotifications takes the head batch off with a compare-and-set, passes it to every
 * listener under the lock, and repeats until nothing is left. register adds the observer to a
 * global registry, and the cancelled flag, read under the same lock, turns dispatching into a
 * no-op.
 */
package unnamed;

import androidx.compose.runtime.snapshots.ObserverHandle;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class NotificationDispatcher {
    public final Function1 factory;

    /**
     * Holds null, a single Set, or a List whose first element is the next Set to deliver.
     */
    public final AtomicReference pendingState;

    public final DispatcherObserver notifier;

    public ObserverHandle subscription;

    public final DispatcherTask timeoutTask;

    public final ObjectVector listeners;

    public final Object lock;

    public ChangeListener activeListener;

    public boolean cancelled;

    public long lastVersion;

    public NotificationDispatcher(Function1 dispatchEvent) {
        this.factory = dispatchEvent;
        this.pendingState = new AtomicReference(null);
        this.notifier = new DispatcherObserver(2, this);
        this.timeoutTask = new DispatcherTask(10, this);
        // The backing array starts with room for 16 listeners; only the first size entries are
        // live.
        this.listeners = new ObjectVector(new ChangeListener[16]);
        this.lock = new Object();
        this.lastVersion = -1L;
    }

    public final boolean dispatchNotifications() {
        boolean isCancelled;
        synchronized (this.lock) {
            isCancelled = this.cancelled;
        }
        if (isCancelled) {
            return false;
        }
        boolean didDispatch = false;
        AtomicReference ref = this.pendingState;
        // With [s1, s2, s3] pending, one pass delivers s1 and leaves [s2, s3]; with [s1, s2] it
        // leaves s2 alone, and with a lone set it leaves null.
        while (true) {
            Object old = ref.get();
            if (old == null) {
                return didDispatch;
            }
            Set events;
            Object newState = null;
            if (old instanceof Set) {
                events = (Set) old;
            } else if (old instanceof List) {
                // the first element holds the events, the rest stays pending
                List listEvents = (List) old;
                events = (Set) listEvents.get(0);
                if (listEvents.size() == 2) {
                    newState = listEvents.get(1);
                } else if (listEvents.size() > 2) {
                    newState = listEvents.subList(1, listEvents.size());
                }
            } else {
                CollectionUtils1.reportError("Unexpected notification");
                throw new kotlin.KotlinNothingValueException();
            }
            boolean swapped = false;
            // Retries only while the reference still holds the same object; if another thread
            // replaced it, the outer loop restarts from the new value instead of overwriting it.
            do {
                if (ref.compareAndSet(old, newState)) {
                    swapped = true;
                    break;
                }
            } while (ref.get() == old);
            if (!swapped) {
                continue;
            }
            // A null head ends dispatching after it has been swapped out.
            if (events == null) {
                return didDispatch;
            }
            synchronized (this.lock) {
                ObjectVector vector = this.listeners;
                Object[] content = vector.content;
                int size = vector.size;
                for (int i = 0; i < size; i++) {
                    // Every listener sees the set even after one reports a change; the result
                    // becomes true if any listener recorded something.
                    didDispatch = ((ChangeListener) content[i]).recordChanges(events) || didDispatch;
                }
            }
        }
    }

    public final void register() {
        DispatcherObserver listener = this.notifier;
        // Advances the global registry, then appends the observer by copying the observer list
        // under the registry lock.
        SyncRegistry.advance(SyncRegistry.current);
        synchronized (SyncRegistry.lock) {
            SyncRegistry.observers = CollectionsKt.plus(SyncRegistry.observers, listener);
        }
        this.subscription = new ObserverHandle(0, listener);
    }
}
