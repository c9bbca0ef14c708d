package unnamed

/**
 * Queries the holder's store, then pairs the result with a count: read from
 * the holder's counter when [Boolean] is true, otherwise [fallback].
 */
internal fun loadedValueLambda(holder: SourceHolder, fallback: Int): suspend (Boolean) -> LoadedValue = { enabled ->
    val value = holder.lazyStore.value.query(StoreQuery(3, null))
    val count = if (enabled) holder.counter().count().toInt() else fallback
    LoadedValue(value?.hashCode() ?: 0, count, value)
}
