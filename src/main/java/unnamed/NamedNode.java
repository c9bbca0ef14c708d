/*
 * Immutable pairing of a NodeType name with an Identifier, with two shared presets and value
 * equality over both fields.
 */
package unnamed;

public final class NamedNode {
  public static final NamedNode DEFAULT =
      new NamedNode(NodeType.DEFAULT_NAME, Default.INSTANCE);
  public static final NamedNode ALTERNATE =
      new NamedNode(NodeType.ALTERNATE_NAME, Identifier.ALTERNATE_NODE);

  public final NodeType name;

  public final Identifier node;

  public NamedNode(NodeType name, Identifier node) {
    this.name = name;
    this.node = node;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || NamedNode.class != o.getClass()) return false;

    NamedNode that = (NamedNode) o;

    if (!name.equals(that.name)) return false;
    return node.equals(that.node);

  }

  @Override
  public int hashCode() {
    // Hashes the NodeType's own name field, not the NodeType object, then folds in the node's hash
    // with the usual multiplier of 31.
    int result = name.name.hashCode();
    result = 31 * result + node.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "NamedNode{" + "name=" + name + ", node=" + node + '}';
  }
}
