package unnamed;

/**
 * The storage of an int-keyed sparse map, in the SparseArrayCompat layout that MiscUtils2.getValueOrNull
 * and MiscUtils2.compactEntries work on: the first size keys sorted ascending (binary searched), each
 * value beside its key, a removed entry marked with MiscUtils2.lock until compactEntries squeezes it
 * out; garbage says that such a marked entry is pending.
 */
public final class IntKeyedEntries {
    public int[] keys;
    public Object[] values;
    public int size;
    public boolean garbage;

    public IntKeyedEntries(int capacity) {
        this.keys = new int[capacity];
        this.values = new Object[capacity];
    }
}
