package unnamed

import ads_mobile_sdk.h51
import ads_mobile_sdk.j11
import ads_mobile_sdk.nc3
import ads_mobile_sdk.p71
import ads_mobile_sdk.v53
import android.webkit.WebResourceRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Hands [event] to the relay's listener, if one is set. */
fun relayEventTask(relay: EventRelay, event: RelayEvent): suspend CoroutineScope.() -> Unit = {
  relay.listener?.onEvent(event)
}

/** Runs [block] with [input] and returns its result. */
fun <T> invokeTask(block: suspend (TaskInput) -> T, input: TaskInput): suspend CoroutineScope.() -> T = {
  block(input)
}

/** Lets [worker] process [key] on the default dispatcher. */
fun processInBackgroundTask(worker: BackgroundWorker, key: String): suspend CoroutineScope.() -> Unit = {
  withContext(Dispatchers.Default) { worker.process(key) }
}

/** Writes [record] to [store] on the IO dispatcher. */
fun writeOnIoTask(store: RecordStore, record: Record): suspend CoroutineScope.() -> Unit = {
  withContext(Dispatchers.IO) { store.write(record) }
}

/** Runs [block] in the launching scope. */
fun scopedTask(block: suspend CoroutineScope.() -> Unit): suspend CoroutineScope.() -> Unit = {
  block()
}

/** Tells [listener] that the view became visible. */
fun visibleNotificationTask(listenerName: String, listener: VisibilityListener): suspend CoroutineScope.() -> Unit = {
  LogUtils.debug(
    "Invoking function [onVisibilityChanged (true)] asynchronously on listener [",
    listenerName, "]", null
  )
  listener.onVisibilityChanged(true)
}

/** Reports the cancellation to the ad loader. */
fun cancelLoadTask(loader: v53, cause: CancellationException): suspend CoroutineScope.() -> Unit = {
  loader.d.a(j11(cause, 17), null)
}

/** Forwards the requested URL, then runs the pending action if there is one. */
fun webRequestTask(client: h51, request: WebResourceRequest): suspend CoroutineScope.() -> Unit = {
  val handler = client.v
  if (handler != null) {
    // The URL is forwarded only when a handler is set; the pending action below is looked up and
    // run either way.
    nc3.a(handler, request.url.toString())
  }
  val action = client.q.getValue(client) as PendingAction?
  action?.execute()
}

/** Hands [signal] to [handler]. */
fun signalTask(handler: p71, signal: AdSignal): suspend CoroutineScope.() -> Unit = {
  handler.a(signal)
}
