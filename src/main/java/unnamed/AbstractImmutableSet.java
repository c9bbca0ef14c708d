/*
 * A read-only set whose size may be known only as a range from getMinSize to getMaxSize, so no
 * exact size is needed to compare it. Every mutator is final and throws
 * UnsupportedOperationException. equals works with any Set: it first rejects when the two size
 * ranges cannot overlap, then checks that each of its own elements is in the other set, and
 * finally uses the match count to decide whether the other set could hold anything extra. sizeOf
 * gives the upper bound for these sets and the plain size() for any other set.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class AbstractImmutableSet extends AbstractSet {
    @Override
    public abstract IteratorBase iterator();

    public abstract int getMaxSize();

    public abstract int getMinSize();

    public static int sizeOf(Set set) {
        return set instanceof AbstractImmutableSet ? ((AbstractImmutableSet) set).getMaxSize() : set.size();
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set set = (Set) obj;
        int otherMax = sizeOf(set);
        // For example, if this set holds at least 5 elements and the other at most 3, they cannot
        // be equal, so no element is visited.
        if (getMinSize() > otherMax) {
            return false;
        }
        int otherMin = set instanceof AbstractImmutableSet ? ((AbstractImmutableSet) set).getMinSize() : set.size();
        if (getMaxSize() < otherMin) {
            return false;
        }
        IteratorBase iterator = iterator();
        int count = 0;
        while (true) {
            LazyIterator lazyIterator = (LazyIterator) iterator;
            if (!lazyIterator.hasNext()) {
                // The elements here are distinct and all were found in the other set, so a count
                // equal to the other set's maximum size means the two sets hold the same elements.
                if (count == otherMax) {
                    return true;
                }
                // The other set holds at least otherMin elements, so it must contain some that
                // were not matched here.
                if (count < otherMin) {
                    return false;
                }
                // The other set may not hold more elements than were matched here.
                int otherCount = 0;
                Iterator otherIterator = set.iterator();
                while (otherIterator.hasNext()) {
                    otherIterator.next();
                    otherCount++;
                    if (otherCount > count) {
                        return false;
                    }
                }
                return true;
            }
            Object element = lazyIterator.next();
            try {
                if (!set.contains(element)) {
                    return false;
                }
                count++;
            } catch (ClassCastException | NullPointerException e) {
                return false;
            }
        }
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }
}
