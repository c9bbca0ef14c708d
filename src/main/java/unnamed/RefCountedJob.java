/*
 * Launches a lazy delayed coroutine in the owner's scope and counts itself in the owner's shared
 * signal counter while active. Construction increments the counter before starting the job.
 * release acts only once: it cancels the job, removes this instance from every listener list,
 * drops lists left empty and decrements the counter.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RefCountedJob {
    public final kotlinx.coroutines.Job job;
    public final AtomicBoolean closed;
    public final TimeoutListenerRegistry owner;

    public RefCountedJob(TimeoutListenerRegistry owner, long delayMillis) {
        this.owner = owner;
        this.closed = new AtomicBoolean(false);
        // LAZY start keeps the coroutine from running until the counter has been incremented.
        this.job = kotlinx.coroutines.BuildersKt.launch(owner.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.LAZY, new DelayedCallCoroutine(delayMillis, this, null));
        kotlinx.coroutines.flow.MutableStateFlow signal = owner.signal;

        Object value;
        do {
            value = signal.getValue();
        } while (!signal.compareAndSet(value, ((Number) value).intValue() + 1));

        this.job.start();
    }

    public final void release() {
        // Later calls do nothing, so the counter is never decremented twice for one instance.
        if (this.closed.compareAndSet(false, true)) {
            this.job.cancel(null);
            TimeoutListenerRegistry registry = this.owner;
            // The lists are changed under the registry's lock, with removal first and pruning of
            // emptied entries second.
            synchronized (registry.listeners) {
                for (List list : (Collection<List>) (Collection) registry.listeners.values()) {
                    list.remove(this);
                }

                Iterator iterator = ((Iterable) registry.listeners.entrySet()).iterator();
                while (iterator.hasNext()) {
                    if (((List) ((Map.Entry) iterator.next()).getValue()).isEmpty()) {
                        iterator.remove();
                    }
                }
            }

            kotlinx.coroutines.flow.MutableStateFlow signal = this.owner.signal;

            Object value;
            do {
                value = signal.getValue();
            } while (!signal.compareAndSet(value, ((Number) value).intValue() - 1));
        }
    }
}
