/*
 * Walks nodes from a NodeSource and returns each node's stored value instead of the node.
 */
package unnamed;

public final class DelegatingIterator extends NodeIterator {
    public DelegatingIterator(NodeSource nodeSource) {
        super(nodeSource);
    }

    @Override // unnamed.NodeIterator
    public final Object next() {
        return current().value;
    }
}
