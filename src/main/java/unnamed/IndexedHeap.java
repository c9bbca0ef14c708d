/*
 * Keeps three parallel fixed-capacity arrays and a count; toString prints the first size entries
 * of values, e.g. size 2 with values 5 and 7 gives "{5, 7}".
 */
package unnamed;

public final class IndexedHeap {
    public int size;
    public final int[] keys;
    public final int[] values;
    public final HeapNode[] nodes;

    public IndexedHeap(int size) {
        // The argument sets capacity only; the size field starts at 0.
        this.keys = new int[size];
        this.values = new int[size];
        this.nodes = new HeapNode[size];
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("{");

        for (int index = 0; index < this.size; ++index) {
            if (index != 0) {
                builder.append(", ");
            }

            builder.append(this.values[index]);
        }

        builder.append('}');
        return builder.toString();
    }
}
