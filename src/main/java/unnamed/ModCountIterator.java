/*
 * An iterator over a SingletonCollection that yields its one element once. It records the
 * collection's modification count at construction, and next and remove throw
 * ConcurrentModificationException if that count has since changed.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class ModCountIterator implements Iterator {
    public final SingletonCollection list;
    public final int expectedModCount;
    public boolean consumed;

    public ModCountIterator(SingletonCollection collection) {
        this.list = collection;
        // Snapshot taken once; any later change to the count makes next or remove throw.
        this.expectedModCount = SingletonCollection.getModCount(collection);
    }

    public final void checkForComodification() {
        SingletonCollection collection = this.list;
        int modCount = SingletonCollection.getCurrentModCount(collection);
        int i = this.expectedModCount;
        if (modCount != i) {
            throw new ConcurrentModificationException("ModCount: " + SingletonCollection.getModCountForMessage(collection) + "; expected: " + i);
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // Reports true until next has run once, without looking at the collection's contents.
        if (!this.consumed) {
            return true;
        }
        return false;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.consumed) {
            PrebidSdkHelper.throwNoSuchElement();
            return null;
        }
        // The flag is set before the check, so even a failed check leaves the iterator exhausted.
        this.consumed = true;
        checkForComodification();
        return this.list.element;
    }

    @Override // java.util.Iterator
    public final void remove() {
        checkForComodification();
        // Removing clears the whole collection and does not depend on next having been called.
        this.list.clear();
    }
}
