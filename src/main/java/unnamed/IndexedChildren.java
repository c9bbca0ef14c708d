package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.TreeSet;

/** The children of one node sorted by a NodeIndex. */
public final class IndexedChildren {
    public final TreeSet<NamedNode> tree;

    public IndexedChildren(Collection<NamedNode> children, Comparator<NamedNode> order) {
        this.tree = new TreeSet<>(order);
        this.tree.addAll(children);
    }
}
