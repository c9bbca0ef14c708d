/*
 * Tag node that reports no parent. Removing it deletes its children expression from the owner's
 * nodes, or its target symbol when children is null.
 */
package unnamed;

public final class ComponentBinding extends TagNode {
   public ExpressionNode children;
   public SymbolNode target;

   public TagNode owner;

   public ComponentBinding(String name, boolean flag) {
      super(name, flag);
   }

   @Override
   public final TagNode getParent() {
      return null;
   }

   @Override
   public final void removeFromParent() {
      this.owner.nodes.remove(this.children == null ? this.target : this.children);
   }
}
