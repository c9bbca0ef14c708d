package unnamed;

public abstract class EmptyArrays {
    public static final long[] EMPTY_LONG_ARRAY;

    static {
        new GrowableLongList(0);
        // Zero-length, so one shared instance can be handed out freely.
        EMPTY_LONG_ARRAY = new long[0];
    }
}
