/*
 * Yields each tree node's key and value as a SimpleEntry, using a stack of pending nodes in place
 * of recursion. The constructor pushes the root and each node reached from it by repeated
 * getMinNode steps, or getMaxNode steps when reversed. Each call to next pops one node and pushes
 * the same kind of chain, starting from that node's right child, or its left child when reversed.
 * Every node is pushed once and popped once.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.EmptyStackException;
import java.util.Iterator;

public final class TreeEntryIterator implements Iterator {

    public final boolean reversed;
    public final ArrayDeque stack = new ArrayDeque();

    public TreeEntryIterator(TreeNode2 root, Comparator comparator, boolean reversed) {
        this.reversed = reversed;

        // An empty root pushes nothing, so hasNext returns false from the start.
        while (!root.isEmpty()) {
            stack.push((AbstractTreeNode) root);

            root = reversed
                    ? root.getMaxNode()
                    : root.getMinNode();
        }
    }

    @Override
    public final boolean hasNext() {
        return stack.size() > 0;
    }

    @Override
    public final Object next() {
        ArrayDeque stack = this.stack;

        try {
            // The top of the stack is always the next node to yield.
            AbstractTreeNode node = (AbstractTreeNode) stack.pop();

            // The entry copies the key and value references at the moment this call reads them.
            AbstractMap.SimpleEntry entry = new AbstractMap.SimpleEntry(
                    node.key,
                    node.value
            );

            if (reversed) {
                TreeNode2 current = node.left;

                // An empty node ends the chain, so only real nodes are ever pushed.
                while (!current.isEmpty()) {
                    stack.push((AbstractTreeNode) current);
                    current = current.getMaxNode();
                }
            } else {
                TreeNode2 current = node.right;

                while (!current.isEmpty()) {
                    stack.push((AbstractTreeNode) current);
                    current = current.getMinNode();
                }
            }

            return entry;
        } catch (EmptyStackException e) {
            PrebidSdkHelper.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException(
                "remove called on immutable collection"
        );
    }
}
