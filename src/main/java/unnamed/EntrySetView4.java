/*
 * An entry-set view over a RecordEntry whose asMap values are collections. The size is the backing
 * totalSize, a membership test looks in the collection stored under the entry's key, and both
 * iterator methods return a new EntryIterator over the same backing object.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView4 extends ConfigExtras {
    public final transient RecordEntry backingMap;

    public EntrySetView4(RecordEntry recordEntry) {
        this.backingMap = recordEntry;
    }

    @Override
    public final int size() {
        return this.backingMap.totalSize;
    }

    @Override
    public final boolean contains(Object obj) {
        // Non-entries and keys with no collection give false. A present key also needs the entry's
        // value inside its collection.
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            Collection collection = (Collection) this.backingMap.asMap().get(key);
            return collection != null && collection.contains(value);
        }
        return false;
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        return new EntryIterator(this.backingMap);
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(this.backingMap);
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }
}
