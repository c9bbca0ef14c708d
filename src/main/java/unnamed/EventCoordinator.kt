/*
 * Keeps at most one AddEvent outstanding in pendingQueue. A main-stage type 4 cue creates and
 * emits one only if none is pending, while a type 5 cue, pause or stop emits a RemoveEvent for it
 * and clears it. eventSource is lateinit and must be assigned before any of these run.
 */
package unnamed

import kotlinx.coroutines.launch

/*
 * Emits an add event for a type 4 event in the main stage and the matching
 * remove event for a type 5 event, on pause or on stop
 */
public class EventCoordinator : EventRecord(), EventListener {

    @JvmField
    var pendingQueue: AddEvent? = null
    lateinit var eventSource: Emitter

    override fun onEvent(cueList: CueList, stage: Stage, input: Long) {
        if (stage == Stage.Main) {
            if (cueList.type == 4) {
                getCoroutineScope().launch { handleMainEvent() }
            } else if (cueList.type == 5) {
                getCoroutineScope().launch { handleQueueEvent() }
            }
        }
    }

    override fun onPause() {
        flushQueue()
    }

    override fun onStop() {
        flushQueue()
    }

    public suspend fun handleMainEvent() {
        // A second type 4 cue while an add is still pending emits nothing.
        when (pendingQueue) {
            null -> {
                val addEvent = AddEvent()
                pendingQueue = addEvent
                eventSource.emit(addEvent)
            }
            else -> {
            }
        }
    }

    public suspend fun handleQueueEvent() {
        pendingQueue?.let { ev ->
            val removeEvent = RemoveEvent(ev)
            pendingQueue = null
            eventSource.emit(removeEvent)
        }
    }

    fun flushQueue() {
        pendingQueue?.let { ev ->
            val removeEvent = RemoveEvent(ev)
            // Calls emitSync directly instead of launching a coroutine, so this path needs no
            // suspend context.
            eventSource.emitSync(removeEvent)
            pendingQueue = null
        }
    }
}
