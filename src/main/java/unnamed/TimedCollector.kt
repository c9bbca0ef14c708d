/*
 * Runs awaitTimeout in a child job that emits its result on the main dispatcher, while the caller
 * suspends on awaitIdle. If the idle wait ends first, the job is cancelled and, when the wait
 * reported a start, a timestamp and a success event for timeMs are emitted. Otherwise the
 * controller's stored timestamp becomes a success or failure event. Every path that finds a
 * timestamp clears it afterwards.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Races a timeout job against the idle wait and emits the outcome.
suspend fun CoroutineScope.collectWithTimeout(
    density: LockedDensity,
    timeMs: Long,
    emitter: AcctCell,
    controller: Controller
) {
    val acceptableJob = launch {
        val result = controller.awaitTimeout(timeMs)
        withContext(Dispatchers.Main) {
            emitter.emit(result)
        }
    }

    val started = density.awaitIdle()
    // Still active means the timeout job has not finished emitting, so the idle result wins.
    if (acceptableJob.isActive) {
        acceptableJob.cancelAndJoin()

        if (started) {
            val timestamp = TimestampHolder(timeMs)
            val event = SuccessEvent(timestamp)
            emitter.emit(timestamp)
            emitter.emit(event)

        }

        controller.timestamp = null
        return
    }
    // Without a stored timestamp nothing is emitted.
    val event = controller.timestamp?.let { if (started) SuccessEvent(it) else FailureEvent(it) } ?: return

    emitter.emit(event)
    controller.timestamp = null
}
