/*
 * Marker interface that adds no members to a coroutine ProducerScope.
 */
package unnamed;

public interface ExtendedEvents extends kotlinx.coroutines.channels.ProducerScope {
}
