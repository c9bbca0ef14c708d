/*
 * Holds a size limit, a Comparable limit and a map of keys to evaluations, and compute narrows the
 * limit against that map. compute walks the entries in sorted order, evaluating each and counting
 * distinct value keys, and picks the key where the count first reaches maxSize, or else the last
 * key whose evaluation gave a holder. It returns a new instance; equals and hashCode use all three
 * fields.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UniqueLimit implements ValueContent {
    public final int maxSize;
    public final Comparable limit;
    public final Map group;

    public UniqueLimit(int n, Comparable comparable, Map map) {
        this.maxSize = n;
        this.limit = comparable;
        this.group = map;
    }

    @Override
    public final ValueContent normalize() {
        return this;
    }

    @Override
    public final ValueContent compute() {
        // The walk below follows the order given by ValueComparator(2).
        List list = CollectionUtils2.sortedWith(MapBuilders.pairsToList(this.group), new ValueComparator(2));
        Set linkedHashSet = new LinkedHashSet<>();
        Pair2 firstPair = (Pair2) CollectionsKt.firstOrNull(list);
        // object starts at the first key, so it is non-null for any non-empty group even if no
        // evaluation yields a holder.
        Comparable object = firstPair != null ? (Comparable) firstPair.first : null;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Pair2 pair = (Pair2) iterator.next();
            Comparable comparable2 = (Comparable) pair.first;
            Evaluation evaluation = (Evaluation) pair.second;
            if (evaluation == null) {
                evaluation = null;
            }
            ValueHolder valueHolder = evaluation != null ? evaluation.evaluate() : null;
            if (valueHolder == null) continue;
            // Keys go into a set, so a key already seen adds nothing. Example, maxSize 3 with
            // a→{x,y}, b→{y}, c→{z}: size goes 2, 2, 3, so the walk stops at c.
            linkedHashSet.addAll((Collection) valueHolder.values.keySet());
            // A maxSize of 0 or less stops at the first entry that yields a holder.
            if (linkedHashSet.size() >= this.maxSize) {
                object = comparable2;
                break;
            }
            object = comparable2;
        }
        Comparable object2 = this.limit;
        // For an empty group, the existing limit is kept as is; otherwise both are combined with
        // ComparatorFactory.merge.
        if (object == null) {
            object = object2;
        } else if (object2 != null) {
            object = ComparatorFactory.merge(object, object2);
        }
        return new UniqueLimit(this.maxSize, object, Ac4Util.copyOf(object, this.group));
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof UniqueLimit)) return false;
        UniqueLimit other = (UniqueLimit) object;
        if (this.maxSize != other.maxSize) return false;
        if (!StringUtils3.equal(this.limit, other.limit)) return false;
        if (!StringUtils3.equal(this.group, other.group)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int n = Integer.hashCode(this.maxSize) * 31;
        Comparable comparable = this.limit;
        int n2 = comparable == null ? 0 : comparable.hashCode();
        return (n + n2) * 31 + this.group.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        // Empty means no limit and no group entries; maxSize is ignored.
        if (this.limit != null) return false;
        if (!this.group.isEmpty()) return false;
        return true;
    }

    @Override
    public final String toString() {
        return "UniqueLimit(n=" + this.maxSize + ", limit=" + this.limit + ", group=" + this.group + ")";
    }
}
