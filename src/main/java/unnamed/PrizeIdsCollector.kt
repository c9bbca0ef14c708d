/*
 * Handles each flow emission by kind: kind 0 uploads a batch of pending events and removes them
 * from the store, kind 1 stores the value in a holder and aborts the flow, and other kinds emit
 * the current time plus a numeric offset downstream. The two-argument constructor sets kind 2 and
 * ignores options.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import retrofit2.Response

internal class PrizeIdsCollector : FlowCollector<Any?> {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(delegate: FlowCollector<*>, options: CollectorOptions) {
        kind = 2
        target = delegate
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Deletes the batch by id after a successful response; the catch swallows every Throwable, so
     * callers never see upload errors.
     */
    suspend fun fetchPrizeIds(events: List<PendingEvent>) {
        try {
            val uploader = target as UploadContext
            val executor = uploader.executor as RequestExecutor
            val response = executor.execute(UploadRequest(uploader, events, null)) as Response<*>
            if (!response.isSuccessful) {
                throw HttpException(response)
            }
            val store = (target as UploadContext).store as EventStore
            store.deleteByIds(*events.map { it.id }.toLongArray())
        } catch (e: Throwable) {
            // for qualifying HTTP codes the events are removed as well; any other failure keeps them
            if (e is HttpException && HttpCodes.isPermanentFailure(e.code())) {
                val store = (target as UploadContext).store as EventStore
                store.deleteByIds(*events.map { it.id }.toLongArray())
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> fetchPrizeIds(value as List<PendingEvent>)
            1 -> {
                (target as ValueHolder).value = value
                // Throwing right after storing the value stops collection at the first element.
                throw FlowAbortedException(this)
            }
            else -> {
                val delegate = target as FlowCollector<Any?>
                val offset = (value as Number).toLong()
                // For example, an offset of 5000 emits a value 5000 above ClockProvider's current
                // time.
                delegate.emit(ClockProvider.currentTime() + offset)
            }
        }
    }
}
