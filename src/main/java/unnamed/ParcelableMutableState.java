/*
 * Holds one observable value inside the snapshot system. The state field heads a chain of
 * TimestampedSample records, each tagged with a snapshot id, and reads and writes pick records
 * through SyncRegistry. Writes are skipped when the mutation policy judges the new value
 * equivalent to the current one. The object can also be written to an Android Parcel as the value
 * followed by a small integer code for its policy.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableMutableState extends AtomicFlags2 implements Parcelable, BuildableFactory
{
    public static final Parcelable.Creator<ParcelableMutableState> CREATOR = new StateCreator(0);
    /**
     * Decides when two values count as the same; setValue, merge and the parcel code all depend on
     * it.
     */
    public final MutationPolicy policy;
    /**
     * Head record of the chain; restore replaces it wholesale.
     */
    public TimestampedSample state;
    
    @Override
    public final void restore(final TimedNode timedNode) {
        this.state = (TimestampedSample)timedNode;
    }
    
    @Override
    public final TimedNode getRecord() {
        return (TimedNode)this.state;
    }
    
    @Override
    public final int describeContents() {
        return 0;
    }
    
    @Override
    public final MutationPolicy build() {
        return this.policy;
    }
    
    @Override
    public final TimedNode merge(final TimedNode timedNode, final TimedNode timedNode2, final TimedNode timedNode3) {
        // The second and third records are compared; the first argument is ignored.
        final Object value = ((TimestampedSample)timedNode2).value;
        final Object value2 = ((TimestampedSample)timedNode3).value;
        final MutationPolicy policy = this.policy;
        // Equivalent incoming values resolve the conflict in favour of the second record;
        // otherwise null is returned and the values are left unmerged.
        if (policy.equivalent(value, value2)) {
            return timedNode2;
        }
        return null;
    }
    
    @Override
    public final Object getValue() {
        // Returns the value from whichever record SyncRegistry selects for this object in the
        // current snapshot.
        return ((TimestampedSample)SyncRegistry.readRecord(this.state, this)).value;
    }
    
    @Override
    public final void setValue(final Object value) {
        final TimestampedSample state = (TimestampedSample)SyncRegistry.current(this.state);
        // A value the policy deems equivalent causes no write and no notification.
        if (!this.policy.equivalent(state.value, value)) {
            final TimestampedSample state2 = this.state;
            final Snapshot h;
            // Taking the snapshot and writing the record under the same lock means both steps see
            // the same snapshot.
            synchronized (SyncRegistry.LOCK) {
                h = SyncRegistry.currentSnapshot();
                ((TimestampedSample)SyncRegistry.writableRecord(state2, this, h, state)).value = value;
            }
            // Notification is sent after the lock has been released.
            SyncRegistry.notifyWrite(h, this);
        }
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("MutableState(value=");
        sb.append(((TimestampedSample)SyncRegistry.current(this.state)).value);
        sb.append(")@");
        // Appends the identity-based hashCode, which tells apart two states holding equal values.
        sb.append(this.hashCode());
        return sb.toString();
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeValue(this.getValue());
        final LayoutBoundsManager neverEqual = LayoutBoundsManager.NEVER_EQUAL;
        final MutationPolicy policy = this.policy;
        // Policy codes are NEVER_EQUAL 0, STRUCTURAL_EQUALITY 1 and LoaderJsDefaults.fourthVariant
        // 2.
        final boolean equals = policy.equals(neverEqual);
        int i = 1;
        if (equals) {
            i = 0;
        }
        else if (!policy.equals(LayoutBoundsManager.STRUCTURAL_EQUALITY)) {
            if (policy.equals(LoaderJsDefaults.fourthVariant)) {
                i = 2;
            }
            else {
                // Any other policy ends here without writing the int, although the value has
                // already been written.
                Logger7.throwIllegalState("Only known types of MutableState's SnapshotMutationPolicy are supported");
                return;
            }
        }
        parcel.writeInt(i);
    }
    
    public ParcelableMutableState(final Object o, final MutationPolicy policy) {
        this.policy = policy;
        final Snapshot h = SyncRegistry.currentSnapshot();
        // The first record takes the current snapshot's id.
        final TimestampedSample state = new TimestampedSample(h.getId(), o);
        if (!(h instanceof GlobalSnapshotImpl)) {
            // Outside the global snapshot, a second record with id 1 and the same value is linked
            // behind the first.
            state.next = new TimestampedSample(1L, o);
        }
        this.state = state;
    }
}
