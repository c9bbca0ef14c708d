/*
 * Walks a NodeMap and yields the value of each node that the base iterator's nextNode returns.
 */
package unnamed;

public final class NodeIterator extends BaseNodeIterator
{
    public NodeIterator(final NodeMap nodeMap) {
        super(nodeMap);
    }
    
    @Override
    public final Object next() {
        return this.nextNode().value;
    }
}
