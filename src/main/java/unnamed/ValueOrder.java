/*
 * Orders a node's children by their own content, breaking ties by key name. The one shared
 * instance answers for every node, so Value2 sorts any node that has children under this order.
 */
package unnamed;

/** Orders children by their own content (the ".value" query order), then by key. */
public final class ValueOrder extends NodeIndex {
    public static final ValueOrder INSTANCE = new ValueOrder();

    private ValueOrder() {
    }

    @Override
    public boolean isDefinedOn(Identifier node) {
        // Because this holds for every node, Value2.ensureIndexed builds a sorted copy whenever
        // the node has at least one child.
        return true;
    }

    @Override
    public int compare(NamedNode first, NamedNode second) {
        int byValue = compareNodes(first.node, second.node);
        // The tie-break by name keeps two children with equal values from comparing equal, so a
        // TreeSet keeps both.
        return byValue != 0 ? byValue : first.name.compareTo(second.name);
    }

    @Override
    public String toValue() {
        return ".value";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ValueOrder;
    }

    @Override
    public int hashCode() {
        return 4;
    }

    @Override
    public String toString() {
        return "ValueIndex";
    }

    @Override
    public NamedNode makePost(NodeType name, Identifier value) {
        return new NamedNode(name, value);
    }

    @Override
    public NamedNode maxPost() {
        return new NamedNode(NodeType.ALTERNATE_NAME, Identifier.ALTERNATE_NODE);
    }
}
