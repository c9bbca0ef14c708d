/*
 * Walks a GroupTable's records from a start index up to an end index, giving a GroupEntry for
 * each. It records the table's version when created and reports concurrent modification through
 * TableErrors if the table is being written at creation or its version changes before a later next
 * call. The collection it serves is read-only.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public final class RecordIterator implements Iterator, KMappedMarker {
    public final GroupTable table;
    public final int end;
    public int current;
    public final int version;

    public RecordIterator(GroupTable recordChanger, int startBase, int endBase) {
        this.table = recordChanger;
        this.end = endBase;
        this.current = startBase;
        // Snapshot compared on every next call, and handed to each GroupEntry.
        this.version = recordChanger.version;
        if (recordChanger.writing) {
            TableErrors.concurrentModification();
        }
    }

    @Override
    public final boolean hasNext() {
        // Stops when the index reaches end; next itself does not check this bound.
        return this.current < this.end;
    }

    @Override
    public final Object next() {
        GroupTable changer = this.table;
        int epoch = changer.version;
        int expected = this.version;
        if (epoch != expected) {
            TableErrors.concurrentModification();
        }
        // For example, at record 4 with groups[23] = 3, the next index becomes 7.
        int idx = this.current;
        // each record spans 5 ints; slot 3 holds the offset to the next record
        this.current = idx + changer.groups[idx * 5 + 3];
        return new GroupEntry(changer, idx, expected);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
