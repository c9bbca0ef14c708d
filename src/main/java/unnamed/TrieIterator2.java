/*
 * Iterates the slots of a trie node chosen by a packed bit pattern. Each slot is read from the
 * node's array or, past the array's end, from its tail list, and then cast to the key's type.
 */
package unnamed;

import java.util.Iterator;

public final class TrieIterator2 implements Iterator {

    public final TrieNode node;

    public final NamedTypeKey key;

    public int index;

    public int mask;

    public TrieIterator2(TrieNode node, NamedTypeKey key, int i) {
        this.node = node;
        this.key = key;
        // the low five bits hold the first index, the bits above it mark the following ones
        this.index = i & 0x1f;
        // For example, i = 2 + (1 << 7) + (1 << 9) gives index 2 and mask 0b101, so the iterator
        // yields slots 2, 3 and 5.
        this.mask = i >>> (this.index + 5);
    }

    @Override
    public final boolean hasNext() {
        return index >= 0;
    }

    @Override
    public final Object next() {
        int index = this.index;
        TrieNode node = this.node;
        StringUtils3 array = node.array;
        int size = array.size();
        // Indices at or beyond the array's size continue into tail, so with an array of 4 entries,
        // index 5 reads tail entry 1.
        Object value = index >= size ? node.tail.get(index - size) : array.get(index);

        Class type = key.type;
        Object obj = type.cast(value);

        int slotIndex = this.mask;
        if (slotIndex != 0) {
            // Bit k of the mask marks a slot k + 1 places after the current one, so shifting past
            // the lowest set bit moves to that slot. An empty mask sets index to -1, which ends
            // hasNext.
            int shift = Integer.numberOfTrailingZeros(slotIndex) + 1;
            this.mask = slotIndex >>> shift;
            this.index += shift;
        } else {
            this.index = -1;
        }
        return obj;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
