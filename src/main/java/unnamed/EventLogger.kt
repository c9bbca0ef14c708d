/*
 * Records logging calls as event objects in one shared buffer and publishes buffer snapshots to a
 * stream. Each log method builds its event, stamping it with the injected clock where it creates
 * one. It then adds the event to the buffer and reads W0() while holding the buffer lock, and
 * passes that result to channel.b after releasing the lock. events() exposes the flow built over
 * that same channel.
 */
package unnamed

import java.util.ArrayList
import java.util.Date

class EventLogger(storeOnMemory: Boolean, private val clock: () -> Long) :
    EventSink,
    EventSource {
    private val buffer = MutableListLike<Any>(500)

    // Buffer sizes of the snapshot stream depend on storeOnMemory
    private val channel =
        if (storeOnMemory) ckd.a(500, 2, null, 4) else ckd.a(0, 2, null, 5)
    private val flow = io1(channel)

    override fun events() = flow

    /**
     * A batch of n events yields n separate snapshots, one sent after each addition, and an empty
     * list sends nothing.
     */
    override suspend fun logBatchEvents(events: ArrayList<BatchEvent>) {
        for (event in events) {
            // Adding and reading W0() share one lock, so another caller's addFirst cannot land
            // between them.
            val snapshot = synchronized(buffer) {
                buffer.addFirst(event)
                buffer.W0()
            }
            channel.b(snapshot)
        }
    }

    /**
     * Same per-item add-then-send flow as logBatchEvents, for BatchRecord items.
     */
    override suspend fun logBatchRecords(events: ArrayList<BatchRecord>) {
        for (event in events) {
            val snapshot = synchronized(buffer) {
                buffer.addFirst(event)
                buffer.W0()
            }
            channel.b(snapshot)
        }
    }

    override suspend fun logTagged(tag: String?, views: List<*>?) {
        val snapshot = synchronized(buffer) {
            buffer.addFirst(TaggedListEvent(tag, views, Date(clock())))
            buffer.W0()
        }
        channel.b(snapshot)
    }

    override suspend fun logList(views: List<*>) {
        val snapshot = synchronized(buffer) {
            buffer.addFirst(ListEvent(views, Date(clock())))
            buffer.W0()
        }
        channel.b(snapshot)
    }

    override suspend fun logRequest(waterfall: String?, bid: String?, ruleId: Int?, request: RequestInfo?) {
        val snapshot = synchronized(buffer) {
            buffer.addFirst(RequestEvent(bid, waterfall, ruleId, Date(clock()), request))
            buffer.W0()
        }
        channel.b(snapshot)
    }

    override suspend fun logRated(
        bid: String?,
        waterfall: String?,
        ruleId: Int?,
        requestTime: Date?,
        rating: Int
    ) {
        val snapshot = synchronized(buffer) {
            buffer.addFirst(
                RatedEvent(
                    waterfall,
                    bid,
                    requestTime,
                    ruleId,
                    Date(clock()),
                    rating
                )
            )
            buffer.W0()
        }
        channel.b(snapshot)
    }

}
