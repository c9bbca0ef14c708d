/*
 * Provides a read-only List<String> view over a LazyStringStore. Reads, size and line access go
 * straight to the store, so later changes to the store are visible through the view. Iterators
 * wrap the store's iterators in read-only wrappers. AbstractList's mutators are not overridden, so
 * they throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList<String> implements RandomAccess, LazyStringView {
    public final LazyStringStore delegate;

    public UnmodifiableStringList(LazyStringStore store) {
        this.delegate = store;
    }

    @Override
    public final ByteBlock getLineAt(int i) {
        return this.delegate.getLineAt(i);
    }

    @Override
    public final void observe(ChangeObserver observer) {
        // Observers cannot be registered on this view; the call always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public final List<String> toUnmodifiableList() {
        // Wraps the store's elements list itself rather than a copy, so later changes to the store
        // show through the result.
        return Collections.unmodifiableList(this.delegate.elements);
    }

    @Override
    public final String get(int index) {
        return (String) this.delegate.get(index);
    }

    @Override
    public final Iterator<String> iterator() {
        ReadOnlyIterator iterator = new ReadOnlyIterator();
        iterator.source = this.delegate.iterator();
        return iterator;
    }

    @Override
    public final ListIterator<String> listIterator(int index) {
        ReadOnlyListIterator listIterator = new ReadOnlyListIterator();
        listIterator.source = this.delegate.listIterator(index);
        return listIterator;
    }

    @Override
    public final UnmodifiableStringList asView() {
        // The list is already read-only, so it serves as its own view.
        return this;
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
