package unnamed;

/**
 * A sorted index of samples contained within a {@link SampleTrack} for random access.
 */
public final class SortedIndex {

    public final SampleTrack source;
    public final long[] offsets;
    public final int[] sizes;
    public final int mode;
    public final long[] keys;
    public final int[] flags;
    public final long duration;
    public final int count;

    public SortedIndex(SampleTrack source, long[] offsets, int[] sizes, int mode, long[] keys, int[] flags, long duration) {
        CodecConstants.checkArgument(sizes.length == keys.length);
        CodecConstants.checkArgument(offsets.length == keys.length);
        CodecConstants.checkArgument(flags.length == keys.length);
        this.source = source;
        this.offsets = offsets;
        this.sizes = sizes;
        this.mode = mode;
        this.keys = keys;
        this.flags = flags;
        this.duration = duration;
        this.count = offsets.length;
        if (flags.length > 0) {
            // mark the last sample
            flags[flags.length - 1] |= 0x20000000;
        }
    }

    /**
     * Returns the index of the earliest keyframe in the index at or after the
     * specified time.
     *
     * @param timeUs The time to search from.
     * @return The index of the earliest keyframe, or -1 if no applicable
     *     keyframe exists.
     */
    public final int findSyncIndex(long timeUs) {
        for (int i = ArraySearch.binarySearchCeil(keys, timeUs, true);
                i < keys.length;
                i++) {
            if ((flags[i] & 1) != 0) {
                return i;
            }
        }
        return -1;
    }

}
