/*
 * A suspend function object holding four untyped values and a kind tag that one of three
 * constructors fills in. When invoked, it casts those values back and runs the matching body:
 * saving an alias error, running a scroll on a content node, or logging and then executing a
 * listener call. Each branch's casts depend on the field layout its constructor chose.
 */
package unnamed

import ads_mobile_sdk.f11
import ads_mobile_sdk.z34
import com.welredor.android.identify.api.model.AliasIdentity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

class ListenerDispatchCoroutine : suspend (CoroutineScope) -> Unit {
    // Selects which of the three bodies below this instance runs
    private val kind: Int
    private val receiver: Any?
    private val subject: Any?
    private val argument: Any?
    private val detail: Any?

    constructor(aliasSyncer: AliasSyncer, identity: AliasIdentity, errorCode: Int?, error: Throwable) {
        // Kind 0 stores the syncer, the identity, the optional error code and the throwable, in
        // that order.
        kind = 0
        receiver = aliasSyncer
        subject = identity
        argument = errorCode
        detail = error
    }

    constructor(node: ContentScrollNode, animationState: ScrollAnimationState, spec: ScrollSpec) {
        kind = 1
        receiver = null
        subject = node
        argument = animationState
        detail = spec
    }

    constructor(functionName: String, listenerName: String, call: ListenerCall, params: z34) {
        kind = 2
        receiver = functionName
        subject = listenerName
        argument = call
        detail = params
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val identity = subject as AliasIdentity
                // A throwable without a message is saved with an empty string as its text.
                val message = (detail as Throwable).message
                (receiver as AliasSyncer).aliasStore.saveAlias(
                    identity.a,
                    identity.b,
                    identity.c,
                    AliasError(message ?: "", argument as Int?)
                )
            }
            1 -> {
                val node = subject as ContentScrollNode
                val requests = node.requests
                var cancellation: CancellationException? = null
                // The caller's job is handed to the animation block, so the scroll is tied to this
                // coroutine.
                val job = scope.coroutineContext.job
                try {
                    // This is set before scrolling so that the finally block always resets it,
                    // even when the scroll fails or is cancelled.
                    node.isScrolling = true
                    node.scroller.scroll(
                        1,
                        ScrollAnimationBlock(argument as ScrollAnimationState, node, detail as ScrollSpec, job, null)
                    )
                    // Waiting requests resume only when the scroll returns normally.
                    requests.resumeAll()
                } catch (e: CancellationException) {
                    cancellation = e
                    throw e
                } finally {
                    // Pending requests are cancelled with the cancellation cause, or with none on other failures
                    node.isScrolling = false
                    requests.cancelAll(cancellation)
                    // Following stops after any scroll, whether it succeeded, failed or was
                    // cancelled.
                    node.isFollowing = false
                }
            }
            else -> {
                // Logs both names before the call runs with its stored parameters.
                f11.b(
                    "Invoking function [" + receiver as String + "] asynchronously on listener [" + subject as String + "]",
                    null
                )
                (argument as SuspendListenerCall).execute(detail as z34)
            }
        }
    }
}
