/*
 * Global snapshot that creates nested mutable or read-only snapshots through SyncRegistry,
 * releases itself under SyncRegistry's lock, and advances the registry when initialized.
 * Attaching, detaching and applying are refused: each of those methods throws instead of
 * returning.
 */
package unnamed;


import kotlin.jvm.functions.Function1;
public final class GlobalSnapshotImpl extends AbstractSegment {

    @Override
    public final AbstractSegment takeNestedMutableSnapshot(Function1 function1, Function1 function12) {
        // Both observer functions are paired so the new nested snapshot receives them.
        ObserverPair observers = new ObserverPair(function1, function12);

        return (AbstractSegment) (Snapshot) SyncRegistry.createSnapshot(new SnapshotCreator(observers, 1));
    }

    @Override
    public final void release() {
        // releaseLocked is called only while SyncRegistry.LOCK is held, so release cannot
        // interleave with other registry work guarded by that lock.
        synchronized (SyncRegistry.LOCK) {
            releaseLocked();
        }
    }

    @Override
    public final void attachNested() {
        LocaleUtils.throwUnsupported();
        // Runs only if throwUnsupported returns; throwing null then raises NullPointerException,
        // so the method still cannot return normally.
        throw null;
    }

    @Override
    public final void detachNested() {
        LocaleUtils.throwUnsupported();
        throw null;
    }

    @Override
    public final void notifyInitialized() {
        SyncRegistry.advance();
    }

    @Override
    public final Snapshot takeNestedSnapshot(Function1 function1) {
        ObserverAdapter nestedSnapshotWriteObserver = new ObserverAdapter(2, function1);

        return (NestedReadonlySnapshot) (Snapshot) SyncRegistry.createSnapshot(new SnapshotCreator(nestedSnapshotWriteObserver, 1));
    }

    @Override
    public final ChannelSynchronizer apply() {
        // Per the message, callers move the global state forward through
        // Snapshot.advanceGlobalSnapshot rather than applying it.
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }


    public GlobalSnapshotImpl(long j, TrackSnapshot trackSnapshot, Function1 function1, Function1 function12) {
        super(j, trackSnapshot, function1, function12);
    }
}
