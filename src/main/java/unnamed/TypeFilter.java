/*
 * A node filter that matches tree nodes whose content is a TargetNode; handling a match does
 * nothing.
 */
package unnamed;

public final class TypeFilter implements NodeFilter {

    @Override
    public final boolean matches(TreeNode node) {
        return node.content instanceof TargetNode;
    }

    @Override
    public final void handle(TreeNode node) {
    }
}
