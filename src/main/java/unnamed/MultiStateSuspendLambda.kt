/*
 * Packs eight coroutine bodies into one SuspendLambda, and each can be resumed through the shared
 * label field. The constructors fill three untyped slots, type, kclass and interpolator, whose
 * meaning depends on i. create copies those slots into a fresh instance bound to a new completion
 * and stores the call's argument in one of them. invoke then runs that fresh copy from label 0.
 * Each body in invokeSuspend sets label before its suspending call, returns COROUTINE_SUSPENDED
 * when the call suspends, and on resumption rechecks the incoming result before finishing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import android.view.KeyEvent
import com.gi.elmundo.main.database.room.MySectionDatabase
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Several coroutine bodies share this class; `i` selects which one runs.
class MultiStateSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine: 0 before the first run, then the number of the suspending
     * call in progress; each body reads it first to decide where to continue.
     */
    @JvmField
    var label = 0

    /**
     * Fixed at construction and switched on by both create and invokeSuspend; any value outside 0
     * to 6 falls to the AdLoadFlow body.
     */
    @JvmField
    val i: Int

    /**
     * Untyped slot: bodies 2 to 5 receive their CoroutineScope argument here in create, and bodies
     * 1 and 5 also reuse it to carry the start DataState or the target deferred across a
     * suspension.
     */
    @JvmField
    var type: Any? = null

    /**
     * Untyped slot: the ValueCollector argument for body 1, otherwise a captured object such as
     * the DataStoreCore for body 2 or the listener for body 6.
     */
    @JvmField
    var kclass: Any? = null

    /**
     * Immutable captured value: the DataStoreCore for body 1, the function to run for bodies 2 and
     * 5, and the headers map for body 6.
     */
    @JvmField
    val interpolator: Any?

    constructor(
        listenerName: String?,
        listener: AdEventListener?,
        completion: Continuation<Any?>?,
        headers: Map<*, *>?
    ) : super(2, completion) {
        // Body 6 form: the listener name, the listener and the headers go into type, kclass and
        // interpolator.
        i = 6
        type = listenerName
        kclass = listener
        interpolator = headers
    }

    constructor(
        first: Any?,
        callback: KeyEvent.Callback?,
        third: Any?,
        completion: Continuation<Any?>?,
        i: Int
    ) : super(2, completion) {
        // Three-slot form used by bodies 0 and 7, where every value is captured up front and
        // create discards its argument.
        this.i = i
        type = first
        kclass = callback
        interpolator = third
    }

    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, i: Int) : super(2, completion) {
        // Two-slot form for bodies 2 to 5; type stays null until create stores the scope argument
        // there.
        this.i = i
        kclass = first
        interpolator = second
    }

    constructor(dataStore: DataStoreCore?, completion: Continuation<Any?>?) : super(2, completion) {
        // Body 1 captures only the DataStoreCore; the collector arrives later through create and
        // is stored in kclass.
        i = 1
        interpolator = dataStore
    }

    /**
     * Builds a new instance with the same captured values and the given completion, so one
     * template can start many independent runs. For body 1 the argument is the ValueCollector and
     * goes into kclass. For bodies 2 to 5 it is the CoroutineScope and goes into type. Bodies 0, 6
     * and 7 discard it.
     */
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        val interpolator = interpolator
        when (i) {
            0 -> return MultiStateSuspendLambda(
                type as MySectionDatabase?, kclass as ActivityContext?, interpolator as SectionItem?, completion, 0
            )

            1 -> {
                val interactive = MultiStateSuspendLambda(interpolator as DataStoreCore?, completion)
                interactive.kclass = value
                return interactive
            }

            2 -> {
                val lazyLayoutKey3 = MultiStateSuspendLambda(
                    kclass as DataStoreCore?, interpolator as Function2<Any?, Any?, Any?>?, completion, 2
                )
                lazyLayoutKey3.type = value
                return lazyLayoutKey3
            }

            3 -> {
                val animatable =
                    MultiStateSuspendLambda(kclass as NodeProviderDecorator?, interpolator as ValueCollector?, completion, 3)
                animatable.type = value
                return animatable
            }

            4 -> {
                val animation = MultiStateSuspendLambda(kclass as QR?, interpolator as SendTarget?, completion, 4)
                animation.type = value
                return animation
            }

            5 -> {
                val animation2 = MultiStateSuspendLambda(
                    kclass as CompletableDeferredImpl?, interpolator as Function2<Any?, Any?, Any?>?, completion, 5
                )
                animation2.type = value
                return animation2
            }

            6 -> {
                val interactive2 =
                    MultiStateSuspendLambda(type as String?, kclass as AdEventListener?, completion, interpolator as Map<*, *>?)
                return interactive2
            }
        }
        return MultiStateSuspendLambda(
            type as ads_mobile_sdk.jp?,
            kclass as ads_mobile_sdk.i51?,
            interpolator as ads_mobile_sdk.ye0?,
            completion,
            7
        )
    }

    /**
     * Each call starts a fresh copy from create at label 0 instead of running this instance, so
     * the template's label and slots never advance; only body 1 treats p1 as a collector rather
     * than a scope.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (i) {
            1 -> (create(p1 as ValueCollector?, p2 as Continuation<Any?>?) as MultiStateSuspendLambda).invokeSuspend(Unit)
            else -> (create(p1 as CoroutineScope?, p2 as Continuation<Any?>?) as MultiStateSuspendLambda).invokeSuspend(Unit)
        }
    }

    /**
     * obj is the resumption result: Unit on the first call from invoke, or else the value or
     * failure of the call that suspended. Returning COROUTINE_SUSPENDED tells the caller that the
     * body will resume later through this continuation.
     */
    override fun invokeSuspend(obj: Any?): Any? {
        var result = obj
        var unit: Any? = Unit
        val interpolator = interpolator
        val coroutineSingletons = COROUTINE_SUSPENDED
        when (i) {
            0 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Logger7.error("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val defaultDispatcher: DefaultScheduler = DispatcherRegistry.DEFAULT
                    // Runs LoadGamesCoroutine with the database, the context and the section item
                    // on the IO dispatcher; its result is dropped and the body completes with
                    // Unit.
                    val ioDispatcher = IoDispatcher.INSTANCE
                    val block = LoadGamesCoroutine(
                        type as MySectionDatabase?, kclass as ActivityContext?, interpolator as SectionItem?, null, 0
                    )
                    // label is set before suspending so that a resume enters the state-1 branch,
                    // which only rethrows a failure from the load.
                    label = 1
                    if (CoroutineBuilders.withContext(ioDispatcher, block, this) === coroutineSingletons) {
                        unit = coroutineSingletons
                    }
                }
                return unit
            }

            1 -> {
                // Reads the current store state once, hands its value to the collector, then
                // forwards later updates. Labels 1, 2 and 3 mark the initial read, the first emit
                // and the long-running emitAll.
                val dataStore = interpolator as DataStoreCore
                val state = label
                var startState: DataState? = null
                var collector: ValueCollector? = null
                run l1@{
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                if (state == 3) {
                                    ResultUtils.throwOnFailure(result)
                                    return unit
                                }
                                Logger7.error("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            startState = type as DataValueState?
                            collector = kclass as ValueCollector?
                            ResultUtils.throwOnFailure(result)
                            return@l1
                        }
                        val savedCollector = kclass as ValueCollector?
                        ResultUtils.throwOnFailure(result)
                        collector = savedCollector
                    } else {
                        ResultUtils.throwOnFailure(result)
                        // The collector is written back to kclass before the suspension because
                        // locals do not survive it; the state-1 branch reads it from there again.
                        val savedCollector = kclass as ValueCollector?
                        kclass = savedCollector
                        label = 1
                        // The first state is read on the store's own scope before following updates.
                        val readResult = CoroutineBuilders.withContext(
                            dataStore.scope.coroutineContext, ReadStateLambda(dataStore, null, 0), this
                        )
                        if (readResult === coroutineSingletons) {
                            return coroutineSingletons
                        }
                        collector = savedCollector
                        result = readResult
                    }
                    val current = result as DataState?
                    startState = current
                    // A DataValueState is emitted right away. The collector and the state are
                    // parked in kclass and type for the state-2 resume, which then rejoins the
                    // flow pipeline below.
                    if (current is DataValueState) {
                        val value = current.value
                        kclass = collector
                        type = current
                        label = 2
                        if (collector!!.emit(value, this) === coroutineSingletons) {
                            return coroutineSingletons
                        }
                    } else {
                        // An UninitializedState after the read is logged as an error and ends the
                        // body with null.
                        if (current is UninitializedState) {
                            Logger7.error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            return null
                        }
                        // A failed read rethrows its stored exception and a FinalState ends the
                        // body without subscribing; any other state type falls through to the
                        // update pipeline.
                        if (current is ReadExceptionState) {
                            throw current.readException
                        }
                        if (current is FinalState) {
                            return unit
                        }
                    }
                }
                // The cache flow is wrapped in turn by StartActionFlow with CollectorCountLambda,
                // PredicateFlow with StatePredicateLambda, FilteredFlow with a filter built from
                // startState, MappedFlow, and CompletionFlow with CompletionLambda; only the
                // outermost flow is collected.
                val stateFlow = dataStore.cache.flow as StateFlowSource?
                val onStart = CollectorCountLambda(dataStore, null, 1)
                val started = StartActionFlow(0, onStart, stateFlow)
                val predicate = StatePredicateLambda(2, null, 0)
                val whileActive = PredicateFlow(started, predicate)
                val newerThanStart = VersionFilterLambda(startState, null)
                val filtered = FilteredFlow(1, whileActive, newerThanStart)
                val mapped = MappedFlow(1, filtered)
                val onCompletion = CompletionLambda(dataStore, null)
                val completed = CompletionFlow(mapped, onCompletion)
                // Both slots are cleared before the final suspension, so this instance does not
                // keep the start state and the collector reachable while emitAll runs.
                kclass = null
                type = null
                label = 3
                // emitAll forwards each element of the chain into the collector and suspends until
                // the chain ends; resuming at label 3 then returns Unit.
                if (FlowCollectors.emitAll(this, completed, collector) !== coroutineSingletons) {
                    return unit
                }
                return coroutineSingletons
            }

            2 -> {
                // Submits an update to the write actor and suspends until the actor completes the
                // ack; the ack's value becomes the result of the update.
                val dataStore = kclass as DataStoreCore
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultUtils.throwOnFailure(result)
                        return result
                    }
                    Logger7.error("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = type as CoroutineScope
                    val ack = CompletableDeferredImpl()
                    // The message carries the function from interpolator, the ack, the cache state
                    // read now and the caller's coroutine context.
                    val currentState = dataStore.cache.currentState()
                    val message = UpdateMessage(
                        interpolator as Function2<Any?, Any?, Any?>?, ack, currentState, scope.coroutineContext
                    )
                    val writeActor = dataStore.writeActor
                    val sendResult = (writeActor.messageQueue as MessageChannel).trySend(message)
                    // A closed channel rethrows its close cause, or a ChannelClosedException when
                    // it closed without one.
                    if (sendResult is ChannelClosed) {
                        val cause = sendResult.cause
                        throw cause ?: ChannelClosedException("Channel was closed normally")
                    }
                    if (sendResult !is ChannelFailed) {
                        // Only the first pending message starts the consumer.
                        if (((writeActor.remainingMessages as AtomicIntHolder).value as AtomicInteger).getAndIncrement() == 0) {
                            // Example: with the counter at 0, getAndIncrement returns 0 and a
                            // consumer is launched on the actor's scope. A message sent while the
                            // counter is 1 sees 1, raises it to 2 and is only enqueued.
                            CoroutineBuilders.launch(
                                writeActor.scope as CoroutineScope?, null, 0, ActorConsumeLambda(writeActor, null, 3), 3
                            )
                        }
                        // When the ack completes later, the state-1 branch returns its value after
                        // rethrowing any failure.
                        label = 1
                        result = ack.await(this)
                        if (result === coroutineSingletons) {
                            result = coroutineSingletons
                        }
                        return result
                    }
                    Logger7.error("Check failed.")
                }
                result = null
                return result
            }

            3 -> {
                val scope = type as CoroutineScope?
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Logger7.error("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Runs the block from kclass with the scope and with the collector from
                    // interpolator. type is cleared first so the scope is not held during the
                    // call, and the body ends with Unit.
                    val block = kclass as NodeProviderDecorator
                    val collector = interpolator as ValueCollector?
                    type = null
                    label = 1
                    if (block.invoke(scope, collector, this) === coroutineSingletons) {
                        unit = coroutineSingletons
                    }
                }
                return unit
            }

            4 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Logger7.error("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Collects the flow from kclass through a ForwardingCollector that passes each
                    // element to the SendTarget in interpolator, using the scope from type.
                    val scope = type as CoroutineScope?
                    val flow = (kclass as QR).flow
                    val forwarding = ForwardingCollector(1, interpolator as SendTarget?, scope)
                    label = 1
                    flow.collect(forwarding, this)
                    unit = coroutineSingletons
                }
                return unit
            }

            5 -> {
                // Runs the block from interpolator in the scope from type and completes the target
                // deferred with the outcome. Errors therefore reach whoever awaits the deferred,
                // while this body's caller receives Unit.
                val state = label
                var deferred: CompletableDeferred? = null
                run l2@{
                    lateinit var error: Throwable
                    if (state != 0) {
                        if (state != 1) {
                            Logger7.error("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        deferred = type as CompletableDeferred?
                        try {
                            ResultUtils.throwOnFailure(result)
                            return@l2
                        } catch (e: Throwable) {
                            error = e
                        }
                    } else {
                        ResultUtils.throwOnFailure(result)
                        val scope = type as CoroutineScope?
                        val target = kclass as CompletableDeferredImpl?
                        val block = interpolator as Function2<Any?, Any?, Any?>
                        // A synchronous throw from the block and a failure delivered on resume are
                        // both caught and turned into a failure result.
                        try {
                            // The target is parked in type before suspending; the state-1 branch
                            // restores it from there and checks the resumed result.
                            type = target
                            label = 1
                            result = block.invoke(scope, this)
                            if (result === coroutineSingletons) {
                                return coroutineSingletons
                            }
                            deferred = target
                            return@l2
                        } catch (e: Throwable) {
                            error = e
                            deferred = target
                        }
                    }
                    result = ResultFailure(error)
                }
                // Example: if the block fails with an IOException, error holds it and result
                // becomes a ResultFailure. exceptionOrNull then returns the IOException and the
                // deferred completes exceptionally. A normal value completes the deferred with
                // that value.
                val failure = ResultExceptions.exceptionOrNull(result)
                val job: JobSupport = deferred as CompletableDeferredImpl
                if (failure == null) {
                    job.makeCompletingOnce(result)
                } else {
                    job.makeCompletingOnce(CompletedExceptionally(failure, false))
                }
                return unit
            }

            6 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Logger7.error("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val logger: SdkLogger = ads_mobile_sdk.f11.a
                    // Logs the listener name, then calls onAdResponseHeaders on the listener, cast
                    // to AdEventListenerImpl, with the captured headers; the body ends with Unit.
                    LogUtils.logParts(
                        "Invoking function [onAdResponseHeaders] asynchronously on listener [",
                        type as String?, "]", null
                    )
                    val listener = (kclass as AdEventListener) as AdEventListenerImpl
                    val headers = interpolator as Map<*, *>?
                    label = 1
                    if (listener.onAdResponseHeaders(headers, this) === coroutineSingletons) {
                        unit = coroutineSingletons
                    }
                }
                return unit
            }

            else -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Logger7.error("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Passes four things into AdLoadFlow.execute: the request from type, the
                    // callback from kclass, the request's f field, and the object returned by
                    // Y.get() on interpolator. The body ends with Unit once that call completes.
                    val request = type as ads_mobile_sdk.jp
                    val callback = kclass as ads_mobile_sdk.i51?
                    val config: ads_mobile_sdk.l2? = request.f
                    val loader = (interpolator as ads_mobile_sdk.ye0).Y.get() as ads_mobile_sdk.ql0?
                    label = 1
                    if (AdLoadFlow.execute(request, callback, config, loader, this) === coroutineSingletons) {
                        unit = coroutineSingletons
                    }
                }
                return unit
            }
        }
    }
}
