/*
 * Pairs a fixed int value with a mutable count that starts at 1.
 */
package unnamed;

public final class ValueCounter {
    public final int value;
    public int count;

    public ValueCounter(int i) {
        this.value = i;
        this.count = 1;
    }
}
