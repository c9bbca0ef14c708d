package unnamed;

/**
 * The default child order of a query: by priority, then by key. An empty priority sorts first;
 * set priorities sort booleans before numbers before strings, each by value.
 */
public final class PriorityOrder extends NodeIndex {
    public static final PriorityOrder INSTANCE = new PriorityOrder();

    private PriorityOrder() {
    }

    @Override
    public boolean isDefinedOn(Identifier node) {
        return !node.getValueNode().isEmpty();
    }

    @Override
    public int compare(NamedNode first, NamedNode second) {
        int byPriority = compareNodes(first.node.getValueNode(), second.node.getValueNode());
        return byPriority != 0 ? byPriority : first.name.compareTo(second.name);
    }

    @Override
    public String toValue() {
        return ".priority";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PriorityOrder;
    }

    @Override
    public int hashCode() {
        return 3155577;
    }

    @Override
    public String toString() {
        return "PriorityIndex";
    }

    /** A placeholder leaf whose priority is the bound's value, so it sorts by that value. */
    @Override
    public NamedNode makePost(NodeType name, Identifier value) {
        return new NamedNode(name, new StringIdentifier("[PRIORITY-POST]", value));
    }

    @Override
    public NamedNode maxPost() {
        return makePost(NodeType.ALTERNATE_NAME, Identifier.ALTERNATE_NODE);
    }
}
