/*
 * Runs one read-transform-write update on a ProbeHolder. It reads the current data, applies
 * transform on the given dispatcher, and writes the result back only when it differs from what was
 * read. Both readData and writeData are called with true.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class DataStoreUpdateSuspendLambda<T>(
    private val dataStore: ProbeHolder<T>,
    private val dispatcher: CoroutineContext,
    private val transform: suspend (t: T) -> T
) : suspend () -> T {
    override suspend fun invoke(): T {
        val current = dataStore.readData(true)
        val newData = withContext(dispatcher) { transform(current.payload) }

        // The stored value must not have been changed in place since it was read
        if ((current.payload?.hashCode() ?: 0) != current.tag) {
            throw IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
        }
        // When the values are equal, the write is skipped. newData is returned in both cases.
        if (current.payload != newData) {
            dataStore.writeData(newData, true)
        }
        return newData
    }
}
