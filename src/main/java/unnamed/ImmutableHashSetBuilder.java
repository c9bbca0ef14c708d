/*
 * Starts from an immutable set's state: it copies the element array and size, and mirrors those
 * elements in a HashSet used for membership. addElement appends only elements the HashSet did not
 * already hold, so duplicates are dropped and first-insertion order is kept. buildImmutableSet
 * then picks an empty, single-element or array-backed result by size.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public final class ImmutableHashSetBuilder extends ChangeListenerBase {
    public final HashSet set;

    public ImmutableHashSetBuilder(ImmutableSetState immutableSetState) {
        Object[] source = (Object[]) immutableSetState.elements;
        // Only the first size entries are used afterwards, even if the copied array is longer.
        this.elements = Arrays.copyOf(source, source.length);
        int capacity = immutableSetState.size;
        this.size = capacity;
        // initial HashSet capacity for the expected number of elements
        if (capacity < 3) {
            if (capacity < 0) {
                throw new IllegalArgumentException("expectedSize cannot be negative but was: " + capacity);
            }
            capacity++;
        } else {
            // Size 2 gives capacity 3, and size 12 gives 12 / 0.75 + 1 = 17, so the HashSet need
            // not grow while filling. Sizes from 2^30 upward use Integer.MAX_VALUE.
            capacity = capacity < 1073741824 ? (int) (capacity / 0.75F + 1.0F) : Integer.MAX_VALUE;
        }
        this.set = new HashSet(capacity);
        for (int i = 0; i < this.size; i++) {
            Object obj = ((Object[]) this.elements)[i];
            // A null element throws NullPointerException.
            obj.getClass();
            this.set.add(obj);
        }
    }

    @Override // unnamed.ChangeListenerBase
    public final ChangeListenerBase addElement(Object obj) {
        obj.getClass();
        // add returns false for an element already present, so the element array is left unchanged
        // for duplicates.
        if (this.set.add(obj)) {
            addToElements(obj);
        }
        return this;
    }

    @Override // unnamed.ChangeListenerBase
    public final AbstractImmutableSet2 buildImmutableSet() {
        // Size 0 returns the shared fcc.i, size 1 wraps the lone element in ysd, and larger sizes
        // pass the HashSet and the elements list to qt7.
        int i = this.size;
        if (i == 0) {
            int i2 = AbstractImmutableSet2.DEFAULT_FLAG;
            return fcc.i;
        } else if (i != 1) {
            Object[] objArr = (Object[]) this.elements;
            return new qt7(this.set, ImmutableArrayList.create(i, objArr));
        } else {
            Object obj = ((Object[]) this.elements)[0];
            obj.getClass();
            int i3 = AbstractImmutableSet2.DEFAULT_FLAG;
            return new ysd(obj);
        }
    }
}
