/*
 * Adapts a coroutines NodeList to Iterable, giving each loop a fresh NodeIterator over the same
 * list.
 */
package unnamed;

import java.util.Iterator;
import kotlinx.coroutines.NodeList;

public final class NodeIterable implements Iterable {
    public final NodeList list;

    public NodeIterable(NodeList nodeList) {
        this.list = nodeList;
    }

    @Override
    public final Iterator iterator() {
        return new NodeIterator(this.list);
    }
}
