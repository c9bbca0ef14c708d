package unnamed;

/**
 * Marker for a parsed xDS resource update (LdsUpdateHolder and the like), the value that a
 * resource type's buildConfig returns.
 */
public interface ValueObject {
}
