package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.TreeSet;

/**
 * A database node together with the index its children are read in. The children sorted by that
 * index are built on first use; when no child carries data the index reads, EMPTY_ENTRIES stands
 * for "use the node's own key order".
 */
public final class Value2 implements Iterable<NamedNode> {
    public static final IndexedChildren EMPTY_ENTRIES =
            new IndexedChildren(Collections.<NamedNode>emptyList(), (a, b) -> a.name.compareTo(b.name));

    public final Identifier node;
    /** The same node as {@link #node}; callers read it under both names. */
    public final Identifier identifier;
    public final NodeIndex index;
    public IndexedChildren entries;

    public Value2(Identifier node, NodeIndex index) {
        this(node, index, null);
    }

    public Value2(Identifier node, NodeIndex index, IndexedChildren entries) {
        this.node = node;
        this.identifier = node;
        this.index = index;
        this.entries = entries;
    }

    public final void ensureIndexed() {
        if (this.entries != null) {
            return;
        }
        // Key order is the node's own child order, so no sorted copy is needed.
        if (this.index.equals(KeyOrder.INSTANCE)) {
            this.entries = EMPTY_ENTRIES;
            return;
        }
        ArrayList<NamedNode> children = new ArrayList<>();
        boolean sawIndexedValue = false;
        for (NamedNode child : this.node) {
            sawIndexedValue = sawIndexedValue || this.index.isDefinedOn(child.node);
            children.add(new NamedNode(child.name, child.node));
        }
        this.entries = sawIndexedValue ? new IndexedChildren(children, this.index) : EMPTY_ENTRIES;
    }

    /** This node with the child under key replaced; the sorted children follow when built. */
    public final Value2 withChild(NodeType key, Identifier child) {
        Identifier updated = ChildrenNode.update(this.node, key, child);
        if (Objects.equals(this.entries, EMPTY_ENTRIES) && !this.index.isDefinedOn(child)) {
            return new Value2(updated, this.index, EMPTY_ENTRIES);
        }
        if (this.entries == null || Objects.equals(this.entries, EMPTY_ENTRIES)) {
            return new Value2(updated, this.index, null);
        }
        TreeSet<NamedNode> children = new TreeSet<>(this.entries.tree);
        children.remove(new NamedNode(key, this.node.getChild(key)));
        if (!child.isEmpty()) {
            children.add(new NamedNode(key, child));
        }
        return new Value2(updated, this.index, new IndexedChildren(children, this.index));
    }

    @Override
    public Iterator<NamedNode> iterator() {
        ensureIndexed();
        return Objects.equals(this.entries, EMPTY_ENTRIES) ? this.node.iterator() : this.entries.tree.iterator();
    }
}
