package unnamed

/**
 * Updates the store and reads the current count; if that fails, the count comes from
 * [fallbackCount] for whatever snapshot was loaded so far.
 */
private suspend fun EventSource.retrySave(): Int {
    var snapshot: Any? = null
    return try {
        snapshot = store.update(SnapshotTransform(3, null))
        counter().current()
    } catch (e: IOWrapperException) {
        // snapshot is null when update threw, and loaded when only the count read failed.
        fallbackCount(snapshot, true)
    }
}
