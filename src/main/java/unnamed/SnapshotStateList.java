/*
 * Observable List whose contents live in a chain of StateRecords, each holding an immutable
 * persistent list and a modificationCount. Reads resolve the record for the current snapshot and
 * delegate to its list. Most mutators run one optimistic cycle: under ListKt.lock they read the
 * list and count together, then build the new immutable list with no lock held. Under
 * SnapshotKt.writeLock they then get a writable record and call trySetValue, repeating the cycle
 * while it returns false. clear() writes without retrying, retainAll and indexed addAll delegate
 * to ListKt.mutateBoolean, and a Parcel gets a count followed by the elements.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class SnapshotStateList implements Parcelable, StateObject, List, RandomAccess, ExtendedMarker {
    /**
     * CREATOR must read back the layout that writeToParcel produces: an int count, then that many
     * values.
     */
    public static final Parcelable.Creator<SnapshotStateList> CREATOR = new SnapshotStateListCreator(0);
    /**
     * Start of the record chain; prependRecord pushes onto it, and SnapshotKt.readable and
     * writable resolve records starting from here.
     */
    public StateRecord head;

    public SnapshotStateList(ImmutableListBase entity) {
        Snapshot currentSnapshot = SnapshotKt.currentSnapshot();
        // The first record carries the initial list and the id of the snapshot active at
        // construction.
        StateRecord stateRecord = new StateRecord(currentSnapshot.getId(), entity);
        // Outside the global snapshot a second record with id 1 is chained behind the first one.
        if (!(currentSnapshot instanceof GlobalSnapshot)) {
            stateRecord.next = new StateRecord(1L, entity);
        }
        this.head = stateRecord;
    }

    @Override
    public final void prependRecord(TimedNode stateRecord) {
        // The cast requires every prepended node to be a StateRecord; the old chain stays linked
        // behind it.
        stateRecord.next = this.head;
        this.head = (StateRecord) stateRecord;
    }

    @Override
    public final boolean add(Object obj) {
        boolean trySetValue;
        do {
            int modificationCount;
            ImmutableListBase current;
            // Reading the count and the list in one locked block keeps them a matching pair for
            // the later trySetValue.
            synchronized (ListKt.lock) {
                StateRecord readable = SnapshotKt.readable(this.head);
                modificationCount = readable.modificationCount;
                current = readable.modification;
            }
            // The new list is computed with no lock held, so other writers can proceed meanwhile.
            ImmutableListBase updated = current.append(obj);
            // An unchanged list returns false without writing or notifying.
            if (updated.equals(current)) {
                return false;
            }
            // The head is read before writeLock is taken and is resolved to a writable record for
            // the current snapshot inside it.
            StateRecord stateRecord = this.head;
            Snapshot currentSnapshot;
            synchronized (SnapshotKt.writeLock) {
                currentSnapshot = SnapshotKt.currentSnapshot();
                // A false result restarts the whole cycle from a fresh read, so the change is
                // rebuilt on newer contents.
                trySetValue = ListKt.trySetValue(SnapshotKt.writable(stateRecord, this, currentSnapshot), modificationCount, updated, true);
            }
            // Notification runs after writeLock is released and on every attempt, including one
            // whose trySetValue failed.
            SnapshotKt.notifyChanged(currentSnapshot, this);
        } while (!trySetValue);
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        boolean trySetValue;
        do {
            int modificationCount;
            ImmutableListBase current;
            synchronized (ListKt.lock) {
                StateRecord readable = SnapshotKt.readable(this.head);
                modificationCount = readable.modificationCount;
                current = readable.modification;
            }
            ImmutableListBase updated = current.appendAll(collection);
            // Unlike add, this compares with StringUtils3.isSame; unchanged contents return false.
            if (StringUtils3.isSame(updated, current)) {
                return false;
            }
            StateRecord stateRecord = this.head;
            Snapshot currentSnapshot;
            synchronized (SnapshotKt.writeLock) {
                currentSnapshot = SnapshotKt.currentSnapshot();
                trySetValue = ListKt.trySetValue(SnapshotKt.writable(stateRecord, this, currentSnapshot), modificationCount, updated, true);
            }
            SnapshotKt.notifyChanged(currentSnapshot, this);
        } while (!trySetValue);
        return true;
    }

    @Override
    public final TimedNode getHead() {
        return this.head;
    }

    @Override
    public final void clear() {
        StateRecord stateRecord = this.head;
        Snapshot currentSnapshot;
        // No retry here: the writable record is overwritten unconditionally, with writeLock taken
        // before ListKt.lock.
        synchronized (SnapshotKt.writeLock) {
            currentSnapshot = SnapshotKt.currentSnapshot();
            StateRecord writable = SnapshotKt.writable(stateRecord, this, currentSnapshot);
            synchronized (ListKt.lock) {
                writable.modification = EmptyListHolder.EMPTY;
                // Both counters are bumped even when the list was already empty.
                writable.modificationCount++;
                writable.writeCount++;
            }
        }
        SnapshotKt.notifyChanged(currentSnapshot, this);
    }

    @Override
    public final boolean contains(Object obj) {
        // Each query resolves the snapshot state afresh and forwards to its immutable list.
        return ListKt.getSnapshotState(this).modification.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return ListKt.getSnapshotState(this).modification.containsAll(collection);
    }

    @Override
    public final int describeContents() {
        // Reports no special Parcel contents such as file descriptors.
        return 0;
    }

    @Override
    public final Object get(int i) {
        return ListKt.getSnapshotState(this).modification.get(i);
    }

    @Override
    public final int indexOf(Object obj) {
        return ListKt.getSnapshotState(this).modification.indexOf(obj);
    }

    @Override
    public final boolean isEmpty() {
        return ListKt.getSnapshotState(this).modification.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // Returns the same SnapshotListIterator as listIterator(), starting at index 0.
        return listIterator();
    }

    public final void removeRange(int fromIndex, int toIndex) {
        boolean trySetValue;
        do {
            int modificationCount;
            ImmutableListBase current;
            synchronized (ListKt.lock) {
                StateRecord readable = SnapshotKt.readable(this.head);
                modificationCount = readable.modificationCount;
                current = readable.modification;
            }
            PersistentListBuilder builder = current.builder();
            // Clearing the builder's subList removes the half-open range: removeRange(1, 3) on [a,
            // b, c, d] leaves [a, d]. Equal indices remove nothing and return without writing.
            builder.subList(fromIndex, toIndex).clear();
            ImmutableListBase updated = builder.build();
            if (StringUtils3.isSame(updated, current)) {
                return;
            }
            StateRecord stateRecord = this.head;
            Snapshot currentSnapshot;
            synchronized (SnapshotKt.writeLock) {
                currentSnapshot = SnapshotKt.currentSnapshot();
                trySetValue = ListKt.trySetValue(SnapshotKt.writable(stateRecord, this, currentSnapshot), modificationCount, updated, true);
            }
            SnapshotKt.notifyChanged(currentSnapshot, this);
        } while (!trySetValue);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return ListKt.getSnapshotState(this).modification.lastIndexOf(obj);
    }

    @Override
    public final ListIterator listIterator() {
        return new SnapshotListIterator(this, 0);
    }

    @Override
    public final boolean remove(Object obj) {
        boolean trySetValue;
        do {
            int modificationCount;
            ImmutableListBase current;
            synchronized (ListKt.lock) {
                StateRecord readable = SnapshotKt.readable(this.head);
                modificationCount = readable.modificationCount;
                current = readable.modification;
            }
            // Only the first occurrence is removed, so [a, b, a] becomes [b, a]; an absent element
            // leaves the list unchanged and returns false.
            int indexOf = current.indexOf(obj);
            ImmutableListBase updated = indexOf != -1 ? current.removeAt(indexOf) : current;
            if (updated.equals(current)) {
                return false;
            }
            StateRecord stateRecord = this.head;
            Snapshot currentSnapshot;
            synchronized (SnapshotKt.writeLock) {
                currentSnapshot = SnapshotKt.currentSnapshot();
                trySetValue = ListKt.trySetValue(SnapshotKt.writable(stateRecord, this, currentSnapshot), modificationCount, updated, true);
            }
            SnapshotKt.notifyChanged(currentSnapshot, this);
        } while (!trySetValue);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        boolean trySetValue;
        do {
            int modificationCount;
            ImmutableListBase current;
            synchronized (ListKt.lock) {
                StateRecord readable = SnapshotKt.readable(this.head);
                modificationCount = readable.modificationCount;
                current = readable.modification;
            }
            // The result comes from withOptions with a DispatchFunction3 built over the
            // collection; unchanged contents return false.
            ImmutableListBase updated = current.withOptions(new DispatchFunction3(0, collection));
            if (StringUtils3.isSame(updated, current)) {
                return false;
            }
            StateRecord stateRecord = this.head;
            Snapshot currentSnapshot;
            synchronized (SnapshotKt.writeLock) {
                currentSnapshot = SnapshotKt.currentSnapshot();
                trySetValue = ListKt.trySetValue(SnapshotKt.writable(stateRecord, this, currentSnapshot), modificationCount, updated, true);
            }
            SnapshotKt.notifyChanged(currentSnapshot, this);
        } while (!trySetValue);
        return true;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        // Delegates to ListKt.mutateBoolean with a CollectionPredicate instead of running the
        // retry loop here.
        return ListKt.mutateBoolean(this, new CollectionPredicate(1, collection));
    }

    @Override
    public final Object set(int i, Object obj) {
        // The previous element is read once before the loop, so a bad index throws before any
        // write, and this value is returned even if a retry happens.
        Object obj2 = get(i);
        boolean trySetValue;
        do {
            int modificationCount;
            ImmutableListBase current;
            synchronized (ListKt.lock) {
                StateRecord readable = SnapshotKt.readable(this.head);
                modificationCount = readable.modificationCount;
                current = readable.modification;
            }
            ImmutableListBase updated = current.replaceAt(i, obj);
            if (updated.equals(current)) {
                return obj2;
            }
            StateRecord stateRecord = this.head;
            Snapshot currentSnapshot;
            synchronized (SnapshotKt.writeLock) {
                currentSnapshot = SnapshotKt.currentSnapshot();
                // set passes false as the last trySetValue argument; the other mutators here that
                // call it directly pass true.
                trySetValue = ListKt.trySetValue(SnapshotKt.writable(stateRecord, this, currentSnapshot), modificationCount, updated, false);
            }
            SnapshotKt.notifyChanged(currentSnapshot, this);
        } while (!trySetValue);
        return obj2;
    }

    @Override
    public final int size() {
        return ListKt.getSnapshotState(this).modification.getSize();
    }

    @Override
    public final List subList(int i, int i2) {
        // Allows 0 <= i <= i2 <= size(): on a size of 5, (2, 5) and (5, 5) pass, while (3, 2) or
        // (0, 6) are reported through Failures.illegalArgument.
        if (!(i >= 0 && i <= i2 && i2 <= size())) {
            Failures.illegalArgument("fromIndex or toIndex are out of bounds");
        }
        // The SnapshotSubList receives this list and the two bounds, not the current elements.
        return new SnapshotSubList(this, i, i2);
    }

    @Override
    public final Object[] toArray() {
        return SdkUtils.collectionToArray(this);
    }

    @Override
    public final String toString() {
        StateRecord stateRecord = this.head;
        // Reads through the head record directly and appends Object's identity hash code, since
        // this class does not override hashCode.
        return "SnapshotStateList(value=" + SnapshotKt.readable(stateRecord).modification + ")@" + hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Values go through Parcel.writeValue, so each element must be a type Parcel supports; the
        // flags argument is ignored.
        ImmutableListBase snapshotState = ListKt.getSnapshotState(this).modification;
        int size = snapshotState.getSize();
        parcel.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            parcel.writeValue(snapshotState.get(i2));
        }
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        return SdkUtils.collectionToTypedArray(this, objArr);
    }

    @Override
    public final ListIterator listIterator(int i) {
        // The start index is passed on unchecked; SnapshotListIterator decides what is valid.
        return new SnapshotListIterator(this, i);
    }

    public SnapshotStateList() {
        // Starts from the shared empty list.
        this(EmptyListHolder.EMPTY);
    }

    @Override
    public final void add(int i, Object obj) {
        boolean trySetValue;
        do {
            int modificationCount;
            ImmutableListBase current;
            synchronized (ListKt.lock) {
                StateRecord readable = SnapshotKt.readable(this.head);
                modificationCount = readable.modificationCount;
                current = readable.modification;
            }
            // An unchanged result simply returns, since this overload has no result; checking the
            // index range is left to insertAt.
            ImmutableListBase updated = current.insertAt(i, obj);
            if (updated.equals(current)) {
                return;
            }
            StateRecord stateRecord = this.head;
            Snapshot currentSnapshot;
            synchronized (SnapshotKt.writeLock) {
                currentSnapshot = SnapshotKt.currentSnapshot();
                trySetValue = ListKt.trySetValue(SnapshotKt.writable(stateRecord, this, currentSnapshot), modificationCount, updated, true);
            }
            SnapshotKt.notifyChanged(currentSnapshot, this);
        } while (!trySetValue);
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        // Inserting a collection at an index also goes through ListKt.mutateBoolean, here with an
        // IdCheck holding the index and the collection.
        return ListKt.mutateBoolean(this, new IdCheck(i, collection));
    }

    @Override
    public final Object remove(int i) {
        // The element is read first, so an invalid index fails before any write, and that value is
        // returned even after retries.
        Object obj = get(i);
        boolean trySetValue;
        do {
            int modificationCount;
            ImmutableListBase current;
            synchronized (ListKt.lock) {
                StateRecord readable = SnapshotKt.readable(this.head);
                modificationCount = readable.modificationCount;
                current = readable.modification;
            }
            ImmutableListBase updated = current.removeAt(i);
            if (updated.equals(current)) {
                return obj;
            }
            StateRecord stateRecord = this.head;
            Snapshot currentSnapshot;
            synchronized (SnapshotKt.writeLock) {
                currentSnapshot = SnapshotKt.currentSnapshot();
                trySetValue = ListKt.trySetValue(SnapshotKt.writable(stateRecord, this, currentSnapshot), modificationCount, updated, true);
            }
            SnapshotKt.notifyChanged(currentSnapshot, this);
        } while (!trySetValue);
        return obj;
    }
}
