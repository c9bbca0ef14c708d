package unnamed;

/**
 * The failures recorded for one key of the shared failure table (MultiRoleHolder kind 16, LruHolder.cache,
 * through recordFailure): how many times each failure code occurred. At most MAX_CODES distinct codes are
 * kept per key; record answers false for a further new code, which the table then counts as an overflow.
 * record is called under the table's read lock by several threads at once, so it locks itself.
 */
public final class TaskDataEntry {
    public static final int MAX_CODES = 32;

    private final int[] codes = new int[MAX_CODES];
    private final int[] counts = new int[MAX_CODES];
    private int size;

    public synchronized boolean record(int code) {
        for (int i = 0; i < size; i++) {
            if (codes[i] == code) {
                counts[i]++;
                return true;
            }
        }
        if (size >= MAX_CODES) {
            return false;
        }
        codes[size] = code;
        counts[size] = 1;
        size++;
        return true;
    }
}
