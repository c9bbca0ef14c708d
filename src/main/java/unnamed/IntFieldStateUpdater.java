/*
 * Try-lock on an int field through an atomic updater. tryAcquire succeeds only when the field is
 * 0, atomically setting it to -1. release stores 0 unconditionally, so only the holder should call
 * it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class IntFieldStateUpdater extends MapHelper {
    public final AtomicIntegerFieldUpdater updater;

    public IntFieldStateUpdater(AtomicIntegerFieldUpdater atomicIntegerFieldUpdater) {
        this.updater = atomicIntegerFieldUpdater;
    }

    @Override
    public final boolean tryAcquire(GuardedState state) {
        return this.updater.compareAndSet(state, 0, -1);
    }

    @Override
    public final void release(GuardedState state) {
        this.updater.set(state, 0);
    }
}
