/*
 * Immutable red-black search tree ordered by a Comparator: insert and remove walk down by
 * comparison, rebuild the path through createNode, and restore the red-link rules on the way back
 * up with balanceTree, balance, rotateLeft and rotateDoubleLeft. balanceTree turns a lone red
 * right child into a left one. Empty children are the shared EmptyTreeNode, so methods test
 * isEmpty rather than null. visit walks pairs in comparator order.
 */
package unnamed;

import java.util.Comparator;

/**
 * Tree node whose operations return new nodes instead of changing this one; setLeft is the only
 * mutation. Color 1 makes a RedNode, any other value a BinaryTreeNode. Non-empty children must be
 * AbstractTreeNode for the casts below.
 */
public abstract class AbstractTreeNode implements TreeNode2 {
   public final Object key;
   public final Object value;
   /**
    * Not final only so setLeft can replace it.
    */
   public TreeNode2 left;
   public final TreeNode2 right;

   public AbstractTreeNode(Object key, Object value, TreeNode2 left, TreeNode2 right) {
      TreeNode2 empty = EmptyTreeNode.INSTANCE;
      this.key = key;
      this.value = value;
      // Null children become the shared empty node, so later isEmpty and isRed calls need no null
      // checks.
      this.left = left == null ? empty : left;
      this.right = right == null ? empty : right;
   }

   @Override
   public final TreeNode2 getLeft() {
      // Follows left children down and returns the leftmost node, which holds the smallest key;
      // getMinNode instead returns only the direct left child.
      if (this.left.isEmpty()) {
         return this;
      }
      return this.left.getLeft();
   }

   @Override
   public final TreeNode2 getRight() {
      TreeNode2 right = this.right;
      if (right.isEmpty()) {
         return this;
      }
      return right.getRight();
   }

   @Override
   public final TreeNode2 getMinNode() {
      return this.left;
   }

   public final AbstractTreeNode balance() {
      TreeNode2 left = this.left;
      // Flips colours: red children get color 2 and others color 1 (red), and this node likewise,
      // so a node with two red children becomes red with two non-red ones.
      TreeNode2 newLeft = left.copyWith(left.isRed() ? 2 : 1, null, null);
      TreeNode2 right = this.right;
      TreeNode2 newRight = right.copyWith(right.isRed() ? 2 : 1, null, null);
      return this.copyNode(this.isRed() ? 2 : 1, newLeft, newRight);
   }

   public final AbstractTreeNode copyNode(int color, TreeNode2 left, TreeNode2 right) {
      // A null child keeps the current one, so callers pass only what changes.
      if (left == null) {
         left = this.left;
      }
      if (right == null) {
         right = this.right;
      }
      Object key = this.key;
      Object value = this.value;
      if (color == 1) {
         return new RedNode(key, value, left, right);
      }
      return new BinaryTreeNode(key, value, left, right);
   }

   @Override
   public final TreeNode2 getMaxNode() {
      return this.right;
   }

