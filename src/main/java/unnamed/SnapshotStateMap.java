/*
 * Implements java.util.Map over snapshot state. The contents sit in a chain of SnapshotStateRecord
 * objects, each holding a MapHolder and a writeCount, and SyncRegistry picks the record that fits
 * the current snapshot. Reads resolve that record through getReadable. Writes copy the current
 * MapHolder into a builder, apply the change and stop if the result is equivalent. Otherwise they
 * store the new holder in a writable record through compareAndSet, retrying when writeCount moved
 * meanwhile, then call SyncRegistry.notifyChanged. The entry, key and value views are built once
 * over this map.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class SnapshotStateMap implements StateRecordHolder, Map, CompositeListener {
    public final EntrySetView3 entriesView = new EntrySetView3(this);
    public final KeySetView keysView = new KeySetView(this);
    /**
     * Head of the record chain; assign replaces it, getFirstStateRecord returns it, and every read
     * and write starts from it.
     */
    public SnapshotStateRecord stateRecord;
    public final ValuesView valuesView = new ValuesView(this);

    public SnapshotStateMap() {
        MapHolder mapHolder = MapHolder.EMPTY;
        Snapshot currentSnapshot = SyncRegistry.currentSnapshot();
        SnapshotStateRecord snapshotStateMap = new SnapshotStateRecord(currentSnapshot.getId(), mapHolder);
        // Outside the global snapshot a second record with id 1 and the same empty map is chained
        // behind the first, so the chain does not hold only a record tied to the creating
        // snapshot.
        if (!(currentSnapshot instanceof GlobalSnapshotImpl)) {
            snapshotStateMap.next = new SnapshotStateRecord(1L, mapHolder);
        }
        this.stateRecord = snapshotStateMap;
    }

    public final SnapshotStateRecord getReadable() {
        return (SnapshotStateRecord) SyncRegistry.readable(this.stateRecord, this);
    }

    /**
     * Stores the new map only if no write happened since writeCount was read. With an expected
     * count of 3 and a record still at 3, the map is stored and the count becomes 4. If another
     * write already made it 4, nothing changes and false makes the caller retry.
     */
    public static boolean compareAndSet(SnapshotStateRecord snapshotStateRecord, int i, MapHolder mapHolder) {
        Object obj = LocaleUtils.writeLock;
        synchronized (obj) {
            if (snapshotStateRecord.writeCount == i) {
                snapshotStateRecord.map = mapHolder;
                snapshotStateRecord.writeCount++;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void assign(TimedNode timedNode) {
        this.stateRecord = (SnapshotStateRecord) timedNode;
    }

    @Override
    public final void clear() {
        MapHolder build = MapHolder.EMPTY;
        SnapshotStateRecord snapshotStateRecord = (SnapshotStateRecord) SyncRegistry.current(this.stateRecord);
        // The reference check means a map that is already EMPTY is neither written nor reported as
        // changed; otherwise the write happens without comparing writeCount.
        if (build != snapshotStateRecord.map) {
            SnapshotStateRecord snapshotStateRecord2 = this.stateRecord;
            Snapshot current;
            synchronized (SyncRegistry.lock) {
                current = SyncRegistry.currentSnapshot();
                SnapshotStateRecord snapshotStateRecord3 = (SnapshotStateRecord) SyncRegistry.writable(snapshotStateRecord2, this, current);
                Object obj = LocaleUtils.writeLock;
                synchronized (obj) {
                    snapshotStateRecord3.map = build;
                    snapshotStateRecord3.writeCount++;
                }
            }
            // Change notification happens outside SyncRegistry.lock, after the record has been
            // written.
            SyncRegistry.notifyChanged(current, this);
        }
    }

    @Override
    public final boolean containsKey(Object obj) {
        return getReadable().map.containsKey(obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        return getReadable().map.containsValue(obj);
    }

    @Override
    public final Set entrySet() {
        return this.entriesView;
    }

    @Override
    public final Object get(Object obj) {
        return getReadable().map.get(obj);
    }

    @Override
    public final TimedNode getFirstStateRecord() {
        return this.stateRecord;
    }

    @Override
    public final boolean isEmpty() {
        return getReadable().map.isEmpty();
    }

    @Override
    public final Set keySet() {
        return this.keysView;
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        boolean z;
        MapHolder mapHolder;
        PersistentHashMapBuilder builder;
        Object put;
        MapHolder build;
        int i;
        SnapshotStateRecord record;
        Snapshot snapshot;
        do {
            Object obj4 = LocaleUtils.writeLock;
            // Reading map and writeCount under the same writeLock that compareAndSet uses keeps
            // the pair consistent, so the count matches the map the change is built on.
            synchronized (obj4) {
                record = (SnapshotStateRecord) SyncRegistry.current(this.stateRecord);
                mapHolder = record.map;
                i = record.writeCount;
            }
            builder = mapHolder.toBuilder();
            put = builder.put(obj, obj2);
            build = builder.build();
            // An unchanged result returns the builder's put result without touching any record or
            // sending a notification.
            if (StringUtils3.isEquivalent(build, mapHolder)) {
                return put;
            }
            SnapshotStateRecord snapshotStateRecord = this.stateRecord;
            synchronized (SyncRegistry.lock) {
                snapshot = SyncRegistry.currentSnapshot();
                // writable hands back the record this snapshot may change; compareAndSet fails if
                // writeCount moved after the read above, and the loop then rebuilds from the newer
                // map.
                z = compareAndSet((SnapshotStateRecord) SyncRegistry.writable(snapshotStateRecord, this, snapshot), i, build);
            }
            SyncRegistry.notifyChanged(snapshot, this);
        } while (!z);
        return put;
    }

    @Override
    public final void putAll(Map map) {
        boolean z;
        MapHolder mapHolder;
        PersistentHashMapBuilder builder;
        MapHolder build;
        int i;
        SnapshotStateRecord record;
        Snapshot snapshot;
        do {
            Object obj2 = LocaleUtils.writeLock;
            synchronized (obj2) {
                record = (SnapshotStateRecord) SyncRegistry.current(this.stateRecord);
                mapHolder = record.map;
                i = record.writeCount;
            }
            builder = mapHolder.toBuilder();
            // Same copy, change and retry scheme as put, with every entry of the argument applied
            // in one builder, so one successful write and notification cover them all.
            builder.putAll(map);
            build = builder.build();
            if (StringUtils3.isEquivalent(build, mapHolder)) {
                return;
            }
            SnapshotStateRecord snapshotStateRecord = this.stateRecord;
            synchronized (SyncRegistry.lock) {
                snapshot = SyncRegistry.currentSnapshot();
                z = compareAndSet((SnapshotStateRecord) SyncRegistry.writable(snapshotStateRecord, this, snapshot), i, build);
            }
            SyncRegistry.notifyChanged(snapshot, this);
        } while (!z);
    }

    @Override
    public final Object remove(Object obj) {
        boolean z;
        MapHolder mapHolder;
        PersistentHashMapBuilder builder;
        Object remove;
        MapHolder build;
        int i;
        SnapshotStateRecord record;
        Snapshot snapshot;
        do {
            Object obj3 = LocaleUtils.writeLock;
            synchronized (obj3) {
                record = (SnapshotStateRecord) SyncRegistry.current(this.stateRecord);
                mapHolder = record.map;
                i = record.writeCount;
            }
            builder = mapHolder.toBuilder();
            remove = builder.remove(obj);
            build = builder.build();
            // Removing an absent key leaves the map equivalent, so the call returns early with the
            // builder's result and no write.
            if (StringUtils3.isEquivalent(build, mapHolder)) {
                return remove;
            }
            SnapshotStateRecord snapshotStateRecord = this.stateRecord;
            synchronized (SyncRegistry.lock) {
                snapshot = SyncRegistry.currentSnapshot();
                z = compareAndSet((SnapshotStateRecord) SyncRegistry.writable(snapshotStateRecord, this, snapshot), i, build);
            }
            SyncRegistry.notifyChanged(snapshot, this);
        } while (!z);
        return remove;
    }

    @Override
    public final int size() {
        return getReadable().map.size();
    }

    @Override
    public final String toString() {
        // Reads the record through SyncRegistry.current rather than getReadable, and appends the
        // identity-based hashCode, since this class does not override hashCode.
        SnapshotStateRecord current = (SnapshotStateRecord) SyncRegistry.current(this.stateRecord);
        StringBuilder append = new StringBuilder("SnapshotStateMap(value=");
        append.append(current.map);
        append.append(")@");
        append.append(hashCode());
        return append.toString();
    }

    @Override
    public final Collection values() {
        return this.valuesView;
    }
}
