/*
 * Base for snapshots that each have an id and a root TrackSnapshot. When the id is nonzero, a
 * snapshot pins the lowest id of the root set in SyncRegistry.pinningTable, and the pin handle is
 * kept in writeCount. dispose holds SyncRegistry.lock while it updates SyncRegistry.current
 * through clearReadObserver and then releases the pin through onDisposed.
 */
package unnamed;


import kotlin.jvm.functions.Function1;
public abstract class Snapshot {
    public boolean modified;
    public TrackSnapshot root;
    public long id;
    public int writeCount;

    /**
     * Returns 0 here whatever the writeCount field holds; that field stores the pin handle.
     */
    public int getWriteCount() {
        return 0;
    }
    /** Unsupported */
    public void setWriteCount(int count) {
        throw new IllegalStateException("Updating write count is not supported for this snapshot");
    }

    public static void recycle(Snapshot snapshot) {
        SyncRegistry.pool.setValueNow(snapshot);
    }

    public final void releaseSlot() {
        int i = this.writeCount;
        // A negative handle means nothing is pinned, and resetting it to -1 makes a second release
        // a no-op.
        if (i >= 0) {
            SyncRegistry.release(i);
            this.writeCount = -1;
        }
    }

    public void onDisposed() {
        releaseSlot();
    }

    public Snapshot(long j, TrackSnapshot trackSnapshot) {
        this.root = trackSnapshot;
        this.id = j;
        int handle;
        if (j != 0L) {
            // lowest id in the root set, or this id when the set is empty
            TrackSnapshot invalid = getRoot();
            // Example: with lowerBound 100 and no belowBound, lowerSet with bit 3 set gives 103,
            // and with only upperSet bit 0 set it gives 164.
            long lowest = j;
            long lowerBound = invalid.lowerBound;
            long[] belowBound = invalid.belowBound;
            if (belowBound != null) {
                lowest = belowBound[0];
            } else {
                long lowerSet = invalid.lowerSet;
                if (lowerSet != 0L) {
                    lowest = Long.numberOfTrailingZeros(lowerSet) + lowerBound;
                } else {
                    long upperSet = invalid.upperSet;
                    if (upperSet != 0L) {
                        lowest = Long.numberOfTrailingZeros(upperSet) + lowerBound + 64L;
                    }
                }
            }
            synchronized (SyncRegistry.lock) {
                handle = SyncRegistry.pinningTable.add(lowest);
            }
        } else {
            // Id 0 pins nothing, so later releaseSlot calls do nothing.
            handle = -1;
        }
        this.writeCount = handle;
    }

    public final void dispose() {
        synchronized (SyncRegistry.lock) {
            // clearReadObserver runs before the pin is released, and both run inside the same
            // lock.
            clearReadObserver();
            onDisposed();
        }
    }

    public abstract Function1 getReadObserver();

    public abstract Function1 getWriteObserver();

    public long getId() {
        return this.id;
    }

    public void setId(long j) {
        this.id = j;
    }

    public TrackSnapshot getRoot() {
        return this.root;
    }

    public void setRoot(TrackSnapshot trackSnapshot) {
        this.root = trackSnapshot;
    }

    public abstract boolean isValid();

    public void clearReadObserver() {
        SyncRegistry.current = SyncRegistry.current.withId(getId());
    }

    public abstract void close();

    public abstract void markModified();

    public abstract void apply();

    public abstract void applyMutation(Mutation mutation);

    public abstract void validate();

    public abstract Snapshot takeNestedSnapshot(Function1 function1);
}
