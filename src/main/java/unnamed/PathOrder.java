package unnamed;

/** Orders children by the content found at a path below each child, then by key. */
public final class PathOrder extends NodeIndex {
    public final Caller path;

    public PathOrder(Caller path) {
        // The path names a child's descendant, so it can be neither empty nor the priority key.
        if (path.isEmpty() || path.front().isPriorityChildName()) {
            throw new IllegalArgumentException("Can't create PathIndex with '.priority' or empty path");
        }
        this.path = path;
    }

    @Override
    public boolean isDefinedOn(Identifier node) {
        return !node.getChildAt(this.path).isEmpty();
    }

    @Override
    public int compare(NamedNode first, NamedNode second) {
        int byValue = compareNodes(first.node.getChildAt(this.path), second.node.getChildAt(this.path));
        return byValue != 0 ? byValue : first.name.compareTo(second.name);
    }

    @Override
    public String toValue() {
        return this.path.asString();
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof PathOrder) && this.path.equals(((PathOrder) other).path);
    }

    @Override
    public int hashCode() {
        return this.path.hashCode();
    }

    /** An otherwise empty node holding the bound's value at this order's path. */
    @Override
    public NamedNode makePost(NodeType name, Identifier value) {
        return new NamedNode(name, putAt(Default.EMPTY, this.path, value));
    }

    @Override
    public NamedNode maxPost() {
        return new NamedNode(NodeType.ALTERNATE_NAME, putAt(Default.EMPTY, this.path, Identifier.ALTERNATE_NODE));
    }

    /** node with value put at path below it (the node's update of a child path). */
    private static Identifier putAt(Identifier node, Caller path, Identifier value) {
        if (path.isEmpty()) {
            return value;
        }
        NodeType key = path.front();
        return ChildrenNode.update(node, key, putAt(node.getChild(key), path.popFront(), value));
    }
}
