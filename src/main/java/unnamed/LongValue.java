/*
 * Constant value that holds a single, immutable long.
 */
package unnamed;

public final class LongValue extends ConstantValue {
    public final long value;

    public LongValue(long j) {
        this.value = j;
    }
}
