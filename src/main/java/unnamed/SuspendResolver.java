/*
 * ValueSource that resolves a value from a collector, given a continuation.
 */
package unnamed;

public interface SuspendResolver extends ValueSource {

    public abstract Object resolve(ValueCollector collector, SuspendContinuation continuation);
}
