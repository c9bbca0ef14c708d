package unnamed;

public abstract class EmptyArrays {
    public static final long[] EMPTY_LONG_ARRAY;
    /** The same shared zero-length array, under the name LongSwissSet uses. */
    public static final long[] LONGS;
    /** Shared zero-length int array of empty IntLists. */
    public static final int[] INTS = new int[0];

    static {
        new androidx.collection.MutableLongList(0);
        // Zero-length, so one shared instance can be handed out freely.
        EMPTY_LONG_ARRAY = new long[0];
        LONGS = EMPTY_LONG_ARRAY;
    }
}
