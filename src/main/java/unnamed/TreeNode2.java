package unnamed;

import java.util.Comparator;

/**
 * Tree node with a colour flag. Insert, remove and copy return a node; isEmpty identifies the
 * empty node.
 */
public interface TreeNode2 {
    TreeNode2 getLeft();

    TreeNode2 getRight();

    TreeNode2 getMin();

    TreeNode2 getMax();

    Object getKey();

    Object getValue();

    boolean isEmpty();

    void inOrderTraversal(AppHelpers appHelpers);

    boolean isRed();

    TreeNode2 insert(Object key, Object value, Comparator comparator);

    int size();

    TreeNode2 remove(Object key, Comparator comparator);

    TreeNode2 copy(int i, AbstractTreeNode left, AbstractTreeNode right);
}
