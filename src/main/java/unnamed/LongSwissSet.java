/*
 * Open-addressing hash set of primitive longs: slots holds the values and control holds one byte
 * per slot, packed eight to a long, where a byte below 128 marks a full slot and carries a 7-bit
 * fingerprint of its hash. contains splits the mixed hash into a start position and that
 * fingerprint, tests eight control bytes at a time with word arithmetic, and compares the full
 * value only on a fingerprint hit. findEmptySlot walks the same probe sequence for insertion,
 * allocate builds both arrays, and equals, hashCode and toString walk the control words to visit
 * full slots.
 */
package unnamed;

import java.util.Arrays;

public final class LongSwissSet {
    /**
     * Serves as the bit mask for every probe position; a byte just past the last slot holds the
     * sentinel.
     */
    public int capacity;
    public long[] control = ArrayDefaults.EMPTY_LONGS;
    public long[] slots = EmptyArrays.LONGS;
    public int size;
    /**
     * Set by allocate from capacityToGrowth(capacity) minus the current size.
     */
    public int growthLeft;

    public LongSwissSet(int initialCapacity) {
        // Negative capacities are rejected; any other value is adjusted by ArrayDefaults before
        // allocate.
        if (initialCapacity < 0) {
            Failures.illegalArgument("Capacity must be a positive value.");
            throw null;
        }
        allocate(ArrayDefaults.adjustedCapacity(initialCapacity));
    }

