package unnamed;

/**
 * A value with an associative combine and its neutral element: combine(identity(), x) gives x.
 * Mergers fold entries with it, starting from identity() where one side has no entry.
 */
public interface FunctionScope {
    Object identity();

    Object combine(Object first, Object second);
}
