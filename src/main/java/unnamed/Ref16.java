package unnamed;

/**
 * A mutable slot that a fold step can replace while the fold runs (the holder StatementBase.mergeContexts
 * hands to its merger for the right-hand context).
 */
public final class Ref16 {
    public Object value;
}
