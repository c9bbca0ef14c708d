package unnamed;

/**
 * Key of a context element. A context holds at most one element per key, and get, minusKey and
 * plus look elements up by it.
 */
public interface ContextKey {
}
