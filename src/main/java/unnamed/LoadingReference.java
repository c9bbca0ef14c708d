/*
 * Value reference that stands in for a cache entry while its value loads. Value, weight and
 * activity queries go to delegate, which starts as EMPTY. The load result is published through
 * queue, a settable future, and lock is a Stopwatch that is started when a load begins.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class LoadingReference implements ValueReference {
    public final ValueQueue queue;
    public volatile ValueReference delegate;
    public final Stopwatch lock;

    public LoadingReference() {
        EmptyValueReference empty = ValueReferences.EMPTY;
        this.queue = new ValueQueue();
        this.lock = new Stopwatch();
        this.delegate = empty;
    }

    @Override
    public final ReferenceEntry getEntry() {
        return null;
    }

    @Override
    public final ValueReference copyFor(ReferenceQueue referenceQueue, Object obj, ReferenceEntry referenceEntry) {
        return this;
    }

    @Override
    public final boolean isLoading() {
        return true;
    }

    @Override
    public final boolean isActiveEntry() {
        return this.delegate.isActiveEntry();
    }

    @Override
    public final int getWeight() {
        return this.delegate.getWeight();
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }

    @Override
    public final Object getKey() {
        // Blocks until queue completes, without giving up on interrupts, and returns its value.
        return AppUtils4.getUninterruptibly(this.queue);
    }

    @Override
    public final void notifyNewValue(Object newValue) {
        // A non-null value completes queue. Null instead resets delegate to EMPTY and leaves queue
        // untouched.
        if (newValue != null) {
            this.queue.set(newValue);
        } else {
            this.delegate = ValueReferences.EMPTY;
        }
    }

    public final ListenableFuture transformAsync(Object obj, CompositeAdapter adapter) {
        try {
            this.lock.start();
            // With no old value, the built value completes queue. If queue was already complete,
            // set returns false and an already-finished future holding the value is returned
            // instead.
            if (this.delegate.get() == null) {
                LoadedValue initialNegativeProbe = adapter.buildRequest(obj);
                return this.queue.set(initialNegativeProbe) ? this.queue : AppUtils2.immediateFuture(initialNegativeProbe);
            }
            // These calls throw NullPointerException on a null adapter or obj, and the catch below
            // turns that into a failed future.
            adapter.getClass();
            obj.getClass();
            ListenableFuture immediateFuture = AppUtils2.immediateFuture(adapter.buildRequest(obj));
            return AppUtils2.transform(immediateFuture, new ApplyFunction(0, this), DirectExecutor.INSTANCE);
        } catch (Throwable th) {
            BaseFuture immediateFailedFuture = this.queue.setException(th) ? this.queue : AppUtils2.immediateFailedFuture(th);
            // The interrupt flag is restored after the failure has been recorded.
            if (th instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            return immediateFailedFuture;
        }
    }
}
