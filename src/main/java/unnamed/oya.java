/*
 * A list iterator over a VectorBuilder whose elements sit in a 32-wide trie under root, followed
 * by a tail array. Positions below the trie size are read through a PersistentVectorIterator2, and
 * later positions come straight from tail. Every operation first checks the builder's mod count
 * against expectedModCount. add, remove and set write through the builder, take its new mod count
 * and rebuild the trie iterator, so only changes made through this iterator keep it valid.
 * lastReturned is the index last returned by next or previous, or -1 when set and remove are not
 * allowed.
 */
package unnamed;

public final class oya extends IndexedListIterator {
    /**
     * Null when the builder has no trie root.
     */
    public PersistentVectorIterator2 trieIterator;
    public final VectorBuilder vector;
    public int expectedModCount;
    public int lastReturned;

    public oya(VectorBuilder persistentVector, int index) {
        super(index, persistentVector.size);
        this.vector = persistentVector;
        this.expectedModCount = persistentVector.getModCount();
        this.lastReturned = -1;
        this.resetTrieIterator();
    }

    public final void checkForComodification() {
        // A mismatch means the builder was changed without going through this iterator.
        if (this.expectedModCount != vector.getModCount()) {
            SwitchAdapter.throwConcurrentModification();
        }
    }

    @Override
    public final void add(Object element) {
        checkForComodification();

        int current = this.index;
        this.vector.add(current, element);
        this.index = current + 1;
        // The new element goes before the cursor and the cursor moves past it, so next still
        // returns the element it would have returned before.
        this.size = vector.getSize();
        this.expectedModCount = this.vector.getModCount();
        this.lastReturned = -1;
        this.resetTrieIterator();
    }

    public final void resetTrieIterator() {
        Object[] root = vector.root;
        if (root == null) {
            this.trieIterator = null;
            return;
        }
        // The trie size is the largest multiple of 32 below size, so the tail holds the last 1 to
        // 32 elements. Example: size 70 gives 69 & -32 = 64, with the tail holding 64..69. Size 64
        // gives 32, with the tail holding 32..63.
        int trieSize = (vector.size - 1) & -32;
        int trieIndex = this.index;
        // When the cursor is already in the tail, the trie position is capped at trieSize, just
        // past the last trie element.
        if (trieIndex > trieSize) {
            trieIndex = trieSize;
        }
        // Each trie level uses 5 bits of the index, so rootShift 5 means height 2.
        int height = (vector.rootShift / 5) + 1;
        PersistentVectorIterator2 iterator = this.trieIterator;
        if (iterator == null) {
            this.trieIterator = new PersistentVectorIterator2(root, trieIndex, trieSize, height);
            return;
        }
        // The existing trie iterator is reused, and its path array grows only when the new height
        // needs more levels.
        iterator.index = trieIndex;
        iterator.size = trieSize;
        iterator.rootSize = height;
        Object[] path = iterator.path;
        if (path.length < height) {
            path = new Object[height];
            iterator.path = path;
        }
        path[0] = root;
        iterator.atEnd = trieIndex == trieSize;
        // At trieSize there is no element, so the path is filled for trieSize - 1, the last trie
        // element.
        iterator.fillPath(trieIndex - (trieIndex == trieSize ? 1 : 0), 1);
    }

    @Override
    public final Object next() {
        checkForComodification();

        if (!hasNext()) {
            PrebidSdkHelper.throwNoSuchElement();
            return null;
        }
        int current = this.index;
        this.lastReturned = current;

        PersistentVectorIterator2 trieIterator2 = this.trieIterator;
        // With no trie every element is in the tail, so the cursor indexes tail directly.
        if (trieIterator2 == null) {
            Object[] tail = vector.tail;
            this.index = current + 1;
            return tail[current];
        }
        // Once the trie iterator runs out, the tail index is the cursor minus the trie size.
        // Example: trieSize 64 and cursor 66 read tail[2].
        if (trieIterator2.hasNext()) {
            this.index++;
            return trieIterator2.next();
        }
        Object[] tail2 = vector.tail;
        int tailIndex = this.index;
        this.index = tailIndex + 1;
        return tail2[tailIndex - trieIterator2.size];
    }

    @Override
    public final Object previous() {
        checkForComodification();
        if (!hasPrevious()) {
            PrebidSdkHelper.throwNoSuchElement();
            return null;
        }

        int current = this.index;

        // previous returns the element just before the cursor, so that element is the one remove
        // or set will act on.
        this.lastReturned = current - 1;

        PersistentVectorIterator2 trieIterator2 = this.trieIterator;
        if (trieIterator2 == null) {
            Object[] tail = vector.tail;

            current--;
            this.index = current;
            return tail[current];
        }

        int trieSize = trieIterator2.size;
        // Cursors above trieSize are still in the tail, and at or below it the trie iterator steps
        // back. Example: trieSize 64 and cursor 65 read tail[0], while cursor 64 reads element 63
        // from the trie.
        if (current > trieSize) {
            Object[] tail2 = vector.tail;

            current--;
            this.index = current;
            return tail2[current - trieSize];
        }
        current--;
        this.index = current;
        return trieIterator2.previous();
    }

    @Override
    public final void remove() {
        checkForComodification();

        int removed = this.lastReturned;
        if (removed == -1) {
            TaskDispatcher2.throwIllegalStateEmpty();
            return;
        }
        this.vector.removeAt(removed);

        int last = this.lastReturned;
        // After next, lastReturned is the cursor minus one, so the cursor steps back one place.
        // After previous, lastReturned equals the cursor, so the cursor stays.
        if (last < this.index) {
            this.index = last;
        }
        this.size = this.vector.getSize();
        this.expectedModCount = this.vector.getModCount();
        this.lastReturned = -1;
        resetTrieIterator();
    }

    @Override
    public final void set(Object element) {
        checkForComodification();

        int last = this.lastReturned;
        if (last == -1) {
            TaskDispatcher2.throwIllegalStateEmpty();
            return;
        }
        // Size and cursor stay the same. The mod count is read again and the trie iterator rebuilt
        // so they match the builder after the write, and lastReturned stays set so set can be
        // called again.
        vector.set(last, element);

        this.expectedModCount = this.vector.getModCount();
        this.resetTrieIterator();
    }
}
