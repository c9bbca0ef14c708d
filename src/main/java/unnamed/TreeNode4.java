/*
 * Stores one key-value entry with a precomputed hash and links to other nodes. The no-argument
 * constructor makes a sentinel whose left and right point to itself; the other constructor splices
 * the new node between the given left and right nodes by pointing left.right and right.left at it,
 * so the nodes form a circular chain. Equality and hash code follow the Map.Entry contract, using
 * key and value only.
 */
package unnamed;

import java.util.Map;

public final class TreeNode4 implements Map.Entry {
  public TreeNode4 prev;
  public TreeNode4 next;
  public Object value;
  public final Object key;
  public final int hash;
  public TreeNode4 left;
  public TreeNode4 right;
  public TreeNode4 parent;
  public int height;

  public TreeNode4(TreeNode4 parent, Object key, int hash, TreeNode4 right, TreeNode4 left) {
    this.parent = parent;
    this.key = key;
    this.hash = hash;
    // A new node starts at height 1, as a single leaf.
    this.height = 1;
    this.right = right;
    this.left = left;
    left.right = this;
    right.left = this;
  }

  public TreeNode4() {
    this.key = null;
    // The sentinel has no key and hash -1.
    this.hash = -1;
    this.left = this;
    this.right = this;
  }

  @Override
  public final boolean equals(Object object) {
    if (object instanceof Map.Entry) {
      Map.Entry other = (Map.Entry) object;
      Object otherKey = this.key;
      // Hash and links are ignored, so any Map.Entry with equal key and value counts as equal.
      if (otherKey == null ? other.getKey() == null : otherKey.equals(other.getKey())) {
        Object otherValue = this.value;
        return otherValue == null ? other.getValue() == null : otherValue.equals(other.getValue());
      }
    }

    return false;
  }

  @Override
  public final Object getKey() {
    return this.key;
  }

  @Override
  public final Object getValue() {
    return this.value;
  }

  @Override
  public final int hashCode() {
    Object keyHashCode = this.key;
    int h = keyHashCode == null ? 0 : keyHashCode.hashCode();
    Object valueHashCode = this.value;
    // XOR of key and value hashes, 0 for null; key hash 6 and value hash 3 give 5.
    return h ^ (valueHashCode == null ? 0 : valueHashCode.hashCode());
  }

  @Override
  public final Object setValue(Object newValue) {
    Object oldValue = this.value;
    this.value = newValue;
    return oldValue;
  }

  @Override
  public final String toString() {
    return this.key + "=" + this.value;
  }
}
