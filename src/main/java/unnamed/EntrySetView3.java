/*
 * Entry-set view over a SnapshotStateMap. Lookups and removals go through the map, and iteration
 * wraps the entry set of the map's current readable record. retainAll rebuilds the map and commits
 * it with a retry loop. Adding entries through this view is not supported.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.collections.CollectionsKt;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class EntrySetView3 extends EntrySetBase {

    public EntrySetView3(SnapshotStateMap snapshotStateMap) {
        super(snapshotStateMap);
    }

    @Override
    public final boolean add(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        // Both add methods end here, and the throw null that follows means neither ever returns
        // normally.
        LocaleUtils.throwUnsupported();
        throw null;
    }

    @Override
    public final boolean addAll(Collection collection) {
        LocaleUtils.throwUnsupported();
        throw null;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            // Objects carrying KMappedMarker are rejected unless they also carry ExtensibleMarker.
            // A match needs the value stored under the key to equal the entry's value.
            if (!(obj instanceof KMappedMarker) || (obj instanceof ExtensibleMarker)) {
                Map.Entry entry = (Map.Entry) obj;
                return StringUtils3.equalsNullSafe(this.map.get(entry.getKey()), entry.getValue());
            }
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterable iterable = (Iterable) collection;
        // An empty argument counts as contained. Otherwise each element is cast to Map.Entry, so a
        // non-entry element throws ClassCastException, and the first miss returns false.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return true;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            if (!contains((Map.Entry) it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        SnapshotStateMap snapshotStateMap = this.map;
        // The entry iterator is taken from the record that is readable when iterator() is called,
        // and it is passed on together with the map.
        return new EntrySetIterator(snapshotStateMap, ((ObjectSet) snapshotStateMap.getReadable().map.entrySet()).iterator());
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof Map.Entry) {
            // Only the key is used: whatever is stored under it is removed, and true comes back
            // only when remove reported a non-null previous value.
            if (!(obj instanceof KMappedMarker) || (obj instanceof ExtensibleMarker)) {
                if (this.map.remove(((Map.Entry) obj).getKey()) != null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        boolean z = false;
        for (Map.Entry entry : (Iterable<Map.Entry>) collection) {
            // The remove call comes before the OR, so every key is still removed after z has
            // become true.
            if (this.map.remove(entry.getKey()) != null || z) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        Iterable iterable = (Iterable) collection;
        // Retained entries are first copied into a LinkedHashMap. Its capacity comes from
        // capacityFor on the argument's size, with 10 used when the size is unknown and a floor of
        // 16, so membership checks are hash lookups.
        int capacity = CapacityUtils.capacityFor(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Map.Entry entry : (Iterable<Map.Entry>) iterable) {
            linkedHashMap.put(entry.getKey(), entry.getValue());
        }
        SnapshotStateMap snapshotStateMap = this.map;
        boolean changed = false;
        boolean updated;
        // Retries until the new map is written against an unchanged record.
        do {
            MapHolder mapHolder;
            int writeCount;
            // The map and its write count are read together from the same record, and the later
            // update is made against that count.
            synchronized (LocaleUtils.LOCK) {
                SnapshotStateRecord snapshotStateRecord = (SnapshotStateRecord) SyncRegistry.readRecord(snapshotStateMap.firstStateRecord);
                mapHolder = snapshotStateRecord.map;
                writeCount = snapshotStateRecord.writeCount;
            }
            PersistentHashMapBuilder builder = mapHolder.builder();
            Iterator it = snapshotStateMap.entries.iterator();
            while (it.hasNext()) {
                Map.Entry entry2 = (Map.Entry) it.next();
                // An entry survives only if the retained map has its key with an equal value.
                // Every other key is removed from the builder.
                if (linkedHashMap.containsKey(entry2.getKey()) && StringUtils3.equalsNullSafe(linkedHashMap.get(entry2.getKey()), entry2.getValue())) {
                    continue;
                }
                builder.remove(entry2.getKey());
                changed = true;
            }
            MapHolder newMap = builder.build();
            // If nothing was removed, the built map equals the old one and the method returns
            // without writing.
            if (StringUtils3.equalsNullSafe(newMap, mapHolder)) {
                return changed;
            }
            SnapshotStateRecord firstStateRecord = snapshotStateMap.firstStateRecord;
            Snapshot snapshot;
            synchronized (SyncRegistry.lock) {
                snapshot = SyncRegistry.openSnapshot();
                // updated comes from updateRecord, given the write count read earlier. A false
                // result repeats the whole read, rebuild and write cycle.
                updated = SnapshotStateMap.updateRecord((SnapshotStateRecord) SyncRegistry.writeRecord(firstStateRecord, snapshotStateMap, snapshot), writeCount, newMap);
            }
            SyncRegistry.releaseSnapshot(snapshot, snapshotStateMap);
        } while (!updated);
        return changed;
    }
}
