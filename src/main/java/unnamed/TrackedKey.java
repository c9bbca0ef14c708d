package unnamed;

/**
 * The key of a tracked rate value (PredicateFactory kind 1). As the merger of a key's
 * TimestampedValues (DispatchHolder2 kind 16) it hands out the merger used for the values stored
 * under each timestamp.
 */
public interface TrackedKey {
    FunctionScope getElementMerger();
}
