/*
 * A value node that pairs a Boolean with an Identifier. equals and hashCode use both parts,
 * compareTo uses only the Boolean, and withParent returns a new node with the same value under the
 * given identifier.
 */
package unnamed;

/** A true/false value node. */
public final class BooleanIdentifier extends ValueNodeBase {
    public final Boolean value;

    public BooleanIdentifier(Boolean value, Identifier identifier) {
        super(identifier);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public int getTypeId() {
        return 2;
    }

    @Override
    public Identifier withParent(Identifier parent) {
        return new BooleanIdentifier(this.value, parent);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BooleanIdentifier)) {
            return false;
        }
        BooleanIdentifier otherNode = (BooleanIdentifier) other;
        return this.value.equals(otherNode.value) && this.identifier.equals(otherNode.identifier);
    }

    @Override
    public int hashCode() {
        // Equal nodes match in both parts, so the sum of the two hashes is the same for equal
        // nodes.
        return this.value.hashCode() + this.identifier.hashCode();
    }

    @Override
    public int compareTo(ValueNodeBase other) {
        // Only call this with another BooleanIdentifier, since any other node fails the cast.
        // false sorts before true: Boolean.compare(false, true) is -1.
        return Boolean.compare(this.value, ((BooleanIdentifier) other).value);
    }

    @Override
    public String describe(int lvl) {
        // The describePriority prefix comes first, then for example "boolean:true".
        return describePriority(lvl) + "boolean:" + this.value;
    }
}
