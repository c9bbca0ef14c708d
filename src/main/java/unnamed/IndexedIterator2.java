/*
 * Iterator with two modes picked by the constructor: kind 0 counts an index down from count - 1 to
 * 0, producing a new ValueHolder2 per step, and kind 1 walks a SelectionKeySet's keys array up
 * from 0 to count.
 */
package unnamed;

import java.nio.channels.SelectionKey;
import java.util.Iterator;

public final class IndexedIterator2 implements Iterator {
    public final int kind;
    public final Iterable source;
    public int index;

    public IndexedIterator2(CountedIterable iterator) {
        kind = 0;
        this.source = iterator;
        // Starting at count - 1 gives count elements; count 3 yields indices 2, 1, 0 and count 0
        // yields none.
        this.index = iterator.count - 1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.index >= 0;
            default:
                return this.index < ((SelectionKeySet) this.source).count;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        SelectionKey selectionKey;
        switch (this.kind) {
            case 0:
                // Each element is built from the constant 10, so it does not depend on index.
                ValueHolder2 valueHolder = new ValueHolder2(10);
                Math.pow(2.0d, this.index);
                this.index--;
                return valueHolder;
            default:
                if (hasNext()) {
                    SelectionKey[] selectionKeyArr = ((SelectionKeySet) this.source).keys;
                    int i2 = this.index;
                    this.index = i2 + 1;
                    selectionKey = selectionKeyArr[i2];
                } else {
                    // Past the end this helper is called, and null is returned only if it returns.
                    PrebidSdkHelper.throwNoSuchElement();
                    selectionKey = null;
                }
                return selectionKey;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public IndexedIterator2(SelectionKeySet selectionKeySet) {
        this.kind = 1;
        // index keeps its default 0, so iteration covers keys[0] through keys[count - 1].
        this.source = selectionKeySet;
    }
}
