package unnamed;

/** A floating-point number value node. */
public final class NumberIdentifier extends ValueNodeBase {
    public final Double value;

    public NumberIdentifier(Double value, Identifier identifier) {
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
        return new NumberIdentifier(this.value, parent);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof NumberIdentifier)) {
            return false;
        }
        NumberIdentifier otherNode = (NumberIdentifier) other;
        return this.value.equals(otherNode.value) && this.identifier.equals(otherNode.identifier);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode() + this.identifier.hashCode();
    }

    /** Numbers compare by value whether they are stored as long or double. */
    @Override
    public int compareTo(ValueNodeBase other) {
        return Double.compare(this.value, ((Number) other.getValue()).doubleValue());
    }

    @Override
    public String describe(int lvl) {
        // The number is hashed as the 16 hex digits of its IEEE 754 bits.
        return describePriority(lvl) + "number:" + String.format("%016x", Double.doubleToLongBits(this.value));
    }
}
