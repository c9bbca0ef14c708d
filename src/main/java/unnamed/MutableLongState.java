/*
 * A Parcelable long state whose value lives in a chain of TimedValue records starting at current,
 * with the long kept in each record's timestamp field. Reads and writes go through SyncRegistry
 * and the current snapshot, and setValue and getValue box the long for the generic interfaces.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MutableLongState extends AtomicFlags2 implements Parcelable, BuildableFactory, ValueHolder4, ValueSetter {

    public static final Parcelable.Creator<MutableLongState> CREATOR = new ParcelCreator2(14);
    public TimedValue current;

    public MutableLongState(long value) {
        // The first record carries the current snapshot's id. When that snapshot isn't a
        // GlobalSnapshotImpl, a second record with id 1 and the same value is chained behind it.
        Snapshot global = SyncRegistry.currentSnapshot();
        TimedValue timedValue = new TimedValue(global.getId(), value);
        if (!(global instanceof GlobalSnapshotImpl)) {
            timedValue.previous = new TimedValue(1L, value);
        }
        this.current = timedValue;
    }

    @Override
    public final void setFirst(TimedNode timedNode) {
        this.current = (TimedValue) timedNode;
    }

    @Override
    public final TimedNode getFirst() {
        return this.current;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * Returns IdentityPolicy.STRUCTURAL_EQUALITY.
     */
    @Override
    public final MutationPolicy build() {
        return IdentityPolicy.STRUCTURAL_EQUALITY;
    }

    @Override
    public final TimedNode merge(TimedNode timedNode, TimedNode timedNode2, TimedNode timedNode3) {
        // Returns the second record when it and the third hold the same long, and null otherwise.
        if (((TimedValue) timedNode2).timestamp == ((TimedValue) timedNode3).timestamp) {
            return timedNode2;
        }
        return null;
    }

    @Override
    public final Object getValue() {
        return Long.valueOf(getLongValue());
    }

    public final long getLongValue() {
        return ((TimedValue) SyncRegistry.readable(this.current, this)).timestamp;
    }

    public final void setLongValue(long value) {
        Snapshot snapshot;
        TimedValue timedValue = (TimedValue) SyncRegistry.firstReadable(this.current);
        // An unchanged value returns early, so no writable record is made and no write
        // notification is sent.
        if (timedValue.timestamp == value) {
            return;
        }
        TimedValue current = this.current;
        // The writable record is obtained and updated under SyncRegistry.lock. notifyWrite runs
        // after the lock is released, using the snapshot captured inside it.
        synchronized (SyncRegistry.lock) {
            snapshot = SyncRegistry.currentSnapshot();
            TimedValue writable = (TimedValue) SyncRegistry.writable(current, this, snapshot, timedValue);
            writable.timestamp = value;
        }
        SyncRegistry.notifyWrite(snapshot, this);
    }

    @Override
    public final void setValue(Object obj) {
        // Any Number is accepted and narrowed with longValue, so 2.9 becomes 2; a value that isn't
        // a Number throws ClassCastException.
        setLongValue(((Number) obj).longValue());
    }

    public final String toString() {
        // Uses firstReadable like setLongValue, not the readable lookup that getLongValue uses.
        return "MutableLongState(value=" + ((TimedValue) SyncRegistry.firstReadable(this.current)).timestamp + ")@" + hashCode();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Only the long value is written to the parcel.
        parcel.writeLong(getLongValue());
    }
}
