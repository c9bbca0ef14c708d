package unnamed;

/**
 * Red node of the immutable tree (AbstractTreeNode.copyNode makes one for color 1). Copies stay
 * red; unlike BinaryTreeNode, its size is counted afresh on every call, and setLeft is not
 * restricted.
 */
public final class RedNode extends AbstractTreeNode {

    public RedNode(Object key, Object value, TreeNode2 left, TreeNode2 right) {
        super(key, value, left, right);
    }

    @Override // unnamed.AbstractTreeNode
    public final AbstractTreeNode createNode(Object key, Object value, TreeNode2 left, TreeNode2 right) {
        // Null arguments keep this node's current values, as in BinaryTreeNode.
        return new RedNode(key == null ? this.key : key, value == null ? this.value : value, left == null ? this.left : left, right == null ? this.right : right);
    }

    @Override // unnamed.AbstractTreeNode
    public final int nodeColor() {
        return 1;
    }

    @Override
    public final boolean isRed() {
        return true;
    }

    @Override
    public final int size() {
        return this.left.size() + 1 + this.right.size();
    }
}
