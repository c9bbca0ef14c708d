/*
 * A whole-number value node tagged with type id 3: equality and hashing combine the Long with the
 * node's identifier, ordering compares numerically against other number nodes, and describe
 * renders the value through its double bit pattern.
 */
package unnamed;

/** A whole-number value node. */
public final class LongIdentifier extends ValueNodeBase {
    public final Long value;

    public LongIdentifier(Long value, Identifier identifier) {
        super(identifier);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public int getTypeId() {
        return 3;
    }

    @Override
    public Identifier withParent(Identifier parent) {
        // Builds a new node with the same value under the given parent rather than changing this
        // one.
        return new LongIdentifier(this.value, parent);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LongIdentifier)) {
            return false;
        }
        LongIdentifier otherNode = (LongIdentifier) other;
        return this.value.equals(otherNode.value) && this.identifier.equals(otherNode.identifier);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode() + this.identifier.hashCode();
    }

    /** Numbers compare by value whether they are stored as long or double. */
    @Override
    public int compareTo(ValueNodeBase other) {
        if (other instanceof LongIdentifier) {
            // Comparing as longs keeps precision: 2^53 and 2^53+1 would be equal as doubles.
            return Long.compare(this.value, ((LongIdentifier) other).value);
        }
        // Otherwise the other node's value is read as a Number, so 5 against 5.5 gives -1.
        return Double.compare(this.value.doubleValue(), ((Number) other.getValue()).doubleValue());
    }

    @Override
    public String describe(int lvl) {
        // Hashed like a double of the same value, so 5 and 5.0 hash alike.
        return describePriority(lvl) + "number:" + String.format("%016x", Double.doubleToLongBits(this.value.doubleValue()));
    }
}
