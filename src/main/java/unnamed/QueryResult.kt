package unnamed

import kotlinx.serialization.Serializable

/**
 * Outcome of a query held by QueryState: whether the query matched ("result" of the state map;
 * QueryStateAdapter reads anything but a Boolean true as false).
 */
@Serializable
data class QueryResult(@JvmField val result: Boolean)
