package unnamed;

/**
 * A one-step function from one value to the next: what ValueSource3.chain applies to its value, and
 * what CacheFlushFunction implements (its step writes the snapshot and returns null).
 */
public interface ValueTransform {
    Object apply(Object input);
}
