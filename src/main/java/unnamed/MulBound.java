/*
 * Value object that pairs a repetition count with a NumberValue2 bound, which may be null.
 * withCount returns a new instance with the same bound and leaves this one unchanged. equals and
 * hashCode both use count and bound.
 */
package unnamed;

public final class MulBound implements BoundedRepetition {
    public final int count;
    public final NumberValue2 bound;

    public MulBound(int i, NumberValue2 node) {
        this.count = i;
        this.bound = node;
    }

    @Override
    public Repetition withCount(int i) {
        return new MulBound(i, this.bound);
    }

    @Override
    public NumberValue2 getBound() {
        return this.bound;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MulBound)) {
            return false;
        }
        MulBound range = (MulBound) obj;
        if (this.count != range.count) {
            return false;
        }
        // Bounds are compared through StringUtils3.areEqual, not through equals on the bound.
        if (!StringUtils3.areEqual(this.bound, range.bound)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A null bound counts as 0. For example, count 2 with a null bound gives 0 + 2 * 31 = 62.
        return (this.bound == null ? 0 : this.bound.hashCode()) + (Integer.hashCode(this.count) * 31);
    }

    public String toString() {
        return "Mul(n=" + this.count + ", bound=" + this.bound + ")";
    }
}
