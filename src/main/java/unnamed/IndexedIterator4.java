/*
 * Iterates one of two sources chosen by constructor: kind 0 walks an ItemArray's items from index
 * 0, kind 1 walks a Caller's elements from its start index. Both stop when index reaches the
 * source's count, and remove throws for either kind.
 */
package unnamed;

import java.util.Iterator;
import androidx.core.graphics.PathSegment;

public final class IndexedIterator4 implements Iterator {
    public final int kind;
    public final Iterable source;
    public int index;

    public IndexedIterator4(Caller caller) {
        this.kind = 1;
        this.source = caller;
        // index starts at start while count stays an absolute end, so start 2 and count 5 yield
        // elements 2, 3 and 4.
        this.index = caller.start;
    }

    public IndexedIterator4(ItemArray itemArray) {
        this.kind = 0;
        // index keeps its default of 0 here.
        this.source = itemArray;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        int i = this.kind;
        boolean z = false;
        Iterable iterable = this.source;
        switch (i) {
            case 0:
                if (this.index < ((ItemArray) iterable).count) {
                    z = true;
                }
                return z;
            default:
                if (this.index < ((Caller) iterable).count) {
                    z = true;
                }
                return z;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        int i = this.kind;
        Object obj = null;
        Iterable iterable = this.source;
        switch (i) {
            case 0:
                ItemArray itemArray = (ItemArray) iterable;
                if (this.index < itemArray.count) {
                    Item[] itemArr = itemArray.items;
                    int i2 = this.index;
                    this.index = i2 + 1;
                    obj = itemArr[i2];
                } else {
                    // Past the end the helper call handles exhaustion, and obj stays null if that
                    // call returns.
                    PrebidSdkHelper.throwNoSuchElement();
                }
                return obj;
            default:
                Caller caller = (Caller) iterable;
                // Reuses hasNext for the bounds check; the element is read before index advances,
                // as in kind 0.
                if (hasNext()) {
                    NodeType[] objArr = caller.elements;
                    int i3 = this.index;
                    obj = objArr[i3];
                    this.index = i3 + 1;
                } else {
                    Log2.fail("No more elements.");
                }
                return obj;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 1:
                throw new UnsupportedOperationException("Can't remove component from immutable Path!");
            default:
                throw new UnsupportedOperationException("remove");
        }
    }
}
