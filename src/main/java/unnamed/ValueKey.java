package unnamed;

/**
 * Marks a value type used as a key: instances compare by content through equals and hashCode,
 * which each implementer defines. It declares no members of its own.
 */
public interface ValueKey {
}
