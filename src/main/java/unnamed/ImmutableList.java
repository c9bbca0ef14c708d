/*
 * Base for read-only random-access lists, with static factories and list operations built on
 * size() and get(i). Most factories check their arrays with AppUtils5.checkNoNullElements and go
 * through createFromArray, which gives the shared ImmutableObjectArray.EMPTY for zero elements.
 * subList and reverse return views or this, and every mutator here throws
 * UnsupportedOperationException. The iterator methods all delegate to listIterator(int).
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    /**
     * Shared iterator returned for every empty list, so iterating an empty list creates no new
     * iterator.
     */
    public static final EmptyMapHolder EMPTY_ITERATOR = new EmptyMapHolder(ImmutableObjectArray.EMPTY, 0);

    public static ImmutableObjectArray ofOne(Object obj) {
        // Each of-factory builds its own fresh array, so no caller holds a reference to the list's
        // elements array.
        Object[] objArr = {obj};
        AppUtils5.checkNoNullElements(1, objArr);
        return createFromArray(1, objArr);
    }

    public static ImmutableObjectArray ofTwo(Object obj, Object obj2) {
        Object[] objArr = {obj, obj2};
        AppUtils5.checkNoNullElements(2, objArr);
        return createFromArray(2, objArr);
    }

    public static ImmutableObjectArray ofThree(Object obj, Object obj2, Object obj3) {
        Object[] objArr = {obj, obj2, obj3};
        AppUtils5.checkNoNullElements(3, objArr);
        return createFromArray(3, objArr);
    }

    public static ImmutableObjectArray createFromArray(int i, Object[] objArr) {
        // A count of 0 returns the shared EMPTY instance instead of a new object.
        if (i == 0) {
            return ImmutableObjectArray.EMPTY;
        }
        return new ImmutableObjectArray(i, objArr);
    }

    public static ArrayBuilder builder() {
        return new ArrayBuilder(4);
    }

    public static ImmutableList copyOf(Iterable iterable) {
        // Throws NullPointerException for a null iterable.
        iterable.getClass();
        // Plain iterables are walked once: no elements gives EMPTY, one gives ofOne, and more go
        // through an ArrayBuilder created with 4.
        if (!(iterable instanceof Collection)) {
            Iterator it = iterable.iterator();
            if (!it.hasNext()) {
                return ImmutableObjectArray.EMPTY;
            }
            Object next = it.next();
            if (!it.hasNext()) {
                return ofOne(next);
            }
            ArrayBuilder arrayBuilder = new ArrayBuilder(4);
            arrayBuilder.add(next);
            while (it.hasNext()) {
                arrayBuilder.add(it.next());
            }
            return arrayBuilder.build();
        }
        return copyOfCollection((Collection) iterable);
    }

    public static ImmutableList copyOfCollection(Collection collection) {
        if (collection instanceof ImmutableCollection) {
            ImmutableList immutableListAsImmutableList = ((ImmutableCollection) collection).asImmutableList();
            // A partial view is copied into a new array-backed list; any other immutable list is
            // returned as is.
            if (immutableListAsImmutableList.isPartialView()) {
                Object[] array = immutableListAsImmutableList.toArray(ImmutableCollection.EMPTY_ARRAY);
                return createFromArray(array.length, array);
            }
            return immutableListAsImmutableList;
        }
        // toArray takes a snapshot, so later changes to the source collection do not show in the
        // result.
        Object[] array2 = collection.toArray();
        AppUtils5.checkNoNullElements(array2.length, array2);
        return createFromArray(array2.length, array2);
    }

    public static ImmutableObjectArray copyOfArray(Object[] objArr) {
        int length = objArr.length;
        if (length == 0) {
            return ImmutableObjectArray.EMPTY;
        }
        // Cloned so that later writes to the caller's array cannot change the list.
        Object[] objArrClone = (Object[]) objArr.clone();
        AppUtils5.checkNoNullElements(objArrClone.length, objArrClone);
        return createFromArray(objArrClone.length, objArrClone);
    }

    public static ImmutableObjectArray ofLongs(Long l, Long l2, Long l3, Long l4, Long l5) {
        Object[] objArr = {l, l2, l3, l4, l5};
        AppUtils5.checkNoNullElements(5, objArr);
        return createFromArray(5, objArr);
    }

    public ImmutableList reverse() {
        // A list of 0 or 1 elements is its own reverse.
        if (size() <= 1) {
            return this;
        }
        return new ReverseList(this);
    }

    @Override
    public ImmutableList subList(int i, int i2) {
        // Requires 0 <= i <= i2 <= size(). For size 5, subList(1, 4) gives a view from index 1
        // with length 3, subList(0, 5) returns this and subList(2, 2) returns EMPTY.
        com.google.common.base.Preconditions.checkPositionIndexes(i, i2, size());
        int i3 = i2 - i;
        return i3 == size() ? this : i3 == 0 ? ImmutableObjectArray.EMPTY : new SubListView(this, i, i3);
    }

    @Override
    public final ImmutableList asImmutableList() {
        return this;
    }

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int copyIntoArray(int i, Object[] objArr) {
        // Copies the elements into objArr from index i and returns the next free index; size 3
        // copied at i = 2 fills indexes 2 to 4 and returns 5.
        int size = size();
        for (int i2 = 0; i2 < size; i2++) {
            objArr[i + i2] = get(i2);
        }
        return i + size;
    }

    @Override
    public boolean contains(Object obj) {
        // Goes through indexOf, so null is never reported as contained.
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            if (size != list.size()) {
                return false;
            }
            // Random-access lists are compared by index; other lists by walking both iterators,
            // ending with a check that the other list has no extra element.
            if (list instanceof RandomAccess) {
                for (int i = 0; i < size; i++) {
                    if (!Objects.equals(get(i), list.get(i))) {
                        return false;
                    }
                }
                return true;
            }
            Iterator it = iterator();
            Iterator it2 = list.iterator();
            while (it.hasNext()) {
                if (!it2.hasNext() || !Objects.equals(it.next(), it2.next())) {
                    return false;
                }
            }
            return !it2.hasNext();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int iHashCode = 1;
        for (int i = 0; i < size; i++) {
            // Same formula as java.util.List: start at 1, then h = 31*h + element hash, since
            // ~(~x) is x. For a one-element list [a] this gives 31 + a.hashCode().
            iHashCode = ~(~((iHashCode * 31) + get(i).hashCode()));
        }
        return iHashCode;
    }

    @Override
    public int indexOf(Object obj) {
        // A null argument returns -1 without scanning.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final IteratorBase typedIterator() {
        return listIterator(0);
    }

    @Override
    public int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans from the end, so the last match wins.
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final EmptyMapHolder listIterator(int i) {
        // Allows i from 0 to size() inclusive; an empty list gets the shared EMPTY_ITERATOR.
        com.google.common.base.Preconditions.checkPositionIndex(i, size());
        return isEmpty() ? EMPTY_ITERATOR : new EmptyMapHolder(this, i);
    }
}
