/*
 * Indexes a list of ChunkItem records by their key, keeping for each its list position, running
 * start offset and size in an IntKeyedMap. The constructor lays the offsets end to end in list
 * order. resizeItem later changes one entry's size and shifts the stored offsets of entries at or
 * after it by the size difference. offsetLookup holds an EntryMapProvider over this index, wrapped
 * in a LazyValue.
 */
package unnamed;

import java.util.ArrayList;

public final class ChunkOffsetIndex {
    public int totalCount;
    public final ArrayList items;
    public final int startIndex;
    public final ArrayList offsets;
    public final IntKeyedMap offsetMap;
    public final LazyValue offsetLookup;

    public ChunkOffsetIndex(ArrayList items, int startIndex) {
        this.items = items;
        this.startIndex = startIndex;
        if (startIndex < 0) {
            Failures.illegalArgument("Invalid start index");
        }
        this.offsets = new ArrayList();
        IntKeyedMap map = new IntKeyedMap();
        int size = items.size();
        int runningTotal = 0;
        // Offsets are cumulative sizes: sizes 10, 20 and 30 give offsets 0, 10 and 30, and
        // runningTotal ends at 60.
        for (int i = 0; i < size; i++) {
            ChunkItem item = (ChunkItem) this.items.get(i);
            int itemOffset = item.key;
            int itemSize = item.size;
            map.put(itemOffset, new ChunkEntry(i, runningTotal, itemSize));
            runningTotal += itemSize;
        }
        this.offsetMap = map;
        EntryMapProvider provider = new EntryMapProvider(this);
        this.offsetLookup = new LazyValue(provider);
    }

    /**
     * Returns false when no entry has the given key. Otherwise it stores the new size and, if the
     * size changed, scans the map's backing arrays group by group. Example: with offsets 0, 10 and
     * 30 and the middle entry resized from 20 to 25, delta is 5, so the first entry stays at 0 and
     * the last moves to 35.
     */
    public final boolean resizeItem(int chunkOffset, int newSize) {
        IntKeyedMap map = this.offsetMap;
        ChunkEntry target = (ChunkEntry) map.get(chunkOffset);
        if (target != null) {
            int baseOffset = target.offset;
            int delta = newSize - target.size;
            target.size = newSize;
            if (delta != 0) {
                Object[] slots = map.values;
                long[] control = map.metadata;
                int lastGroup = control.length - 2;
                if (lastGroup >= 0) {
                    int groupIdx = 0;
                    while (true) {
                        long word = control[groupIdx];
                        // Groups that fail this mask test are skipped whole; within a group, a
                        // slot is visited only when its low control byte is below 128.
                        if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                            int sub = groupIdx - lastGroup;
                            // the last group holds 7 usable slots, every other group 8
                            int bitLimit = 8 - (~sub >>> 31);
                            for (int bit = 0; bit < bitLimit; bit++) {
                                if ((255 & word) < 128) {
                                    int slotIdx = (groupIdx << 3) + bit;
                                    ChunkEntry entry = (ChunkEntry) slots[slotIdx];
                                    int entryOffset = entry.offset;
                                    // Entries with an equal offset, such as zero-sized ones, shift
                                    // too; a shift that would go negative leaves the offset
                                    // unchanged.
                                    if (entryOffset >= baseOffset && entry != target) {
                                        int updatedOffset = entryOffset + delta;
                                        if (updatedOffset >= 0) {
                                            entry.offset = updatedOffset;
                                        }
                                    }
                                }
                                word >>= 8;
                            }
                            if (bitLimit != 8) {
                                break;
                            }
                        }
                        if (groupIdx == lastGroup) {
                            break;
                        }
                        groupIdx++;
                    }
                }
            }
            return true;
        }
        return false;
    }
}
