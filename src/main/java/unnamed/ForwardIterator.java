/*
 * NodeIterator over a NodeMap whose next yields each node's value, not the node.
 */
package unnamed;

public final class ForwardIterator extends NodeIterator {
    public ForwardIterator(NodeMap map) {
        super(map);
    }

    @Override // java.util.Iterator
    public final Object next() {
        return nextNode().value;
    }
}
