package unnamed;

/**
 * Argument checks used while building immutable maps and multimaps (the callers' copy of guava's
 * package-private CollectPreconditions, which they cannot call).
 */
public final class EntryChecks {
    private EntryChecks() {
    }

    /** Throws NullPointerException naming the entry when its key or its value is null. */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /** Returns value, or throws IllegalArgumentException when it is negative. */
    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
