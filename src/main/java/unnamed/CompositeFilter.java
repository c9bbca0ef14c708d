/*
 * Combines several Indexable sources into one, answering lookups from the first source that has a
 * record and iterating over every source's records in list order.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class CompositeFilter implements Indexable {
    public final List filters;

    public CompositeFilter(List list) {
        this.filters = list;
    }

    /**
     * Passes the given sources to ListUtils.asListCopy and keeps the resulting list.
     */
    public CompositeFilter(Indexable... indexableArr) {
        this(ListUtils.asListCopy(indexableArr));
    }

    @Override
    public final boolean containsRecord(ClassId classId) {
        Iterator iterator = this.filters.iterator();
        while (iterator.hasNext()) {
            if (((Indexable) iterator.next()).containsRecord(classId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final RecordInfo getRecord(final ClassId classId) {
        // Each filter is mapped through FilterFunction for this classId and only the first
        // surviving result is taken; null comes back when none remains.
        FilteredSequence filtered = SequenceOps.mapNotNull(new KindedIterable(0, this.filters), new FilterFunction(classId, 0));
        FilteredSequenceIterator iterator = new FilteredSequenceIterator(filtered);
        return (RecordInfo) (!iterator.hasNext() ? null : iterator.next());
    }

    @Override
    public final boolean isEmpty() {
        List list = this.filters;
        // Returns false at the first non-empty member, so an empty list or one holding only empty
        // members yields true.
        if (list == null || !list.isEmpty()) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                if (!((Indexable) iterator.next()).isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        FlattenedSequence flattened = SequenceOps.flatMap(new KindedIterable(0, this.filters), SequenceLambdas.TO_SEQUENCE);
        return new FlattenedSequenceIterator(flattened);
    }
}
