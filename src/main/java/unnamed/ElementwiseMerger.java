package unnamed;

/**
 * Merges a new value into an existing one and returns the merged value.
 */
public interface ElementwiseMerger {
    Object mergeValues(Object obj, Object obj2);
}
