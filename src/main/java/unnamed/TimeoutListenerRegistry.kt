package unnamed

import java.util.LinkedHashMap

class TimeoutListenerRegistry(
    val scope: TaskScope
) {

    val signal: SignalFlow = Signals.create(0)

    /**
     * Jobs registered per key.
     */
    val listeners: LinkedHashMap<Long, MutableList<RefCountedJob>> = LinkedHashMap()

    /**
     * Registers [callback] under each of the given [types].
     */
    fun register(types: List<Long>, callback: RefCountedJob) {
        // Guarded by the map itself. A repeated type adds the same callback twice.
        synchronized(listeners) {
            for (type in types) {
                listeners.getOrPut(type) { mutableListOf() }.add(callback)
            }
        }
    }

    /**
     * Waits up to [timeoutMillis] for a result; [AwaitStatus.TIMED_OUT] when none arrived.
     */
    suspend fun awaitResult(timeoutMillis: Long): AwaitStatus {
        // A null result means the timeout expired before any result arrived.
        val result = Timing.withTimeoutOrNull(timeoutMillis, AwaitBlock(this, null, 2)) as AwaitStatus?
        if (result == null) {
            return AwaitStatus.TIMED_OUT
        }
        return result
    }

    companion object {
        @JvmStatic
        fun createTicker(callback: TimeoutListenerRegistry): RefCountedJob {
            // Each ticker is built with 10000 ms.
            return RefCountedJob(callback, 10000L)
        }
    }
}
