package unnamed

/**
 * Outcome of a query held by QueryState: whether the query matched ("result" of the state map;
 * QueryStateAdapter reads anything but a Boolean true as false).
 */
data class QueryResult(@JvmField val result: Boolean)
