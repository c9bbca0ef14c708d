/*
 * Packs a coroutine body as a type code plus two untyped operands, so that one class can stand for
 * several unrelated suspending actions. invoke copies the task, and invokeSuspend casts first and
 * second to what the chosen branch needs and runs it. An operand of the wrong type makes the cast
 * throw. Only branch 7 returns a value of its own; every other branch returns Unit.
 */
package unnamed

import ads_mobile_sdk.AdAction
import ads_mobile_sdk.AdController
import ads_mobile_sdk.AdEventInfo
import ads_mobile_sdk.AdLoadTask
import ads_mobile_sdk.AdRequestInfo
import ads_mobile_sdk.AdSession
import ads_mobile_sdk.AdValueResolver
import ads_mobile_sdk.FailedOutcome
import ads_mobile_sdk.MediationShowTask
import ads_mobile_sdk.ResolvedValue
import ads_mobile_sdk.SuccessOutcome
import android.view.ViewGroup
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.withContext

// Runs one of several coroutine bodies, chosen by [type].
class SuspendTask(private val type: Int, private var first: Any?, private val second: Any?) {

    /**
     * Leaves first null. This suits type 0, where invoke supplies first, and type 7, which reads
     * only second.
     */
    constructor(type: Int, second: Any?) : this(type, null, second)

    suspend operator fun invoke(arg: Any?): Any? {
        // The first body takes the call's argument as its input.
        val task = if (type == 0) SuspendTask(type, arg, second) else SuspendTask(type, first, second)
        return task.invokeSuspend()
    }

    suspend fun invokeSuspend(): Any? {
        when (type) {
            0 -> {
                val b = first as ProducerHandle
                val again = second as ChannelFlow2
                again.collectTo(b)
            }
            1 -> {
                val x = first as String
                val c = Gson().fromJson(x, DataWrapper::class.java)
                val d = second as SwitchAdapter
                // The JSON is parsed on the caller's dispatcher; only the adapter update switches
                // to the main thread.
                withContext(Dispatchers.Main) {
                    d.update(c)
                }
            }
            2 -> {
                val x = first as DebugActionHost
                val d = x.debugActionProvider
                // With a replay of 1, the shared flow hands its latest action to the collector.
                val b = d.actions().shareIn(x.scope(), SharingModes.DEFAULT, 1)
                val c = second as FlowEmitter2
                b.collect(c)
            }
            3 -> {
                val x = first as AlbumDetailFragment2
                val d = x.albumItems
                val c = d.value + (second as ListSource)
                d.emit(c)
            }
            4 -> {
                val x = first as AdSession
                val c = second as ViewGroup?
                val z = c != null
                val b = x.config
                // Handling happens only when the config has content and format 6, and it is
                // skipped when the current token is null.
                if (b.content != null && b.format == 6) {
                    val a = x.tokenSource.current()
                    if (a != null) {
                        x.handler.handle(a, z)
                    }
                }
            }
            5 -> {
                val x = first as MediationShowTask
                val c = x.callback
                val y = second as MediationFailure
                // Wraps the mediation failure's code, message and domain as the cause of a
                // full-screen error with code 4.
                val z4 = FullScreenContentError(
                    4,
                    "Error occurred to show a mediation Ad.",
                    ResponseError(y.code, y.message, y.domain)
                )
                c.onError(z4)
            }
            6 -> {
                val x = first as AdLoadTask
                val c = second as AdRequestInfo
                x.loader.load(c)
            }
            7 -> {
                val x = second as AdValueResolver
                val consumer = x.consumer
                val result = x.source.fetch()
                // A failed outcome is handed back as it is.
                if (result is FailedOutcome) {
                    return result
                }
                // Any outcome that did not fail is taken as a success. Its value is cast to
                // ResolvedValue and given to the consumer, and the consumer's result is returned.
                return consumer.consume((result as SuccessOutcome).value as ResolvedValue)
            }
            else -> {
                // Every type not matched above, negative ones included, dispatches a close-ad
                // action for the event.
                val x = first as AdController
                val c = second as AdEventInfo
                x.eventDispatcher.dispatch(c, AdAction.CLOSE_AD)
            }
        }
        return Unit
    }

}
