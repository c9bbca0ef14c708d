/*
 * Holds one immutable long as a BaseValue.
 */
package unnamed;

public final class LongValue2 extends BaseValue {
    public final long value;

    public LongValue2(long value) {
        this.value = value;
    }

}
