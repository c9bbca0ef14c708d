/*
 * Immutable collection that keeps its elements in an array and a separate open-addressing hash
 * table, which only contains uses. The caller supplies the length, the precomputed hash and the
 * mask. The mask must keep every probe index inside the table (table length minus one for a
 * power-of-two table), and the table needs at least one null slot, or a lookup for an absent
 * element never stops.
 */
package unnamed;

import java.util.Iterator;

public final class RegularImmutableList extends AbstractImmutableCollection {
    public static final Object[] EMPTY_ELEMENTS = new Object[0];
    public final transient Object[] table;
    public final transient Object[] elements;
    public final transient int hash;
    public final transient int mask;
    public final transient int length;
    /**
     * Shared empty instance: zero length and an empty table, so contains returns false without
     * probing.
     */
    public static final RegularImmutableList EMPTY = new RegularImmutableList(0, 0,
            0, EMPTY_ELEMENTS, EMPTY_ELEMENTS);

    public RegularImmutableList(int hash, int mask, int length, Object[] elements, Object[] table) {
        this.elements = elements;
        this.hash = hash;
        this.table = table;
        this.mask = mask;
        this.length = length;
    }

    /**
     * Copies the first length elements only; dst must have room for them. Returns how many were
     * copied.
     */
    public final int copyIntoArray(Object[] dst) {
        System.arraycopy(this.elements, 0, dst, 0, this.length);
        return this.length;
    }

    @Override
    public final int getLength() {
        return this.length;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    public final boolean contains(Object object) {
        // null is never contained, and an empty table returns false at once.
        if (object != null && this.table.length != 0) {
            // mixHash spreads the hash code before masking, and a miss moves one slot on, wrapping
            // through the mask. Example with mask 7: a mixed hash of 13 probes slot 5, then 6, 7,
            // 0 and so on.
            int i = BaseParser.mixHash(object.hashCode());
            // Open-addressing probe through the hash table until an empty slot is hit
            while (true) {
                int slot = i & this.mask;
                Object obj = this.table[slot];
                if (obj == null) {
                    return false;
                }
                if (obj.equals(object)) {
                    return true;
                }
                i = slot + 1;
            }
        }
        return false;
    }

    @Override
    public final Object[] getElements() {
        return this.elements;
    }

    /**
     * Returns the hash given at construction; it is not recomputed from the elements.
     */
    public final int hashCode() {
        return this.hash;
    }

    /**
     * Iteration goes through asList() starting at index 0.
     */
    public final Iterator iterator() {
        return asList().listIterator(0);
    }

    /**
     * Built from the first length entries of the element array.
     */
    public final ImmutableList2 createView() {
        return ImmutableList2.fromArray(this.length, this.elements);
    }

    public final int size() {
        return this.length;
    }
}