   public final AbstractTreeNode balanceTree() {
      AbstractTreeNode node = this;
      TreeNode2 right = this.right;
      // A red right child beside a non-red left one is rotated up: this node becomes its red left
      // child and the old right child takes this node's colour.
      if (right.isRed() && !this.left.isRed()) {
         AbstractTreeNode newLeft = this.copyNode(1, null, ((AbstractTreeNode) right).left);
         node = (AbstractTreeNode) right.copyWith(this.nodeColor(), newLeft, null);
      }
      // Two red links in a row on the left are fixed by rotating the left child up.
      if (node.left.isRed() && ((AbstractTreeNode) node.left).left.isRed()) {
         node = node.rotateLeft();
      }
      return node.left.isRed() && node.right.isRed() ? node.balance() : node;
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   public final AbstractTreeNode rotateDoubleLeft() {
      // Flips colours, then if the right child's left child is red, rotates it up through the
      // right subtree and again to the root and flips back, which moves a red link to the left
      // side before descending left.
      AbstractTreeNode node = this.balance();
      TreeNode2 right = node.right;
      if (right.getMinNode().isRed()) {
         AbstractTreeNode withRotatedRight = node.createNode(null, null, null, ((AbstractTreeNode) right).rotateLeft());
         TreeNode2 newRight = withRotatedRight.right;
         AbstractTreeNode newLeft = withRotatedRight.copyNode(1, null, ((AbstractTreeNode) newRight).left);
         node = ((AbstractTreeNode) newRight.copyWith(withRotatedRight.nodeColor(), newLeft, null)).balance();
      }
      return node;
   }

   public final TreeNode2 removeMin() {
      AbstractTreeNode node = this;
      // A node without a left child holds the minimum and is replaced by the empty node.
      if (this.left.isEmpty()) {
         return EmptyTreeNode.INSTANCE;
      }
      // Ensures a red link on the left before descending, so the node finally removed is red.
      if (!this.left.isRed() && !this.left.getMinNode().isRed()) {
         node = this.rotateDoubleLeft();
      }
      return node.createNode(null, null, ((AbstractTreeNode) node.left).removeMin(), null).balanceTree();
   }

   @Override
   public final boolean isEmpty() {
      return false;
   }

   public final AbstractTreeNode rotateLeft() {
      // Rotates the left child up: this node turns red with the left child's right subtree as its
      // new left, and the old left child takes this node's colour.
      AbstractTreeNode node = this.copyNode(1, ((AbstractTreeNode) this.left).right, null);
      return (AbstractTreeNode) this.left.copyWith(this.nodeColor(), null, node);
   }

   @Override
   public final void visit(AppHelpers visitor) {
      // In-order walk, so the visitor sees pairs in ascending comparator order.
      this.left.visit(visitor);
      visitor.applyValue(this.key, this.value);
      this.right.visit(visitor);
   }

   public void setLeft(AbstractTreeNode left) {
      this.left = left;
   }

   @Override
   public final TreeNode2 insert(Object key, Object value, Comparator comparator) {
      int compare = comparator.compare(key, this.key);
      // An equal key replaces both key and value at this node; otherwise one side is rebuilt
      // recursively, and balanceTree repairs the result.
      return (compare < 0 ? this.createNode(null, null, this.left.insert(key, value, comparator), null)
            : compare == 0 ? this.createNode(key, value, null, null) : this.createNode(null, null, null, this.right.insert(key, value, comparator))).balanceTree();
   }

   @Override
   public final TreeNode2 remove(Object key, Comparator comparator) {
      AbstractTreeNode node = this;
      int compare = comparator.compare(key, this.key);
      TreeNode2 left = this.left;
      AbstractTreeNode result;
      if (compare < 0) {
         // Descending left past a non-red left child whose own left is not red first moves a red
         // link leftward.
         if (!left.isEmpty() && !this.left.isRed() && !((AbstractTreeNode) this.left).left.isRed()) {
            node = this.rotateDoubleLeft();
         }
         result = node.createNode(null, null, node.left.remove(key, comparator), null);
      } else {
         // A red left child is rotated to the right so the red link can be carried down the right
         // side.
         if (left.isRed()) {
            node = this.rotateLeft();
         }
         TreeNode2 right = node.right;
         // Moves a red link rightward by flipping colours, and if that leaves two reds in a row on
         // the left, rotates and flips again.
         if (!right.isEmpty() && !right.isRed() && !((AbstractTreeNode) right).left.isRed()) {
            node = node.balance();
            if (node.left.getMinNode().isRed()) {
               node = node.rotateLeft().balance();
            }
         }
         TreeNode2 newRight = node.right;
         if (comparator.compare(key, node.key) == 0) {
            // A matched node with no right subtree is replaced by the empty node.
            if (newRight.isEmpty()) {
               return EmptyTreeNode.INSTANCE;
            }
            // Otherwise the smallest key of the right subtree takes this node's place and is
            // removed from that subtree.
            TreeNode2 successor = newRight.getLeft();
            node = node.createNode(successor.getKey(), successor.getValue(), null, ((AbstractTreeNode) newRight).removeMin());
         }
         result = node.createNode(null, null, null, node.right.remove(key, comparator));
      }
      return result.balanceTree();
   }

   @Override
   public final TreeNode2 copyWith(int color, AbstractTreeNode left, AbstractTreeNode right) {
      return this.copyNode(color, left, right);
   }

   /**
    * Used by insert and remove to rebuild nodes along the path; callers pass null for parts they
    * leave unchanged.
    */
   public abstract AbstractTreeNode createNode(Object key, Object value, TreeNode2 left, TreeNode2 right);

   /**
    * Colour given to copies that take this node's place in rotations.
    */
   public abstract int nodeColor();
}
