/*
 * Contract for collecting into a FlowEmitter2, given a Kotlin continuation.
 */
package unnamed;

public interface Collector2 {
    Object collect(FlowEmitter2 collector, kotlin.coroutines.Continuation continuation);
}
