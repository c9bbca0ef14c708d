/*
 * Stores primitive ints in a growable array, with size counting the slots in use. get, set and
 * removeAt reject indexes outside 0 to size - 1, and add grows capacity by half. equals, hashCode
 * and toString look only at the first size elements.
 */
package unnamed;

import java.util.Arrays;

public final class IntList {
    public int size;
    /**
     * Capacity may exceed size; slots at and past size are never read.
     */
    public int[] elements;

    public IntList() {
        this(16);
    }

    public final void add(int element) {
        int newSize = this.size + 1;
        int[] elements = this.elements;
        if (elements.length < newSize) {
            // New capacity is 1.5 times the old, or newSize if larger: from 16, the 17th add grows
            // it to 24; from a zero-length array, max(1, 0) gives 1.
            elements = Arrays.copyOf(elements, Math.max(newSize, (elements.length * 3) / 2));
            this.elements = elements;
        }
        int size = this.size;
        elements[size] = element;
        this.size = size + 1;
    }

    public final int get(int index) {
        if (index < 0 || index >= size) {
            MiscUtils2.throwIndexOutOfBounds("Index must be between 0 and size");
            throw null;
        }
        return elements[index];
    }

    public final void removeAt(int index) {
        if (index < 0 || index >= size) {
            MiscUtils2.throwIndexOutOfBounds("Index must be between 0 and size");
            throw null;
        }
        int[] elements = this.elements;
        int removed = elements[index];
        if (index != size - 1) {
            // For any index but the last, copyInts moves the tail within the same array; for the
            // last, shrinking size alone removes it.
            ArrayUtilsKt.copyInts(index, index + 1, size, elements, elements);
        }
        this.size--;
    }

    public final void set(int index, int element) {
        if (index < 0 || index >= size) {
            MiscUtils2.throwIndexOutOfBounds("Index must be between 0 and size");
            throw null;
        }
        int[] elements = this.elements;
        int previous = elements[index];
        elements[index] = element;
    }

    public IntList(int initialCapacity) {
        int[] empty = EmptyArrays.INTS;
        // A zero capacity uses the shared EmptyArrays.INTS array instead of allocating one.
        this.elements = initialCapacity == 0 ? empty : new int[initialCapacity];
    }

    @Override
    public final boolean equals(Object other) {
        // Lists are equal when sizes match and the first size elements match pairwise; capacity
        // and unused slots are ignored.
        if ((other instanceof IntList) && ((IntList) other).size == size) {
            int[] elements = this.elements;
            int[] otherElements = ((IntList) other).elements;
            kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, size);
            int i = range.getFirst();
            int last = range.getLast();
            // until(0, size) covers 0 to size - 1; for size 0 first exceeds last, the loop is
            // skipped and two empty lists compare equal.
            if (i <= last) {
                while (true) {
                    if (elements[i] != otherElements[i]) {
                        return false;
                    }
                    if (i == last) {
                        break;
                    }
                    i++;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int[] elements = this.elements;
        int size = this.size;
        int hash = 0;
        for (int i = 0; i < size; i++) {
            // Each element adds its value times 31, so the hash is 31 times the sum and ignores
            // order: [1, 2] and [2, 1] both give 93.
            hash += Integer.hashCode(elements[i]) * 31;
        }
        return hash;
    }

    @Override
    public final String toString() {
        // Elements come out comma-separated in brackets, e.g. "[3, 4]"; an empty list gives "[]".
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "[");
        int[] elements = this.elements;
        int size = this.size;
        for (int i = 0; i < size; i++) {
            int element = elements[i];
            if (i != 0) {
                sb.append((CharSequence) ", ");
            }
            if (-1 == i) {
                sb.append((CharSequence) "...");
                break;
            }
            sb.append(element);
        }
        sb.append((CharSequence) "]");
        return sb.toString();
    }
}
