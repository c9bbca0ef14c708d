/*
 * Merge operation node that holds a WriteTree of child writes under a path. descend narrows the
 * operation to one child. While the path is non-empty it consumes the leading element. Once the
 * path is empty it takes that child's subtree from the write tree.
 */
package unnamed;

public final class MergeNode extends AsyncTaskBase2 {
    public final WriteTree children;

    public MergeNode(OperationSource operationSource, Caller caller, WriteTree children) {
        super(2, operationSource, caller);
        this.children = children;
    }

    @Override
    public AsyncTaskBase2 descend(NodeType nodeType) {
        OperationSource operationSource = (OperationSource) this.source;
        Caller path = (Caller) this.path;
        boolean isEmpty = path.isEmpty();
        WriteTree children = this.children;
        if (!isEmpty) {
            // The path still points below this node, so only a matching front element keeps the
            // merge, with the rest of the path.
            if (path.front().equals(nodeType)) {
                return new MergeNode(operationSource, path.popFront(), children);
            }
            return null;
        }
        // Path exhausted: look up the writes stored under this child.
        WriteTree childWrite = children.childWrite(new Caller(nodeType));
        ValueTree tree = childWrite.tree;
        // No writes under the child means the merge does not affect it.
        if (tree.isEmpty()) {
            return null;
        }
        Identifier identifier = (Identifier) tree.value;
        // A non-null value at the child's root yields an OverwriteNode carrying that value;
        // otherwise the child's subtree becomes a new MergeNode. Both are returned with an empty
        // path.
        return identifier != null ? new OverwriteNode(operationSource, Caller.EMPTY, identifier) : new MergeNode(operationSource, Caller.EMPTY, childWrite);
    }

    @Override
    public String toString() {
        Object obj = this.path;
        StringBuilder sb = new StringBuilder("Merge { path=");
        sb.append(obj);
        sb.append(", source=");
        sb.append((OperationSource) this.source);
        sb.append(", children=");
        sb.append(this.children);
        sb.append(" }");
        return sb.toString();
    }
}
