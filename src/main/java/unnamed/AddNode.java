/*
 * Immutable count-and-bound value used as a NodeOperation. getCount(int) returns a new instance
 * with the given count and the same bound, and equality and hashing use both fields.
 */
package unnamed;

public final class AddNode implements NodeOperation {
    public final int count;
    public final NumberValue2 bound;

    public AddNode(int i, NumberValue2 numberValue2, int mask) {
        // Bit 1 of mask replaces i with 1 and bit 2 replaces the bound with null, so mask 3 yields
        // (1, null) whatever was passed.
        this((mask & 1) != 0 ? 1 : i, (mask & 2) != 0 ? null : numberValue2);
    }

    public AddNode(int i, NumberValue2 numberValue2) {
        this.count = i;
        this.bound = numberValue2;
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final NumberValue2 getBound() {
        return this.bound;
    }

    @Override
    public final NodeResult getCount(int i) {
        return new AddNode(i, this.bound);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddNode)) {
            return false;
        }
        AddNode addNode = (AddNode) obj;
        if (this.count != addNode.count) {
            return false;
        }
        return StringUtils3.equal(this.bound, addNode.bound);
    }

    @Override
    public final int hashCode() {
        // The bound is nullable and null adds 0, so count 2 with a null bound hashes to 62.
        int hashCode = Integer.hashCode(this.count) * 31;
        NumberValue2 numberValue2 = this.bound;
        return hashCode + (numberValue2 == null ? 0 : numberValue2.hashCode());
    }

    @Override
    public final String toString() {
        return "Add(n=" + this.count + ", bound=" + this.bound + ")";
    }
}
