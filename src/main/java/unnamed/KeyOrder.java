package unnamed;

/**
 * Orders children by their key alone (the ".key" query order). Every child carries a key, so
 * the order is defined on all of them.
 */
public final class KeyOrder extends NodeIndex {
    public static final KeyOrder INSTANCE = new KeyOrder();

    private KeyOrder() {
    }

    @Override
    public boolean isDefinedOn(Identifier node) {
        return true;
    }

    @Override
    public int compare(NamedNode first, NamedNode second) {
        return first.name.compareTo(second.name);
    }

    @Override
    public String toValue() {
        return ".key";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyOrder;
    }

    @Override
    public int hashCode() {
        return 37;
    }

    @Override
    public String toString() {
        return "KeyIndex";
    }

    /** The bound's value is the key itself (a string); the node is empty. */
    @Override
    public NamedNode makePost(NodeType name, Identifier value) {
        return new NamedNode(NodeType.fromString((String) value.getValue()), Default.EMPTY);
    }

    @Override
    public NamedNode maxPost() {
        return new NamedNode(NodeType.ALTERNATE_NAME, Identifier.ALTERNATE_NODE);
    }
}
