/*
 * A tree node that holds two child lists, one of leaf nodes and one of nested GroupNodes, plus a
 * timestamp fixed at construction. Both lists are public and mutable, and this class only reads
 * them. The two find methods scan only the direct children and return the first child whose type
 * matches. toString prints the node's type name followed by both lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class GroupNode
        extends TreeNode3 {
    /**
     * Holds nested GroupNode children; findContainer casts each element it visits to GroupNode, so
     * an element of any other type throws ClassCastException once a scan reaches it.
     */
    public final ArrayList containers;
    public final long timestamp;
    /**
     * Holds LeafNode children; findLeaf casts each element it visits to LeafNode.
     */
    public final ArrayList leaves;

    /**
     * n is passed on to TreeNode3 together with a fixed second argument of 2, l becomes timestamp,
     * and both lists start empty.
     */
    public GroupNode(int n, long l) {
        super(n, 2);
        this.timestamp = l;
        this.leaves = new ArrayList();
        this.containers = new ArrayList();
    }

    /*
     * Summarizes the node contents, including descendants.
     */
    @Override
    public final String toString() {
        // Each list prints through its elements' own toString, so an empty node whose type name is
        // X prints "X leaves: [] containers: []".
        return new StringBuilder(TreeNode3.typeToString(this.type)).append(" leaves: ").append(Arrays.toString(this.leaves.toArray())).append(" containers: ").append(Arrays.toString(this.containers.toArray())).toString();
    }

    /*
     * Finds the direct child leaf matching the requested type.
     */
    public final LeafNode findLeaf(int type) {
        int index;
        ArrayList collection;
        int count;
        LeafNode candidate;
        collection = this.leaves;
        count = collection.size();
        index = 0;
        while (true) {
            // The scan stops at the first match, so when types repeat, the earliest-added leaf
            // wins; an empty list or no match leaves candidate null.
            if (index < count) {
                candidate = (LeafNode) collection.get(index);
                if (candidate.type == type) {
                    break;
                }
                ++index;
            } else {
                candidate = null;
                break;
            }
        }

        return candidate;
    }

    /*
     * Finds the direct child node matching the requested type.
     */
    public final GroupNode findContainer(int type) {
        ArrayList collection;
        int count;
        GroupNode container;
        int index;
        collection = this.containers;
        count = collection.size();
        index = 0;
        while (index < count) {
            container = (GroupNode) collection.get(index);
            // Same rule as findLeaf: the first match in insertion order, or null when there is
            // none; only direct children are checked, never deeper levels.
            if (container.type == type) {
                return container;
            }
            ++index;
        }

        return null;
    }
}
