/*
 * Immutable sorted set backed by a CborItemFactory list and a comparator, and it relies on that
 * list being sorted by the comparator. contains, floor, ceiling, lower and higher binary-search
 * the list, with headIndex and tailIndex turning the search result into cut points. When the other
 * collection uses the same ordering, equals and containsAll walk both sides in step. Otherwise
 * they fall back to checking elements one by one. EMPTY pairs an empty list with natural ordering.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

public final class RegularImmutableSortedSet extends SortedSetBase {
    public static final RegularImmutableSortedSet EMPTY =
            new RegularImmutableSortedSet(CborItemList.EMPTY, NaturalOrdering2.INSTANCE);
    /**
     * The backing list is transient, so default Java serialization does not write it.
     */
    public final transient CborItemFactory elements;

    public RegularImmutableSortedSet(CborItemFactory elements, Comparator comparator) {
        super(comparator);
        this.elements = elements;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        return elements.copyIntoArray(dst);
    }

    @Override
    public final Iterator iterator() {
        // Both iterator methods start a list iterator at index 0, so they visit elements in
        // comparator order.
        return elements.listIterator(0);
    }

    @Override
    public final IteratorBase unmodifiableIterator() {
        return elements.listIterator(0);
    }

    @Override
    public final int getOffset() {
        return elements.getOffset();
    }

    @Override
    public final Object[] internalArray() {
        return elements.internalArray();
    }

    @Override
    public final int getLength() {
        return elements.getLength();
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else {
            boolean equal;
            if (object instanceof Set) {
                Set other = (Set) object;
                // Sets of different sizes are never equal; two empty sets are equal without
                // comparing anything.
                if (this.elements.size() == other.size()) {
                    if (isEmpty()) {
                        return true;
                    }

                    Collection target = other;
                    Comparator myComparator = this.comparator;
                    // With a different ordering, equal sizes plus containing every element of the
                    // other set is enough for equality.
                    if (!OrderingUtils.isSameOrdering(myComparator, target)) {
                        return this.containsAll(other);
                    }

                    // Walks both sets in step; each pair of elements must compare as 0 under this
                    // set's comparator.
                    Iterator theirItr = other.iterator();

                    try {
                        ListIteratorBase ourItr = this.elements.listIterator(0);

                        while(true) {
                            if (ourItr.hasNext()) {
                                Object ours = ourItr.next();
                                Object theirs = theirItr.next();
                                // A null element in the other set, or any pair that does not
                                // compare as 0, ends the walk with false.
                                if (theirs == null || myComparator.compare(ours, theirs) != 0) {
                                    break;
                                }

                                continue;
                            }

                            equal = true;
                            return equal;
                        }
                    } catch (ClassCastException | NoSuchElementException e) {
                        equal = false;
                        return equal;
                    }

                    equal = false;
                    return equal;
                }
            }

            equal = false;
            return equal;
        }
    }

    @Override
    public final Object ceiling(Object paramObj) {
        // tailIndex with inclusive true gives the first element not below the key. If that index
        // equals size, no such element exists and the result is null.
        int tail = this.tailIndex(paramObj, true);
        return tail == this.elements.size() ? null : this.elements.get(tail);

    }

    // Count of elements below the key, or not above it when inclusive.
    public final int headIndex(Object paramObj, boolean paramBoolean) {
        // A null key throws NullPointerException before the search. Example: with elements
        // [10,20,30], key 20 is found at 1 and gives 2 when inclusive, 1 otherwise. Key 25 is not
        // found: the search returns -3 and ~(-3) is 2.
        Objects.requireNonNull(paramObj);
        int i = Collections.binarySearch(this.elements, paramObj, this.comparator);
        return (i >= 0) ? (paramBoolean ? (i + 1) : i) : ~i;
    }

    // Index of the first element not below the key when inclusive, else above it.
    public final int tailIndex(Object paramObj, boolean paramBoolean) {
        // Same search as headIndex, shifted for the tail. With [10,20,30], key 20 gives 1 when
        // inclusive and 2 otherwise; key 25 gives 2 either way.
        Objects.requireNonNull(paramObj);
        int i = Collections.binarySearch(this.elements, paramObj, this.comparator);
        return (i >= 0) ? (paramBoolean ? i : (i + 1)) : ~i;
    }

    @Override
    public final boolean contains(Object paramObject) {
        // A null argument, or one the comparator cannot handle (ClassCastException), gives false
        // instead of an exception.
        if (paramObject != null)
            try {
                return (Collections.binarySearch(this.elements, paramObject, (Comparator)this.comparator) >= 0);
            } catch (ClassCastException classCastException) {}
        return false;
    }

    @Override
    public final boolean containsAll(Collection paramCollection) {
        Collection collection = paramCollection;
        // A ForwardingCollection is unwrapped to its delegate so that the ordering check sees the
        // real collection.
        if (collection instanceof ForwardingCollection)
            collection = ((ForwardingCollection)collection).delegate();
        Comparator comparator2 = this.comparator;
        // The merge walk is used only when both sides share this ordering and the argument has
        // more than one element; everything else goes to the superclass.
        if (OrderingUtils.isSameOrdering(comparator2, collection) && collection.size() > 1) {
            ListIteratorBase listIterator = this.elements.listIterator(0);
            Iterator itr = collection.iterator();
            // If this set is empty, it cannot contain the argument's elements, so the method
            // returns false.
            if (listIterator.hasNext()) {
                Object ourNext = itr.next();
                Object theirNext = listIterator.next();
                try {
                    while (true) {
                        // Despite the names, ourNext holds the argument's current element and
                        // theirNext holds this set's. While this set's element is smaller, this
                        // set advances. When they are equal, the argument advances and true comes
                        // when it runs out. A larger element here means the sought one is missing.
                        int compare = comparator2.compare(theirNext, ourNext);
                        if (compare < 0) {
                            if (listIterator.hasNext()) {
                                theirNext = listIterator.next();
                                continue;
                            }
                            return false;
                        }
                        if (compare == 0) {
                            if (!itr.hasNext())
                                return true;

                            ourNext = itr.next();
                            continue;
                        }
                        return false;
                    }
                } catch (NullPointerException | ClassCastException e) {}
            }
            return false;
        }
        return super.containsAll(collection);
    }

    @Override
    public final Object floor(Object paramObject) {
        // One below the inclusive head count is the index of the greatest element not above the
        // key. With [10,20,30], key 25 gives 2-1=1, which is 20; key 5 gives -1, so the result is
        // null.
        int i = headIndex(paramObject, true) - 1;
        return (i == -1) ? null : this.elements.get(i);
    }

    @Override
    public final Iterator descendingIterator() {
        // Descending order comes from iterating a reversed view of the backing list.
        return this.elements.reverse().listIterator(0);
    }

    @Override
    public final Object first() {
        if (!isEmpty())
            return this.elements.get(0);
        PrebidSdkHelper.throwNoSuchElement();
        return null;
    }

    /**
     * Takes element indexes with the end exclusive: the full range returns this, and an empty or
     * inverted range returns an empty set with the same comparator. For example, subSet(1,3) of
     * [10,20,30] holds 20 and 30.
     */
    public final RegularImmutableSortedSet subSet(int paramInt1, int paramInt2) {
        CborItemFactory cborItemFactory = this.elements;
        if (paramInt1 == 0 && paramInt2 == cborItemFactory.size()) {
            return this;
        } else {
            Comparator comparator = this.comparator;
            return (paramInt1 < paramInt2) ? new RegularImmutableSortedSet(cborItemFactory.subList(paramInt1, paramInt2), comparator) : SortedSetBase.emptyWith(comparator);
        }
    }

    @Override
    public final Object higher(Object paramObj) {
        // Exclusive tailIndex skips an equal element, so the result is the smallest element
        // strictly above the key, or null when none exists.
        int tail = this.tailIndex(paramObj, false);
        return (tail == this.elements.size()) ? null : this.elements.get(tail);

    }

    @Override
    public final Object last() {
        if (!isEmpty()) {
            CborItemFactory cborItemFactory = this.elements;
            return cborItemFactory.get(cborItemFactory.size() - 1);
        }
        PrebidSdkHelper.throwNoSuchElement();
        return null;
    }

    @Override
    public final Object lower(Object paramObject) {
        // Exclusive headIndex minus one is the index of the largest element strictly below the
        // key. With [10,20,30], key 20 gives 1-1=0, which is 10.
        int i = headIndex(paramObject, false) - 1;
        return (i == -1) ? null : this.elements.get(i);
    }

    @Override
    public final int size() {
        return this.elements.size();
    }

    @Override
    public final CborItemFactory getElements() {
        return this.elements;
    }
}
