/*
 * Runs one of several unrelated suspend jobs inside a coroutine scope, chosen by which constructor
 * built the object. Each constructor stores a lambda in the single `block` field, and `invoke`
 * only forwards the scope to it. The session job loops over channel events until the scope is
 * inactive, the batch job wraps its call in a `Result`, and the ad job stores a loaded response
 * into the state object and may then pass it to `v32.a` depending on a flag and the ad JSON.
 */
package unnamed

import ads_mobile_sdk.f11
import ads_mobile_sdk.h32
import ads_mobile_sdk.su1
import ads_mobile_sdk.tq2
import ads_mobile_sdk.ur
import ads_mobile_sdk.v32
import ads_mobile_sdk.z34
import androidx.work.impl.workers.ConstraintTrackingWorker
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * A suspend task run in a [CoroutineScope]. Each constructor captures its arguments
 * and chooses the work that is done when the task is invoked.
 */
class AdRequestCoroutine : suspend (CoroutineScope) -> Any? {
    /**
     * Assigned exactly once by whichever constructor ran; its return value becomes the result of
     * `invoke`.
     */
    private val block: suspend (CoroutineScope) -> Any?

    constructor(
        worker: ConstraintTrackingWorker,
        delegate: WorkDelegate,
        constraints: WorkConstraints,
        workSpec: WorkSpecEntry,
    ) {
        block = { worker.b(delegate, constraints, workSpec) }
    }

    constructor(session: InputSessionNode) {
        block = { scope ->
            while (scope.isActive) {
                val event = Ref.ObjectRef<InputEvent?>()
                event.element = session.channel?.receive()
                val started = event.element
                // Only an `InputStarted` event begins a cycle; any other event, or null from a
                // missing channel, is dropped and the loop reads again.
                if (started !is InputStarted) continue
                session.onStart(started)
                try {
                    // The loop block shares the event holder and may replace its element
                    val loop = EventLoopBlock(event, session, null, 0)
                    val dispatcher = session.dispatcher
                    dispatcher.dispatch(2, DispatchBlock(loop, dispatcher, null, 4))
                    // Read again after dispatch because `EventLoopBlock` holds the same `Ref` and
                    // may have stored the event that ended the cycle.
                    val last = event.element
                    // A final event that is neither stopped nor cancelled triggers no callback.
                    if (last is InputStopped) {
                        session.onStop(last)
                    } else if (last is InputCancelled) {
                        session.onCancel()
                    }
                } catch (e: CancellationException) {
                    session.onCancel()
                }
            }
            Unit
        }
    }

    constructor(source: ItemSource, processor: BatchProcessor, request: BatchRequest) {
        // Any exception from `process` becomes a failed `Result` returned by the task instead of
        // propagating.
        block = {
            val items = source.items
            runCatching { processor.process(request.target, items) }
        }
    }

    constructor(functionName: String, listenerName: String, proxy: ListenerProxy, call: z34) {
        // The cast requires `proxy` to be a `ListenerProxyImpl`; any other implementation throws
        // `ClassCastException`.
        block = {
            f11.b("Invoking function [$functionName] asynchronously on listener [$listenerName]", null)
            (proxy as ListenerProxyImpl).invokeFunction(call)
            Unit
        }
    }

    constructor(adRequest: tq2, adState: h32, adLoader: v32, adJson: AdJson) {
        block = block@{
            // A null response ends the task with `adState` left unchanged.
            val response = adLoader.c.a(adJson, adRequest) ?: return@block Unit
            adState.j = response
            adState.k = response
            // `d()` is called twice, once for each field.
            adState.l = response.d()
            adState.m = response.d()
            val flags = adLoader.f
            // The read passes `true` as its default value.
            if (!(flags.read("gads:immersive_video_ads:enabled", true, ur.a) as Boolean)) return@block Unit
            val video = su1.a(adJson, "video", null) ?: return@block Unit
            val videoFlags = su1.e(video, "flags") ?: return@block Unit
            val size = videoFlags.elements.size
            // Only the first flag keyed "afma_video_player_type" decides: value "3" calls `v32.a`,
            // while "2" or "abc" returns without it.
            for (i in 0 until size) {
                val flag = su1.a(i, videoFlags)
                if (flag == null || su1.a("key", "", flag) != "afma_video_player_type") continue
                try {
                    if (su1.a("value", "", flag).toInt() != 3) return@block Unit
                } catch (e: NumberFormatException) {
                    return@block Unit
                }
                v32.a(adLoader, adState, response)
                return@block Unit
            }
            // Reached when no flag carries the key, so `v32.a` is not called.
            Unit
        }
    }

    override suspend fun invoke(scope: CoroutineScope): Any? = block(scope)
}
