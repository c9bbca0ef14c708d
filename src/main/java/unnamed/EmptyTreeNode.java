package unnamed;

import java.util.Comparator;

/**
 * The empty node of the immutable tree: the child of every leaf and the result of removing the
 * last node. It is black, holds no key or value, has size 0, and its children, min and max are
 * itself. Inserting into it gives a new red leaf; removing from it or copying it gives itself.
 */
public final class EmptyTreeNode implements TreeNode2 {
    public static final EmptyTreeNode INSTANCE = new EmptyTreeNode();

    private EmptyTreeNode() {
    }

    @Override
    public final TreeNode2 getLeft() {
        return this;
    }

    @Override
    public final TreeNode2 getRight() {
        return this;
    }

    @Override
    public final TreeNode2 getMinNode() {
        return this;
    }

    @Override
    public final TreeNode2 getMaxNode() {
        return this;
    }

    @Override
    public final Object getKey() {
        return null;
    }

    @Override
    public final Object getValue() {
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final void visit(AppHelpers appHelpers) {
        // Nothing to visit.
    }

    @Override
    public final boolean isRed() {
        return false;
    }

    @Override
    public final TreeNode2 insert(Object key, Object value, Comparator comparator) {
        // AbstractTreeNode's constructor turns the null children into this empty node.
        return new RedNode(key, value, null, null);
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final TreeNode2 remove(Object key, Comparator comparator) {
        return this;
    }

    @Override
    public final TreeNode2 copyWith(int i, AbstractTreeNode left, AbstractTreeNode right) {
        return this;
    }
}
