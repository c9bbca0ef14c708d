/*
 * A named node with a parent link that also keeps the children list it was given; the list itself
 * is stored, not copied.
 */
package unnamed;

import java.util.ArrayList;

public final class TreeNode extends NamedNode {
    public final ArrayList children;

    public TreeNode(ArrayList children, String name, TreeNode parent) {
        super(name, parent);
        this.children = children;
    }
}
