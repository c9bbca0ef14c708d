/*
 * A tree node that reports color code 2, is never red, and caches its subtree size the first time
 * size() runs. Once the size is cached, setLeft refuses to change the left child, so the cached
 * count cannot go stale.
 */
package unnamed;

public final class BinaryTreeNode extends AbstractTreeNode {
    /**
     * -1 means the size has not been computed yet; any other value is the node count of this
     * subtree.
     */
    public int cachedSize = -1;

    public BinaryTreeNode(Object key, Object value, TreeNode2 left, TreeNode2 right) {
        super(key, value, left, right);
    }

    @Override // unnamed.AbstractTreeNode
    public final AbstractTreeNode createNode(Object key, Object value, TreeNode2 left, TreeNode2 right) {
        // A null argument keeps this node's own key, value or child, so callers pass only the
        // parts that change.
        return new BinaryTreeNode(key == null ? this.key : key, value == null ? this.value : value, left == null ? this.left : left, right == null ? this.right : right);
    }

    @Override // unnamed.AbstractTreeNode
    public final int nodeColor() {
        return 2;
    }

    @Override // unnamed.AbstractTreeNode
    public final boolean isRed() {
        return false;
    }

    @Override // unnamed.AbstractTreeNode
    public final void setLeft(AbstractTreeNode left) {
        // Changing the left child is allowed only while no size is cached.
        if (this.cachedSize == -1) {
            this.left = left;
        } else {
            SwitchAdapter.throwIllegalState("Can't set left after using size");
        }
    }

    @Override // unnamed.AbstractTreeNode
    public final int size() {
        int i = this.cachedSize;
        if (i != -1) {
            return i;
        }
        // The count is left subtree plus this node plus right subtree; e.g. left 3 and right 2
        // give 6, which is stored for later calls. Both children must be non-null here.
        int size = this.left.size() + 1;
        int totalSize = this.right.size() + size;
        this.cachedSize = totalSize;
        return totalSize;
    }
}
