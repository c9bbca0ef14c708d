/*
 * Holds a map as a node's value under an identifier. Equality and hashing combine the map and the
 * identifier, but compareTo treats any two such nodes as equal and throws ClassCastException for
 * other node types.
 */
package unnamed;

import java.util.Map;

public final class DeferredValueNode extends ValueNodeBase {
    public final Map deferredValues;

    public DeferredValueNode(Map deferredValues, Identifier identifier) {
        super(identifier);
        this.deferredValues = deferredValues;
    }

    @Override
    public final int compareTo(ValueNodeBase other) {
        DeferredValueNode otherNode = (DeferredValueNode) other;
        return 0;
    }

    @Override
    public final Identifier withParent(Identifier parent) {
        // The parent is validated first, then a copy sharing the same map is built under it; the
        // receiver itself is left unchanged.
        Decryptor.checkState(NodeParser.isValidPriority(parent));
        return new DeferredValueNode(this.deferredValues, parent);
    }

    @Override
    public final int getTypeId() {
        return 1;
    }

    @Override
    public final String describe(int lvl) {
        return new StringBuilder(this.describePriority(lvl)).append("deferredValue:").append(this.deferredValues).toString();
    }

    @Override
    public final Object getValue() {
        return deferredValues;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof DeferredValueNode)) {
            return false;
        } else {
            DeferredValueNode otherNode = (DeferredValueNode) other;
            return this.deferredValues.equals(otherNode.deferredValues) && (this.identifier.equals(otherNode.identifier));
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.deferredValues.hashCode();
        // Sum of the map and identifier hashes, the same two fields that equals compares.
        return hash + this.identifier.hashCode();
    }
}
