/*
 * Maps long keys to lists of RefCountedJob and keeps a state flow of counts that callers can wait
 * on. register adds a job under each key while holding the map's lock. awaitResult suspends until
 * the signal reads 0 or the timeout runs out.
 */
package unnamed

import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

class TimeoutListenerRegistry(
    @JvmField val scope: CoroutineScope
) {

    @JvmField val signal: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * Jobs registered per key.
     */
    @JvmField val listeners: LinkedHashMap<Long, MutableList<RefCountedJob>> = LinkedHashMap()

    /**
     * Registers [callback] under each of the given [types].
     */
    fun register(types: List<Long>, callback: RefCountedJob) {
        synchronized(listeners) {
            for (type in types) {
                // A key listed twice, or registered again later, gets the same callback added once
                // per occurrence.
                listeners.getOrPut(type) { mutableListOf() }.add(callback)
            }
        }
    }

    /**
     * Waits up to [timeoutMillis] for a result; [AwaitStatus.TIMED_OUT] when none arrived.
     */
    suspend fun awaitResult(timeoutMillis: Long): AwaitStatus {
        // first returns at once when the signal already holds 0, so this waits only while some
        // other code holds it above 0.
        val result = withTimeoutOrNull(timeoutMillis) { signal.first { it == 0 }; AwaitStatus.COMPLETED }
        if (result == null) {
            return AwaitStatus.TIMED_OUT
        }
        return result
    }

    companion object {
        @JvmStatic
        fun createTicker(callback: TimeoutListenerRegistry): RefCountedJob {
            return RefCountedJob(callback, 10000L)
        }
    }
}
