/*
 * Small suspend helpers, each forwarding to one call: stream collection with guaranteed session
 * finishing, passing a holder's value to a block, logging and forwarding a show failure, and an
 * SDK request.
 */
package unnamed

/** Collects [stream] into [collector] and finishes [session] however the collection ends. */
suspend fun collectAndFinish(stream: DataStream, collector: DataCollector, session: StreamSession) {
    try {
        stream.collect(collector)
    } finally {
        // This runs after normal completion, an exception or cancellation, and the original
        // exception still propagates.
        session.finish()
    }
}

suspend fun invokeWithValue(block: suspend (EventTarget, Long) -> Unit, target: EventTarget, holder: LongValueHolder) {
    block(target, holder.value)
}

suspend fun notifyAdFailedToShow(listenerName: String, listener: FullScreenListener, error: FullScreenContentError) {
    val logger = ads_mobile_sdk.f11.a
    // The cast requires the listener to be a SuspendFullScreenListener, or it throws
    // ClassCastException.
    AdLog.d("Invoking function [onAdFailedToShowFullScreenContent] asynchronously on listener [", listenerName, "]", null)
    (listener as SuspendFullScreenListener).onFailedToShow(error)
}

suspend fun runSdkRequest(sdk: ads_mobile_sdk.c8, name: String, items: ArrayList<String>) {
    ads_mobile_sdk.c8.a(sdk, name, items)
}
