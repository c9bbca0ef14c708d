/*
 * Marker interface that adds nothing beyond the ThrowingBiConsumer contract it extends.
 */
package unnamed;

public interface EventSource2 extends ThrowingBiConsumer {
}
