/*
 * Implements a map that keeps entries in three parallel dense arrays (hash words, keys, values),
 * filled from index 0 to count - 1, plus a power-of-two bucket table whose slots hold 1-based
 * entry indices, with 0 meaning empty. Each hash word keeps the key's hash bits above the mask
 * and, below it, the 1-based index of the next entry in the same bucket, so a lookup reads the
 * bucket head and then follows these links. The arrays and the table are allocated on the first
 * put, sized from the hint that modCount holds until then. A chain of nine or more entries moves
 * all content into a LinkedHashMap stored in table, and the overridden methods then delegate to
 * it.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class CompactArrayHashMap extends AbstractMap implements Serializable {
    /**
     * Sentinel that removeEntry returns when the key is absent, so a stored null value can still
     * be told apart from no mapping.
     */
    public static final Object NOT_FOUND = new Object();
    /**
     * One word per entry: the hash bits above the current mask, plus the 1-based index of the next
     * entry in the chain below it; 0 in the low bits ends the chain.
     */
    public transient int[] entryHashes;
    public transient MapEntrySet entrySetView;
    public transient EntrySetView keySetView;
    /**
     * Keys sit at the same index as their hash word; only slots below count are used, and removal
     * keeps that prefix dense.
     */
    public transient Object[] keyArray;
    public transient Object[] valueArray;
    public transient ValuesCollection valuesView;
    /**
     * Bucket heads in a byte[], short[] or int[] (the three kinds clear handles), null until the
     * first put, or a LinkedHashMap once a chain has grown too long.
     */
    public transient Object table;
    // Low five bits hold log2 of the table size; the higher bits count modifications.
    public transient int modCount;
    /**
     * Number of entries in the arrays; while table is a LinkedHashMap, size() reads that map
     * instead.
     */
    public transient int count;

    /**
     * Before allocation, modCount carries the expected size that put uses to size the arrays and
     * the table; this factory differs from createWithCapacity only in the value passed to
     * CapacityUtils.constrain.
     */
    public static CompactArrayHashMap create() {
        CompactArrayHashMap map = new CompactArrayHashMap();
        map.modCount = CapacityUtils.constrain(3, 1);
        return map;
    }

    public static CompactArrayHashMap createWithCapacity() {
        CompactArrayHashMap map = new CompactArrayHashMap();
        map.modCount = CapacityUtils.constrain(8, 1);
        return map;
    }

    /**
     * Returns the delegate after the switch-over, or null while the array form is in use or
     * nothing is allocated yet.
     */
    public final Map backingMap() {
        Object table = this.table;
        if (table instanceof Map) {
            return (Map) table;
        }
        return null;
    }

    @Override
    public final void clear() {
        // Nothing is allocated yet, so there is nothing to clear and modCount keeps its size hint.
        if (isUninitialized()) {
            return;
        }
        modCount += 32;
        Map map = backingMap();
        if (map != null) {
            // Stores a new size hint and drops the delegate, so the next put allocates fresh
            // arrays instead of reusing the LinkedHashMap.
            modCount = CapacityUtils.constrain(size(), 3);
            map.clear();
            table = null;
            count = 0;
            return;
        }
        // Only the used prefix is nulled, which releases the references; the arrays and the table
        // keep their length for reuse.
        Arrays.fill(getKeys(), 0, count, null);
        Arrays.fill(getValues(), 0, count, null);
        Object table = this.table;
        Objects.requireNonNull(table);
        if (table instanceof byte[]) {
            Arrays.fill((byte[]) table, (byte) 0);
        } else if (table instanceof short[]) {
            Arrays.fill((short[]) table, (short) 0);
        } else {
            Arrays.fill((int[]) table, 0);
        }
        Arrays.fill(getEntries(), 0, count, 0);
        count = 0;
    }

    @Override
    public final boolean containsKey(Object key) {
        Map map = backingMap();
        if (map != null) {
            return map.containsKey(key);
        }
        return indexOf(key) != -1;
    }

    @Override
    public final boolean containsValue(Object value) {
        Map map = backingMap();
        if (map != null) {
            return map.containsValue(value);
        }
        // A linear scan of the dense prefix, because values are not hashed.
        for (int index = 0; index < count; index++) {
            if (Objects.equals(value, getValues()[index])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Example: low five bits of 4 give (1 << 4) - 1 = 15, a 16-slot table. The result is
     * meaningful only after put has replaced the low bits with the table's log2.
     */
    public final int mask() {
        return (1 << (modCount & 0x1F)) - 1;
    }

    public final int indexOf(Object key) {
        if (isUninitialized()) {
            return -1;
        }
        // Example with mask 7 and hash 0x2B: bucket 3 is read from the table, and only entries
        // whose bits above the mask equal 0x28 are compared with equals.
        int hash = CommonUtils.smearedHash(key);
        int mask = mask();
        Object table = this.table;
        Objects.requireNonNull(table);
        int entry = SpanishTextUtils.readUnsignedEntry(hash & mask, table);
        if (entry == 0) {
            return -1;
        }
        int hashMask = ~mask;
        int hashBits = hash & hashMask;
        do {
            // Stored links are 1-based so that 0 can mean empty, so the link is turned into an
            // array index before it is read.
            entry--;
            int entryHash = getEntries()[entry];
            if ((entryHash & hashMask) == hashBits && Objects.equals(key, getKeys()[entry])) {
                return entry;
            }
            // The low bits lead to the next entry in the chain; 0 ends the walk.
            entry = entryHash & mask;
        } while (entry != 0);
        return -1;
    }

    @Override
    public final Set entrySet() {
        // The view is created once and cached, so later calls return the same object.
        MapEntrySet entrySetView = this.entrySetView;
        if (entrySetView == null) {
            entrySetView = new MapEntrySet(1, this);
            this.entrySetView = entrySetView;
        }
        return entrySetView;
    }

    /**
     * Moves the last entry into the slot at index so the arrays stay dense, then repoints
     * whichever link held the last entry's 1-based number (equal to size) to index + 1. It must
     * run before count is decreased, because size() returns the old count here. Example: with size
     * 5 and index 1, the entry at 4 moves to 1 and the link that read 5 now reads 2.
     */
    public final void moveLastEntry(int index, int mask) {
        Object table = this.table;
        Objects.requireNonNull(table);
        int[] entries = getEntries();
        Object[] keys = getKeys();
        Object[] values = getValues();
        int size = size();
        int lastIndex = size - 1;
        if (index < lastIndex) {
            Object movedKey = keys[index] = keys[lastIndex];
            values[index] = values[lastIndex];
            keys[lastIndex] = null;
            values[lastIndex] = null;
            entries[index] = entries[lastIndex];
            entries[lastIndex] = 0;
            // The moved key's bucket is recomputed from its hash, because hash words keep only the
            // bits above the mask.
            int hash = CommonUtils.smearedHash(movedKey) & mask;
            int bucket = SpanishTextUtils.readUnsignedEntry(hash, table);
            // The last entry heads its bucket, so only the table slot is rewritten.
            if (bucket == size) {
                SpanishTextUtils.writeEntry(hash, index + 1, table);
                return;
            }
            // Otherwise the chain is walked from its head to the entry whose next link equals
            // size, and that link is replaced with index + 1.
            while (true) {
                bucket--;
                int entryHash = entries[bucket];
                int nextEntry = entryHash & mask;
                if (nextEntry == size) {
                    entries[bucket] = SpanishTextUtils.mergeMaskedBits(entryHash, index + 1, mask);
                    return;
                }
                bucket = nextEntry;
            }
        }
        // When the removed entry was itself the last one, only its slot is cleared.
        keys[index] = null;
        values[index] = null;
        entries[index] = 0;
    }

    public final boolean isUninitialized() {
        return table == null;
    }

    @Override
    public final Object get(Object key) {
        Map map = backingMap();
        if (map != null) {
            return map.get(key);
        }
        int index = indexOf(key);
        if (index == -1) {
            return null;
        }
        return getValues()[index];
    }

    /**
     * Returns the removed value or NOT_FOUND; modCount gains 32 only when an entry is removed.
     */
    public final Object removeEntry(Object key) {
        if (!isUninitialized()) {
            int mask = mask();
            Object table = this.table;
            Objects.requireNonNull(table);
            int index = SpanishTextUtils.removeEntry(key, null, mask, table, getEntries(), getKeys(), null);
            if (index != -1) {
                Object oldValue = getValues()[index];
                // Compaction runs before count drops, because moveLastEntry reads the old size.
                moveLastEntry(index, mask);
                count--;
                modCount += 32;
                return oldValue;
            }
        }
        return NOT_FOUND;
    }

    /**
     * Throws NullPointerException when the arrays are not allocated yet or were dropped at the
     * switch to a LinkedHashMap; getKeys and getValues behave the same way.
     */
    public final int[] getEntries() {
        int[] entries = this.entryHashes;
        Objects.requireNonNull(entries);
        return entries;
    }

    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }

    public final Object[] getKeys() {
        Object[] keys = this.keyArray;
        Objects.requireNonNull(keys);
        return keys;
    }

    @Override
    public final Set keySet() {
        EntrySetView keySetView = this.keySetView;
        if (keySetView == null) {
            keySetView = new EntrySetView(0, this);
            this.keySetView = keySetView;
        }
        return keySetView;
    }

    public final Object[] getValues() {
        Object[] values = this.valueArray;
        Objects.requireNonNull(values);
        return values;
    }

    /**
     * Builds a table of capacity slots and relinks every chain into it, returning the new mask.
     * When count is nonzero, the entry about to be appended at index count is first written as
     * head of its new bucket, as count + 1. Each entry's full hash is rebuilt from its stored high
     * bits ORed with its old bucket, because the bits below the old mask equal the bucket number.
     * Entries are pushed at the head of their new bucket, so chain order can change.
     */
    public final int resizeTable(int mask, int capacity, int hash, int count) {
        Object newTable = SpanishTextUtils.newPowerOfTwoArray(capacity);
        int newMask = capacity - 1;
        if (count != 0) {
            SpanishTextUtils.writeEntry(hash & newMask, count + 1, newTable);
        }
        Object table = this.table;
        Objects.requireNonNull(table);
        int[] entries = getEntries();
        for (int oldBucket = 0; oldBucket <= mask; oldBucket++) {
            int nextEntry;
            for (int entry = SpanishTextUtils.readUnsignedEntry(oldBucket, table); entry != 0; entry = nextEntry & mask) {
                int index = entry - 1;
                nextEntry = entries[index];
                // Example: old mask 7, bucket 3 and stored high bits 0x28 give 0x2B; with new mask
                // 31 the entry lands in bucket 11.
                int newHash = ~mask & nextEntry | oldBucket;
                int newBucket = newHash & newMask;
                int head = SpanishTextUtils.readUnsignedEntry(newBucket, newTable);
                SpanishTextUtils.writeEntry(newBucket, entry, newTable);
                entries[index] = SpanishTextUtils.mergeMaskedBits(newHash, head, newMask);
            }
        }
        this.table = newTable;
        // Puts log2 of the capacity in the low five bits of modCount: capacity 32 gives mask 31,
        // 27 leading zeros, so bits is 5.
        int bits = 32 - Integer.numberOfLeadingZeros(newMask);
        modCount = SpanishTextUtils.mergeMaskedBits(modCount, bits, 31);
        return newMask;
    }

    @Override
    public final Object put(Object key, Object value) {
        if (isUninitialized()) {
            Decryptor.checkState("Arrays already allocated", isUninitialized());
            // Before the first allocation modCount holds the expected size, which sets the length
            // of the entry arrays and picks the table size.
            int sizeHint = this.modCount;
            int max = Math.max(sizeHint + 1, 2);
            int highestOneBit = Integer.highestOneBit(max);
            // Rounds sizeHint + 1 (at least 2) up to a power of two, capped at 2^30 if the shift
            // overflows. Example: hint 8 gives 9, rounded up to 16; hint 3 gives 4, already a
            // power of two.
            if (max > (int) (1.0 * highestOneBit)) {
                highestOneBit <<= 1;
                if (highestOneBit <= 0) {
                    highestOneBit = 1073741824;
                }
            }
            // The table never starts with fewer than four slots.
            int capacity = Math.max(4, highestOneBit);
            table = SpanishTextUtils.newPowerOfTwoArray(capacity);
            int bits = 32 - Integer.numberOfLeadingZeros(capacity - 1);
            // From here on, the low five bits of modCount describe the table, not the hint.
            this.modCount = SpanishTextUtils.mergeMaskedBits(this.modCount, bits, 31);
            entryHashes = new int[sizeHint];
            keyArray = new Object[sizeHint];
            valueArray = new Object[sizeHint];
        }
        Map map = backingMap();
        if (map != null) {
            return map.put(key, value);
        }
        int[] entries = getEntries();
        Object[] keys = getKeys();
        Object[] values = getValues();
        int count = this.count;
        int newCount = count + 1;
        int hash = CommonUtils.smearedHash(key);
        int mask = mask();
        int bucket = hash & mask;
        Object table = this.table;
        Objects.requireNonNull(table);
        int entry = SpanishTextUtils.readUnsignedEntry(bucket, table);
        if (entry == 0) {
            // The table grows once the entry count would exceed the mask, for example the 8th
            // entry in an 8-slot table. Tables of up to 32 slots grow fourfold and larger ones
            // twofold: 8 to 32, 32 to 128, 128 to 256.
            if (newCount > mask) {
                mask = resizeTable(mask, (mask + 1) * (mask < 32 ? 4 : 2), hash, count);
            } else {
                Object tableCopy = this.table;
                Objects.requireNonNull(tableCopy);
                // An empty bucket takes the new entry, at 1-based index newCount, as its head.
                SpanishTextUtils.writeEntry(bucket, newCount, tableCopy);
            }
        } else {
            int hashMask = ~mask;
            int hashBits = hash & hashMask;
            int chainLength = 0;
            int index;
            int entryHash;
            do {
                index = entry - 1;
                entryHash = entries[index];
                // An existing key only has its value replaced: count and modCount stay unchanged
                // and the old value is returned.
                if ((entryHash & hashMask) == hashBits && Objects.equals(key, keys[index])) {
                    Object oldValue = values[index];
                    values[index] = value;
                    return oldValue;
                }
                entry = entryHash & mask;
                chainLength++;
            } while (entry != 0);
            // A chain this long switches the map over to a LinkedHashMap.
            if (chainLength >= 9) {
                // The delegate gets the current table capacity with load factor 1.0, and entries
                // are copied in array order, so iteration order is kept; the new key is added
                // after them.
                int newCapacity = mask() + 1;
                Map hashMap = new LinkedHashMap(newCapacity, 1.0F);
                int slot;
                if (isEmpty()) {
                    slot = -1;
                } else {
                    slot = 0;
                }
                // Walks slots 0 to count - 1, or none when the map is empty.
                while (slot >= 0) {
                    hashMap.put(getKeys()[slot], getValues()[slot]);
                    slot++;
                    if (slot < this.count) {
                        continue;
                    }
                    slot = -1;
                }
                this.table = hashMap;
                // The arrays are dropped here; from now on the overridden methods find the
                // delegate through backingMap and use it.
                entryHashes = null;
                keyArray = null;
                valueArray = null;
                modCount += 32;
                return hashMap.put(key, value);
            }
            if (newCount > mask) {
                mask = resizeTable(mask, (mask + 1) * (mask < 32 ? 4 : 2), hash, count);
            } else {
                // The loop stopped at the tail of the chain, so the new entry is appended there by
                // setting that entry's link to newCount.
                entries[index] = SpanishTextUtils.mergeMaskedBits(entryHash, newCount, mask);
            }
        }
        int length = getEntries().length;
        if (newCount > length) {
            // Grows the arrays by about half and forces an odd length, capped at 1073741823:
            // length 8 gives (4 + 8) | 1 = 13, and length 0 gives 1.
            int newLength = Math.min(1073741823, Math.max(1, length >>> 1) + length | 1);
            if (newLength != length) {
                entryHashes = Arrays.copyOf(getEntries(), newLength);
                keyArray = Arrays.copyOf(getKeys(), newLength);
                valueArray = Arrays.copyOf(getValues(), newLength);
            }
        }
        // The new entry's word keeps the hash bits above the mask with a link of 0, which marks
        // the end of the chain.
        int newHashBits = SpanishTextUtils.mergeMaskedBits(hash, 0, mask);
        getEntries()[count] = newHashBits;
        getKeys()[count] = key;
        getValues()[count] = value;
        this.count = newCount;
        // Only structural changes add 32, so the log2 bits stay untouched.
        modCount += 32;
        return null;
    }

    @Override
    public final Object remove(Object key) {
        Map map = backingMap();
        if (map != null) {
            return map.remove(key);
        }
        Object value = removeEntry(key);
        // NOT_FOUND becomes null, which is what Map.remove returns for an absent key.
        return value == NOT_FOUND ? null : value;
    }

    @Override
    public final int size() {
        Map map = backingMap();
        if (map != null) {
            return map.size();
        }
        return count;
    }

    @Override
    public final Collection values() {
        ValuesCollection valuesView = this.valuesView;
        if (valuesView == null) {
            valuesView = new ValuesCollection(this);
            this.valuesView = valuesView;
        }
        return valuesView;
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        // Writes the size, then alternating keys and values from whichever storage is active, so
        // both forms serialize the same way.
        stream.defaultWriteObject();
        stream.writeInt(size());
        Map map = backingMap();
        if (map != null) {
            for (Object o : map.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                stream.writeObject(e.getKey());
                stream.writeObject(e.getValue());
            }
            return;
        }
        for (int index = 0; index < count; index++) {
            stream.writeObject(getKeys()[index]);
            stream.writeObject(getValues()[index]);
        }
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        int size = stream.readInt();
        // Rebuilds the map through put, with the size as the hint; with size 0 nothing is
        // allocated.
        modCount = CapacityUtils.constrain(size, 3);
        for (int i = 0; i < size; i++) {
            Object key = stream.readObject();
            put(key, stream.readObject());
        }
    }
}
