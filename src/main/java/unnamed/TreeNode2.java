/*
 * Node of a red-black style tree keyed through a Comparator. insert and remove take a comparator
 * and return a node, and isRed reports the node's color.
 */
package unnamed;

import java.util.Comparator;

public interface TreeNode2 {
    TreeNode2 getLeft();

    TreeNode2 getRight();

    TreeNode2 getMinNode();

    TreeNode2 getMaxNode();

    Object getKey();

    Object getValue();

    boolean isEmpty();

    void visit(AppHelpers appHelpers);

    boolean isRed();

    TreeNode2 insert(Object key, Object value, Comparator comparator);

    int size();

    TreeNode2 remove(Object key, Comparator comparator);

    TreeNode2 copyWith(int i, AbstractTreeNode left, AbstractTreeNode right);
}