    public final boolean contains(long value) {
        // Multiplying by a fixed odd constant and folding in the value shifted left by 16 mixes
        // the bits; the low 7 bits become the fingerprint and the bits above them pick the start
        // slot.
        int hash = Long.hashCode(value) * -862048943;
        int spread = hash ^ hash << 16;
        int fingerprint = spread & 0x7f;
        int capacity = this.capacity;
        int probe = spread >>> 7 & capacity;
        int step = 0;
        while (true) {
            long[] control = this.control;
            int index = probe >> 3;
            // Bit offset of the probe byte within its word; e.g. probe 10 gives index 1 and shift
            // 16, so the group takes bytes 2 to 7 of word 1 and bytes 0 and 1 of word 2.
            int shift = (probe & 7) << 3;
            // When shift is 0 the mask -(long)shift >> 63 is zero and drops the next word; a left
            // shift by 64 is a shift by 0 in Java and would otherwise OR the whole next word in.
            long low = control[index] >>> shift;
            // eight control bytes starting at the probe position
            long group = control[index + 1] << 64 - shift & -(long) shift >> 63 | low;
            long compared = fingerprint * 72340172838076673L ^ group;
            // bytes equal to the fingerprint
            long matches = ~compared & compared - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int slot;
                if (matches != 0L) {
                    // The matching byte's position in the group plus probe, masked, gives the
                    // slot; a fingerprint hit can still hold another value, so the full long is
                    // compared.
                    slot = (Long.numberOfTrailingZeros(matches) >> 3) + probe & capacity;
                    if (slots[slot] != value) {
                        // Clears the lowest set bit so the next matching byte in this group is
                        // tried.
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    // keep probing only while the group has no empty byte
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        // The step grows by 8 each round (8, 16, 24, ...), so each group starts
                        // further on; masking wraps the position around the table.
                        step += 8;
                        probe = probe + step & capacity;
                        break;
                    }
                    // An empty byte ends the search with -1, so contains returns false.
                    slot = -1;
                }
                return slot >= 0;
            }
        }
    }

    /**
     * Precondition: some control byte must be free, since the loop exits only on finding one; the
     * hash is masked directly to form the start position.
     */
    public final int findEmptySlot(int hash) {
        int capacity = this.capacity;
        int probe = hash & capacity;
        int step = 0;
        while (true) {
            long[] control = this.control;
            int index = probe >> 3;
            int shift = (probe & 7) << 3;
            long low = control[index] >>> shift;
            long group = control[index + 1] << 64 - shift & -(long) shift >> 63 | low;
            // bytes that are empty or deleted
            long free = group & ~group << 7 & 0x8080808080808080L;
            if (free != 0L) {
                // Lowest free byte in the group, turned into a slot index and wrapped by the mask.
                return probe + (Long.numberOfTrailingZeros(free) >> 3) & capacity;
            }
            step += 8;
            probe = probe + step & capacity;
        }
    }

    public final void allocate(int requestedCapacity) {
        int adjustedCapacity;
        if (requestedCapacity > 0) {
            // A positive request yields at least 7 slots; zero or less gives an empty table.
            adjustedCapacity = Math.max(7, ArrayDefaults.normalizeCapacity(requestedCapacity));
        } else {
            adjustedCapacity = 0;
        }
        capacity = adjustedCapacity;
        long[] newControl;
        if (adjustedCapacity == 0) {
            newControl = ArrayDefaults.EMPTY_LONGS;
        } else {
            // One byte per slot plus the sentinel plus room for a full group read past the end,
            // rounded to whole longs; e.g. capacity 7 gives (22 & ~7) >> 3 = 2 words and capacity
            // 15 gives 3.
            int length = (adjustedCapacity + 15 & ~7) >> 3;
            newControl = new long[length];
            // Every word starts at the same value the iteration methods compare against to skip
            // groups with no full slot, so the new table reads as holding nothing.
            Arrays.fill(newControl, 0, length, -9187201950435737472L);
        }
        this.control = newControl;
        // mark the sentinel byte after the last slot
        int sentinelIndex = adjustedCapacity >> 3;
        long word = newControl[sentinelIndex];
        long sentinel = 255L << ((adjustedCapacity & 7) << 3);
        newControl[sentinelIndex] = word & ~sentinel | sentinel;
        // Uses the capacity just set; slots is then a fresh array of capacity longs.
        growthLeft = ArrayDefaults.capacityToGrowth(capacity) - size;
        slots = new long[adjustedCapacity];
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LongSwissSet)) {
            return false;
        }
        LongSwissSet other = (LongSwissSet) o;
        // Equal sizes plus every element of this found in other proves equality, since a set holds
        // no duplicates.
        if (other.size != size) {
            return false;
        }
        long[] slots = this.slots;
        long[] control = this.control;
        // The final control word is never walked as a group; e.g. 2 words (capacity 7) give
        // lastGroup 0.
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = control[group];
                // groups without any full slot are skipped
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // 8 for each group before the last and 7 for the last: group - lastGroup is
                    // negative until then, and ~ of a negative int has sign bit 0. With capacity
                    // 15, group 0 covers slots 0 to 7 and group 1 slots 8 to 14, leaving out the
                    // sentinel byte.
                    int count = 8 - (~(group - lastGroup) >>> 31);
                    for (int offset = 0; offset < count; offset++) {
                        // Full bytes are below 128; each such element must be found in the other
                        // set.
                        if ((0xffL & word) < 128L && !other.contains(slots[(group << 3) + offset])) {
                            return false;
                        }
                        // Moves the next control byte into the low eight bits.
                        word >>= 8;
                    }
                    if (count != 8) {
                        return true;
                    }
                }
                if (group == lastGroup) {
                    return true;
                }
                group++;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long[] slots = this.slots;
        long[] control = this.control;
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            int hash = 0;
            while (true) {
                long word = control[group];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int count = 8 - (~(group - lastGroup) >>> 31);
                    for (int offset = 0; offset < count; offset++) {
                        if ((0xffL & word) < 128L) {
                            hash = Long.hashCode(slots[(group << 3) + offset]) + hash;
                        }
                        word >>= 8;
                    }
                    if (count != 8) {
                        return hash;
                    }
                }
                if (group == lastGroup) {
                    return hash;
                }
                group++;
            }
        }
        return 0;
    }

    @Override
    public final String toString() {
        // Lists elements in slot order, e.g. [3, 7]; an empty set prints [].
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "[");
        long[] slots = this.slots;
        long[] control = this.control;
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            int written = 0;
            groups: while (true) {
                long word = control[group];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int count = 8 - (~(group - lastGroup) >>> 31);
                    for (int offset = 0; offset < count; offset++) {
                        if ((0xffL & word) < 128L) {
                            long element = slots[(group << 3) + offset];
                            // Separator before every element but the first.
                            if (written != 0) {
                                sb.append((CharSequence) ", ");
                            }
                            if (written == -1) {
                                sb.append((CharSequence) "...");
                                break groups;
                            }
                            sb.append(element);
                            written++;
                        }
                        word >>= 8;
                    }
                    if (count != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        return sb.append((CharSequence) "]").toString();
    }
}
