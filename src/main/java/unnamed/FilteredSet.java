/*
 * Live Set view of a backing collection that shows only the elements an ElementPredicate accepts.
 * Reads such as size, isEmpty, contains, iteration and toArray filter the backing collection on
 * every call, so each is a scan that reflects later changes to it. Writes go straight to the
 * backing collection: add and addAll pass each element through Decryptor.checkArgument on the
 * predicate first, while clear, removeAll and retainAll remove only accepted elements and leave
 * the rest alone.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public class FilteredSet extends AbstractCollection
        implements Set {
    public final Collection unfiltered;
    public final ElementPredicate predicate;

    public FilteredSet(Collection unfiltered, ElementPredicate predicate) {
        this.unfiltered = unfiltered;
        this.predicate = predicate;
    }

    @Override
    public final boolean add(Object element) {
        Decryptor.checkArgument(this.predicate.apply(element));
        return this.unfiltered.add(element);
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Every element is checked before the single addAll call, so each check runs before
        // anything is added.
        Iterator i = collection.iterator();
        while (i.hasNext()) {
            Decryptor.checkArgument(this.predicate.apply(i.next()));
        }
        return this.unfiltered.addAll(collection);
    }

    @Override
    public final void clear() {
        Iterable iterable = this.unfiltered;
        ElementPredicate filter = this.predicate;
        // Random-access lists are compacted in place: as j scans, each kept (non-matching) element
        // is copied down to index i, then one subList clear drops the tail. Example: [a,X,b,Y]
        // with X and Y matching: a stays at 0, b is set at 1, then indices 2 to 3 are cleared,
        // giving [a,b].
        if (iterable instanceof RandomAccess && iterable instanceof List) {
            List list = (List) iterable;
            int i = 0;
            int j = 0;
            while (j < list.size()) {
                Object o = list.get(j);
                if (!filter.apply(o)) {
                    if (j > i) {
                        // A list that rejects set, or rejects this value, hands the rest of the
                        // work to Fp.slowRemoveIf with the current write and read positions.
                        try {
                            list.set(i, o);
                        } catch (UnsupportedOperationException e) {
                            Fp.slowRemoveIf(list, filter, i, j);
                            return;
                        } catch (IllegalArgumentException e) {
                            Fp.slowRemoveIf(list, filter, i, j);
                            return;
                        }
                    }
                    i++;
                }
                j++;
            }
            list.subList(i, list.size()).clear();
        } else {
            // Other collections drop matches one by one through their iterator.
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                if (filter.apply(it.next())) {
                    it.remove();
                }
            }
        }
    }

    @Override
    public final boolean contains(Object element) {
        Collection collection = this.unfiltered;
        // getClass() makes a null backing collection fail with NullPointerException at once.
        collection.getClass();
        boolean z;
        // A backing collection that rejects the element's type or null counts as not containing
        // it; a found element is reported only if the predicate also accepts it.
        try {
            z = collection.contains(element);
        } catch (ClassCastException e) {
            z = false;
        } catch (NullPointerException e) {
            z = false;
        }
        if (z) {
            return this.predicate.apply(element);
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterator i = collection.iterator();
        while (i.hasNext()) {
            if (!contains(i.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        return CollectionViews.setEquals(obj, this);
    }

    @Override
    public final int hashCode() {
        return CollectionViews.setHashCode(this);
    }

    @Override
    public final boolean isEmpty() {
        // Returns false at the first accepted element. j only counts skipped elements and is set
        // to -1 when the scan ends, which is the one empty result.
        Iterator i = this.unfiltered.iterator();
        int j = 0;
        while (true) {
            if (i.hasNext()) {
                if (!this.predicate.apply(i.next())) {
                    j++;
                    continue;
                }
            } else {
                j = -1;
            }
            return j == -1;
        }
    }

    @Override
    public final Iterator iterator() {
        Iterator iterator = this.unfiltered.iterator();
        // getClass() makes a null backing iterator fail at once.
        iterator.getClass();
        return new FilteringIterator3(iterator, this.predicate);
    }

    @Override
    public final boolean remove(Object element) {
        // Only elements the view contains are removed, so a present but refused element stays in
        // the backing collection.
        if (!contains(element) || !this.unfiltered.remove(element)) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        boolean modified;
        Object element;
        // Scans the backing collection, not the argument, removing elements that both pass the
        // predicate and are in collection.
        Iterator removeElementsIterator = this.unfiltered.iterator();
        modified = false;
        while (removeElementsIterator.hasNext()) {
            element = removeElementsIterator.next();
            if (this.predicate.apply(element) &&
                    collection.contains(element)) {
                removeElementsIterator.remove();
                modified = true;
            }
        }
        return modified;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        boolean modified = false;
        // Removes accepted elements missing from collection; refused elements stay whatever
        // collection holds.
        Iterator iterator = this.unfiltered.iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            if (this.predicate.apply(obj) && !collection.contains(obj)) {
                iterator.remove();
                modified = true;
            }
        }
        return modified;
    }

    @Override
    public final int size() {
        int count = 0;
        // Counts through a full scan on every call.
        for (Object element : this.unfiltered) {
            if (this.predicate.apply(element)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public final Object[] toArray() {
        // The iterator is cast to LazyIterator to call next, so FilteringIterator3 must be a
        // LazyIterator.
        Iterator lazy = iterator();
        ArrayList arrayList = new ArrayList();
        while (lazy.hasNext()) {
            arrayList.add(((LazyIterator) lazy).next());
        }
        return arrayList.toArray();
    }

    @Override
    public final Object[] toArray(Object[] array) {
        // ArrayList.toArray(T[]) fills array when it is large enough and otherwise allocates one
        // of the same type.
        Iterator lazy = iterator();
        ArrayList objArrayList = new ArrayList();
        while (lazy.hasNext()) {
            objArrayList.add(((LazyIterator) lazy).next());
        }
        return objArrayList.toArray(array);
    }
}
