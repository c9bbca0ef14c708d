package unnamed;

/**
 * Where a query filter can look up children it does not hold itself (complete data known to the
 * client). The limit filter (KeyResolver) asks it for the next child past its window.
 */
public interface CompleteChildSource {
    /** The child that follows child in index order (before it when reverse), or null. */
    NamedNode getChildAfterChild(NodeIndex index, NamedNode child, boolean reverse);
}
