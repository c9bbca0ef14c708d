/*
 * Count spec holding one int, compared by value; copyWith builds a new instance instead of
 * changing this one, and a value of 5 prints as Max(n=5).
 */
package unnamed;

public final class MaxValue implements CountSpec {

    public final int value;

    public MaxValue(int value) {
        this.value = value;
    }

    @Override
    public CountSpec copyWith(int i) {
        return new MaxValue(i);
    }

    @Override
    public int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MaxValue)) {
            return false;
        }
        MaxValue maxValue = (MaxValue) obj;
        return this.value == maxValue.value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return new StringBuilder("Max(n=").append(this.value).append(')').toString();
    }
}
