/*
 * Runs one of seven ad-related asynchronous calls, chosen by case, and each case is a two-state
 * machine. Label 0 sets label 1 and then makes the call, label 1 only checks the resumed result
 * for failure, and any other label fails. The fields subject, firstArg and secondArg carry
 * per-case arguments whose types differ between cases. create rebuilds an instance with the same
 * case, and only the signal case takes the invocation argument into subject.
 */
package unnamed

import kotlin.Unit
import android.net.Uri
import android.os.Bundle
import android.view.InputEvent
import com.welredor.android.WelredorStream
import io.reactivex.internal.observers.BlockingValueObserver

/**
 * Several suspend lambdas merged into one class; [case] selects which body runs.
 */
class AdEventLambda(
    subject: Any?,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    completion: Continuation,
    @JvmField val case: Int
) : SuspendLambda(2, completion), TwoArgFunction {
    /**
     * Is 0 before the case's call and 1 after it; a resume with any other value ends in an
     * illegal-state failure.
     */
    @JvmField
    var label: Int = 0

    /**
     * Depends on the case: a holder for 0, 3 and 4, a stream for 1, a listener name for 2 and 5,
     * and the signal map for the default case.
     */
    @JvmField
    var subject: Any? = subject

    /**
     * The listener-name form used by cases 2 and 5 takes the name as subject, the listener as
     * firstArg and argument as secondArg, which is the same placement as the primary constructor.
     */
    constructor(listenerName: String?, listener: AsyncListener?, completion: Continuation, argument: Any?, case: Int) :
        this(listenerName, listener, argument, completion, case)

    /**
     * The signal-listener form starts with subject null and fixes case at 6, so both create and
     * invokeSuspend take their else branch.
     */
    constructor(listener: AdSignalListener?, source: ads_mobile_sdk.SignalSource?, completion: Continuation) :
        this(null, listener, source, completion, 6)

    /**
     * Copies the captured arguments into a fresh instance, which means cases 0 to 5 ignore value.
     * The else branch, reached by 6 or any unknown case, always yields a case-6 instance whose
     * subject is value.
     */
    override fun create(value: Any?, completion: Continuation): Continuation {
        return when (case) {
            0 -> AdEventLambda(subject, firstArg, secondArg, completion, 0)
            1 -> AdEventLambda(subject, firstArg, secondArg, completion, 1)
            2 -> AdEventLambda(subject as String?, firstArg as AsyncListener?, completion, secondArg, 2)
            3 -> AdEventLambda(subject, firstArg, secondArg, completion, 3)
            4 -> AdEventLambda(subject, firstArg, secondArg, completion, 4)
            5 -> AdEventLambda(subject as String?, firstArg as AsyncListener?, completion, secondArg, 5)
            else -> {
                val lambda = AdEventLambda(
                    firstArg as AdSignalListener?,
                    secondArg as ads_mobile_sdk.SignalSource?,
                    completion
                )
                lambda.subject = value
                lambda
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation) as AdEventLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = Unit
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Each branch returns Unit on completion, returns the suspension marker if its call
        // suspended, or returns null after signalling an illegal state.
        return when (case) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val handler = (subject as AdInteractionsHolder).handler
                        val uri = firstArg as Uri?
                        val event = secondArg as InputEvent?
                        label = 1
                        // Because label is already 1, a suspended click handling resumes into the
                        // branch that only rethrows a failure and returns Unit.
                        if (handler.handleAdClickedInteraction(uri, event, this) === suspended) {
                            return suspended
                        }
                    }
                    // The resumed value is checked for failure and then discarded, since this case
                    // produces only Unit.
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                unit
            }

            1 -> {
                // In this case firstArg is unused, subject is the stream and secondArg is the
                // event repository.
                val stream = subject as WelredorStream
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val observable = stream.observable
                        val observer = BlockingValueObserver(1)
                        observable.subscribe(observer)
                        // The Boolean read through the blocking observer decides everything: false
                        // returns Unit at once with label still 0, and true builds and collects
                        // the event flow.
                        if (observer.blockingGet() as Boolean) {
                            val eventsState = (secondArg as EventRepository).eventsState
                            val empty = EmptyAggregation.INSTANCE
                            val aggregations = EntryExitAggregations(empty, empty, empty, empty)
                            val reduce = ReduceFunction(3, null)
                            // Scans the repository's eventsState starting from four empty
                            // aggregations combined by the reduce function, and each scanned value
                            // goes to a collector wrapping an emitter over the stream.
                            val flow = ScanningFlow(aggregations, eventsState, reduce)
                            val emitter = EventEmitter(1, stream)
                            label = 1
                            val collected = flow.collect(EventPropertiesCollector(1, emitter), this)
                            // A non-suspended collect result is replaced by Unit, so only the
                            // suspension marker causes an early return.
                            if ((if (collected !== suspended) unit else collected) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                unit
            }

            2 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val registry = ads_mobile_sdk.AdsRegistryHolder.registry
                        // Logs the listener name held in subject before calling onAdResponse on
                        // the listener in firstArg.
                        StringOutlines.logJoined(
                            "Invoking function [onAdResponse] asynchronously on listener [",
                            subject as String?,
                            "]",
                            null
                        )
                        val listener = firstArg as AdResponseListener
                        val response = secondArg as ads_mobile_sdk.AdResponse?
                        label = 1
                        // The response may be null and is passed as is; if the call suspends,
                        // completion comes through label 1.
                        if (listener.onAdResponse(response, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                unit
            }

            3 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val dispatcher = (subject as ads_mobile_sdk.AdMetadataHolder).dispatcher
                        val bundle = firstArg as Bundle?
                        val name = secondArg as String?
                        label = 1
                        // The result of dispatch is not checked for suspension, so this case
                        // always completes with Unit in the same call even though label was set to
                        // 1.
                        ads_mobile_sdk.MetadataDispatcher.dispatch(dispatcher, 3, bundle, name)
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                unit
            }

            4 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The loader comes from the holder in subject, while the request and unit
                        // config are nullable casts of firstArg and secondArg.
                        val loader = (subject as ads_mobile_sdk.AdRequestHolder).loader
                        val request = firstArg as ads_mobile_sdk.AdRequest?
                        val config = secondArg as ads_mobile_sdk.AdUnitConfig?
                        val durationCompanion = DurationHolder.companion
                        label = 1
                        // Passes 0L as the third load argument; a suspended load finishes through
                        // label 1 with its result discarded.
                        if (loader.load(request, config, 0L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                unit
            }

            5 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val registry = ads_mobile_sdk.AdsRegistryHolder.registry
                        // Logs the same way as case 2 but names onAdMetadataChanged, then hands
                        // the nullable bundle in secondArg to the listener.
                        StringOutlines.logJoined(
                            "Invoking function [onAdMetadataChanged] asynchronously on listener [",
                            subject as String?,
                            "]",
                            null
                        )
                        val listener = firstArg as AdMetadataListener
                        val bundle = secondArg as Bundle?
                        label = 1
                        if (listener.onAdMetadataChanged(bundle, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                unit
            }

            else -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Here subject is the value passed to invoke, stored by create, and it is
                        // read as a nullable map; the listener in firstArg must be non-null or the
                        // cast fails.
                        val signals = subject as Map<*, *>?
                        val listener = firstArg as AdSignalListener
                        val source = secondArg as ads_mobile_sdk.SignalSource?
                        label = 1
                        // The source comes before the signals in the call, which reverses their
                        // order in the fields.
                        if (listener.onSignals(source, signals, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                unit
            }
        }
    }
}
