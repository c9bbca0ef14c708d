/*
 * Runs one of four suspend bodies as a state machine: create makes a fresh copy for each call,
 * label records which suspending call it waits on, and invokeSuspend resumes from there. Kinds 0
 * and 1 record a measurement and then emit to the collector passed as receiver. Kind 2 runs an
 * update block and stores its result on the loader under a lock. The other kind logs and passes a
 * mediation response to a handler. The untyped fields hold the constructor arguments and, for kind
 * 2, values that must survive a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import ads_mobile_sdk.f11
import ads_mobile_sdk.f71
import ads_mobile_sdk.l2
import ads_mobile_sdk.uh3
import ads_mobile_sdk.w61
import com.welredor.android.state.PersistedState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend block shared by several callers; [kind] selects which body runs.
 */
internal class EventCoroutine private constructor(
    private val kind: Int,
    private var receiver: Any?,
    private var config: Any?,
    private var source: Any?,
    private val payload: Any?,
    private val listener: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Unit>, Any?> {

    /**
     * Resume point: 0 before the first run and 1 after the first suspending call. Label 2 is used
     * only in kind 2, after the lock call. Any other value on resume throws IllegalStateException.
     */
    private var label = 0

    /**
     * Kind 0: configStore goes to config, sessionState to source, data to payload and id to
     * listener. Receiver stays null until create sets it.
     */
    constructor(
        sessionState: SessionState,
        configStore: ConfigStore,
        data: List<String>,
        id: String,
        completion: Continuation<Any?>?
    ) : this(0, null, configStore, sessionState, data, id, completion)

    /**
     * Kind 1: storage goes to config, stateSync to source, storedState to payload and
     * storedSegments to listener.
     */
    constructor(
        stateSync: PersistedStateSync,
        storedState: StaticMap,
        storedSegments: PersistedState,
        storage: ConfigStore,
        completion: Continuation<Any?>?
    ) : this(1, null, storage, stateSync, storedState, storedSegments, completion)

    /**
     * Kind 2: only payload and listener are filled. Receiver, source and config start null and are
     * later reused to keep the execute result, the lock and the loader across the lock suspension.
     */
    constructor(
        adLoader: f71,
        updateBlock: Function2<Any?, Any?, Any?>,
        completion: Continuation<Any?>?
    ) : this(2, null, null, null, adLoader, updateBlock, completion)

    /**
     * The handler is stored as receiver here, so create's value argument is not used for this
     * kind.
     */
    constructor(
        listenerName: String,
        handler: LoadListener,
        completion: Continuation<Any?>?,
        request: uh3,
        adConfig: l2,
        response: MediationResponse
    ) : this(3, handler, adConfig, request, response, listenerName, completion)

    /**
     * Builds the copy for one call by passing the stored fields back through the same constructor,
     * so the template's label and fields stay untouched. Kinds 0 and 1 also take the call's value
     * as receiver, which invokeSuspend casts to FlowCollectorImpl; the other kinds ignore it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val next = completion as Continuation<Any?>
        when (this.kind) {
            0 -> {
                val coroutine = EventCoroutine(
                    this.source as SessionState,
                    this.config as ConfigStore,
                    this.payload as List<String>,
                    this.listener as String,
                    next
                )
                coroutine.receiver = value
                return coroutine
            }

            1 -> {
                val coroutine = EventCoroutine(
                    this.source as PersistedStateSync,
                    this.payload as StaticMap,
                    this.listener as PersistedState,
                    this.config as ConfigStore,
                    next
                )
                coroutine.receiver = value
                return coroutine
            }

            2 -> return EventCoroutine(
                this.payload as f71,
                this.listener as Function2<Any?, Any?, Any?>,
                next
            )

            else -> return EventCoroutine(
                this.listener as String,
                this.receiver as LoadListener,
                next,
                this.source as uh3,
                this.config as l2,
                this.payload as MediationResponse
            )
        }
    }

    override fun invoke(p1: Any?, p2: Continuation<Unit>): Any? {
        // Each invoke runs a new instance from label 0 with a success result, so repeated calls
        // never share progress.
        return (create(p1, p2) as EventCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.kind) {
            0 -> {
                when (label) {
                    0 -> {
                        // On first entry the result is checked, so a failure handed in is rethrown
                        // before any work starts.
                        result.getOrThrow()
                        val collector = this.receiver as FlowCollectorImpl<Any?>
                        val sessionState = this.source as SessionState

                        val analytics = sessionState.tracker
                        val sb = this.config as ConfigStore
                        val data = this.payload as List<String>
                        val id = this.listener as String
                        val payload = StateAction(
                            sb,
                            data,
                            sessionState,
                            id,
                            0
                        )
                        val strategy = MetricLambda(6)
                        // The StateAction is measured through the session's tracker before
                        // anything is emitted.
                        analytics.measure(payload, strategy)
                        // The label is advanced before the call, so if emit suspends the resume
                        // lands in branch 1 and skips the measurement.
                        label = 1
                        if (suspend { collector.emit(Unit) }
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    // Resumed after emit: the result only carries a possible failure from the
                    // collector, which is rethrown here.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = this.receiver as FlowCollectorImpl<Any?>
                        val state = this.source as PersistedStateSync
                        val persister = state.scheduler
                        val storedState = this.payload as StaticMap
                        val storedSegments = this.listener as PersistedState
                        val storage = this.config as ConfigStore
                        // The value returned by the scheduler's measure call is what gets emitted,
                        // not the CalculateDelta itself.
                        val newPersister = persister.measure(
                            CalculateDelta(
                                2,
                                storedState,
                                storedSegments,
                                storage
                            ),
                            SyncMetrics.Companion::calculateDelta
                        )
                        label = 1
                        if (suspend { collector.emit(newPersister) }
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            2 -> {
                // This is read on every entry, but when resuming at label 2 it is replaced by the
                // copy saved in config.
                var adLoader = this.payload as f71
                val applyLock: AsyncLock
                val tooLateToApply: w61
                if (label == 2) {
                    // Resumed after the lock was acquired
                    adLoader = this.config as f71
                    applyLock = this.source as AsyncLock
                    tooLateToApply = this.receiver as w61
                    result.getOrThrow()
                } else {
                    val loaded: Any?
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            // The BlockExecutor comes from adLoader.a on the first run only. Its
                            // execute result, cast to w61, is later written to adLoader.d.
                            val job = adLoader.a.get() as BlockExecutor
                            val updateBlock = this.listener as Function2<Any?, Any?, Any?>
                            label = 1
                            loaded = suspend { job.execute(updateBlock) }
                                .startCoroutineUninterceptedOrReturn(this)
                            if (loaded === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }

                        // Resumed after execute suspended: the block's result arrives through
                        // result.
                        1 -> loaded = result.getOrThrow()
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    tooLateToApply = loaded as w61
                    applyLock = adLoader.c
                    // These values go into the reused fields because locals are lost if lock
                    // suspends; the label 2 branch reads them back.
                    this.receiver = tooLateToApply
                    this.source = applyLock
                    this.config = adLoader
                    label = 2
                    // The assignment below runs only once the lock is held, whether lock returns
                    // at once or resumes later.
                    if (suspend { applyLock.lock() }
                            .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Unlock is in finally, so the lock is released even if the assignment throws.
                try {
                    adLoader.d = tooLateToApply
                } finally {
                    applyLock.unlock(null)
                }
                return Unit
            }

            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        f11.a
                        // The listener name is logged before the handler is called, so the line
                        // appears even if onRequest fails.
                        StringSupport.logJoined(
                            "Invoking function [onAdLoaded] asynchronously on listener [",
                            this.listener as String,
                            "]",
                            null
                        )
                        val handler = this.receiver as RequestHandler2
                        val request = this.source as uh3
                        val adConfig = this.config as l2
                        val response = this.payload as MediationResponse
                        label = 1
                        // Whatever onRequest returns is discarded; this kind completes with Unit.
                        if (suspend { handler.onRequest(request, adConfig, response) }
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
