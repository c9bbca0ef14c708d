/*
 * Iterates every value stored under one key in a hashed table. Its buckets are chains linked
 * through parent, and an entry matches when both its hash and its key are equal. next returns the
 * current match and scans ahead for the following one, so hasNext is only a null check. remove
 * unlinks the last returned entry from its bucket chain and from the table's doubly linked order
 * list, then decrements the size; it is allowed once after each next.
 */
package unnamed;

import java.util.Iterator;

public final class KeyIterator4 implements Iterator {
    public final TrieTable map;
    /**
     * Computed once through the table's keyOps, so the bucket choice and the entry comparisons use
     * the same hash function.
     */
    public final int hash;
    public final Object key;
    /**
     * Entry last returned by next; remove clears it, so a second remove without a next fails.
     */
    public TrieNode currentEntry;
    public TrieNode nextEntry;
    /**
     * Earlier matching entry in the same chain, where remove can start its search for the
     * predecessor.
     */
    public TrieNode lastEntry;

    public KeyIterator4(TrieTable map, Object key) {
        this.map = map;
        AppUtils.requireNotNull(key, "name");
        this.key = key;
        this.hash = map.keyOps.hash(key);
        // Masking the hash picks the bucket; for example, mask 15 with hash 0x2A gives bucket 10.
        this.advance(map.table[map.mask & this.hash]);
    }

    public final void advance(TrieNode node) {
        while (node != null) {
            // The hash is compared first as a cheap filter before the keyOps equality check.
            if (node.hash == this.hash && this.map.keyOps.equals(this.key, node.key)) {
                this.nextEntry = node;
                return;
            }
            node = node.parent;
        }
        this.nextEntry = null;
    }

    @Override
    public final boolean hasNext() {
        boolean hasNextEntry = this.nextEntry != null;
        return hasNextEntry;
    }

    @Override
    public final Object next() {
        TrieNode nextResult;
        if (this.hasNext()) {
            nextResult = this.currentEntry;
            if (nextResult != null) {
                this.lastEntry = nextResult;
            }

            this.currentEntry = this.nextEntry;
            nextResult = this.currentEntry;
            // The search resumes after the returned entry, so the next call already knows whether
            // another match exists.
            this.advance(nextResult.parent);
            return this.currentEntry.value;
        } else {
            PrebidSdkHelper.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final void remove() {
        TrieNode lastValue = this.currentEntry;
        if (lastValue != null) {
            TrieNode nextValue = this.lastEntry;
            int index = lastValue.hash & this.map.mask;
            TrieNode[] table = this.map.table;
            TrieNode tableValue = table[index];
            // Three cases: the removed entry heads its bucket; no earlier match is known, so the
            // chain is scanned from its head; or the scan starts from lastEntry, which lies
            // further along the chain.
            if (tableValue == lastValue) {
                nextValue = lastValue.parent;
                table[index] = nextValue;
            } else if (nextValue == null) {
                // Find the bucket predecessor of the removed entry
                for (TrieNode node = tableValue.parent; node != null && node != lastValue; node = node.parent) {
                    tableValue = node;
                }
                tableValue.parent = lastValue.parent;
                nextValue = tableValue;
            } else {
                while (nextValue.parent != lastValue) {
                    nextValue = nextValue.parent;
                }
                nextValue.parent = lastValue.parent;
            }

            // Unlink from the insertion-order list
            TrieNode previous = lastValue.prev;
            previous.next = lastValue.next;
            lastValue.next.prev = previous;
            this.map.size--;
            // The predecessor becomes lastEntry so that a later remove can start its scan from
            // there.
            this.lastEntry = nextValue;
            this.currentEntry = null;
            return;
        }
        // Reached when next has not been called yet or the current entry was already removed.
        TaskDispatcher2.throwIllegalStateEmpty();
    }
}
