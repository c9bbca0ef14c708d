/*
 * Marker interface that adds no members to ThrowingBiConsumer.
 */
package unnamed;

public interface EngineMarker extends ThrowingBiConsumer {
}
