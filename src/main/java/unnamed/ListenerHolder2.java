/*
 * Keeps a weak reference to one listener and a queue of callbacks waiting for it. The queue's own
 * monitor guards both the reference swap and the queue.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** Callbacks queued before a listener is set run once a listener is set. */
public final class ListenerHolder2 {
    public final ArrayList pendingReadyCallbacks = new ArrayList();
    public volatile WeakReference weakListener;

    public final void setListener(Object welredorModule) {
        Iterable callbacks;
        // The reference swap and the snapshot-then-clear of the queue happen under one lock. The
        // callbacks run only after the lock is released.
        synchronized (this.pendingReadyCallbacks) {
            if (welredorModule != null) {
                this.weakListener = new WeakReference(welredorModule);
                callbacks = CollectionsKt.toList(this.pendingReadyCallbacks);
            } else {
                // Passing null clears the listener and discards queued callbacks without running
                // them.
                this.weakListener = null;
                callbacks = EmptyList.INSTANCE;
            }
            this.pendingReadyCallbacks.clear();
        }
        if (welredorModule != null) {
            for (kotlin.jvm.functions.Function1 callback : (Iterable<kotlin.jvm.functions.Function1>) callbacks) {
                callback.invoke(welredorModule);
            }
        }
    }
}
