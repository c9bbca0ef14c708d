/*
 * Runs one of four suspend bodies, chosen by variant, each written as a state machine keyed on
 * resumeLabel. Variant 0 animates an AnimatedValue to a target and then reports the value to a
 * callback. Variant 1 launches an InvokeMethodBlock on UiDispatcher, joins it, and then runs a
 * FollowUpBlock on the same dispatcher. Variant 2 collects an upstream DataFlow into a shared
 * target as the SharingPolicy directs, and variant 3 runs a traced sequence of steps against a j10
 * and closes its trace resource. invoke builds a fresh instance, through create for variants 0 to
 * 2, so every run starts at label 0. The captured fields hold both constructor arguments and
 * locals that must survive a suspension, so what they hold can change between labels.
 */
package unnamed

import kotlin.Unit
import ads_mobile_sdk.aq1
import ads_mobile_sdk.b11
import ads_mobile_sdk.cy3
import ads_mobile_sdk.d63
import ads_mobile_sdk.e10
import ads_mobile_sdk.e33
import ads_mobile_sdk.f10
import ads_mobile_sdk.fy3
import ads_mobile_sdk.j10
import ads_mobile_sdk.j31
import ads_mobile_sdk.lc
import ads_mobile_sdk.mx3
import ads_mobile_sdk.s21
import ads_mobile_sdk.sy3
import ads_mobile_sdk.tm
import ads_mobile_sdk.w01
import ads_mobile_sdk.w11
import ads_mobile_sdk.xa3
import ads_mobile_sdk.zn
import java.io.Closeable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

/**
 * Suspend block shared by four call sites; [variant] selects which body runs
 * and [resumeLabel] records where a suspended body continues.
 */
class CldInitCoroutine : SuspendLambdaBase, SuspendBiFunction {
    /**
     * Is 0 before the first step and afterwards holds the label to resume at; it is always set
     * before the suspending call, so a resume lands in the right branch. Unknown labels reach
     * illegalState.
     */
    @JvmField var resumeLabel: Int = 0
    /**
     * Fixed by the constructor used: 0 for the animation one, 1 for the invocation one, 2 for the
     * sharing one and 3 for the j10 one.
     */
    @JvmField val variant: Int
    /**
     * The one capture never reassigned: the callback holder (0), the argument array (1), the
     * shared target (2) or the j10 (3).
     */
    @JvmField val capturedFinal: Any?
    @JvmField var capturedValue: Any? = null
    /**
     * Holds the AnimatedValue, InvocationTarget or SharingPolicy; in variant 3 it is reused to
     * park the tracer, or the resource, across a suspension.
     */
    @JvmField var capturedOwner: Any? = null
    /**
     * Holds the spec holder, InvocationMethod or upstream flow; in variant 3 it parks the resource
     * across the first two suspensions and is cleared before the third.
     */
    @JvmField var capturedExtra: Any? = null

    /**
     * Variant 0 constructor; the arity of 2 matches invoke taking a scope and a completion.
     */
    constructor(
        value: Any?,
        animated: AnimatedValue,
        spec: StateHolder,
        callback: StateHolder,
        completion: ContinuationRef
    ) : super(2, completion) {
        variant = 0
        capturedValue = value
        capturedOwner = animated
        capturedExtra = spec
        capturedFinal = callback
    }

    /**
     * Copies the captures into a new instance bound to completion. Only variant 1 keeps the
     * incoming value, as its launch scope. Variants 0 and 2 reuse their own capturedValue and
     * ignore it.
     */
    override fun create(value: Any?, completion: ContinuationRef): ContinuationRef {
        val fixed = capturedFinal
        return when (variant) {
            0 -> CldInitCoroutine(
                capturedValue,
                capturedOwner as AnimatedValue,
                capturedExtra as StateHolder,
                fixed as StateHolder,
                completion
            )
            1 -> {
                val copy = CldInitCoroutine(
                    capturedOwner as InvocationTarget,
                    capturedExtra as InvocationMethod,
                    fixed as Array<Any?>,
                    completion
                )
                // Set after construction because the variant 1 constructor has no scope parameter;
                // invokeSuspend later reads this field as the scope passed to launch.
                copy.capturedValue = value
                copy
            }
            2 -> CldInitCoroutine(
                capturedOwner as SharingPolicy,
                capturedExtra as DataFlow,
                fixed as SharedFlowTarget,
                capturedValue,
                completion
            )
            else -> CldInitCoroutine(fixed as j10, completion)
        }
    }

    /**
     * Every branch casts both arguments first, so a wrong argument type fails with a
     * ClassCastException before any work starts.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = Unit
        return when (variant) {
            0 -> (create(scope as ScopeRef, completion as ContinuationRef) as CldInitCoroutine).invokeSuspend(unit)
            1 -> (create(scope as ScopeRef, completion as ContinuationRef) as CldInitCoroutine).invokeSuspend(unit)
            2 -> (create(scope as ScopeRef, completion as ContinuationRef) as CldInitCoroutine).invokeSuspend(unit)
            else -> {
                scope as ScopeRef
                val continuation = completion as ContinuationRef
                CldInitCoroutine(capturedFinal as j10, continuation).invokeSuspend(unit)
            }
        }
    }

    /**
     * Returns COROUTINE_SUSPENDED whenever a callee suspends. The resume then re-enters here with
     * that callee's result, and the label chooses where work continues.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                val target = capturedValue
                val animated = capturedOwner as AnimatedValue
                val suspended = SuspendSignal.COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        ResultCheck.throwOnFailure(result)
                        // When the target already equals the target state, the method returns
                        // without animating and without calling the callback.
                        if (target == animated.targetState.getValue()) {
                            return Unit
                        }
                        // The spec is read once, before the animation starts, so later changes to
                        // its holder do not reach the running animation.
                        val spec = (capturedExtra as StateHolder).getValue() as AnimationConfig
                        resumeLabel = 1
                        if (AnimatedValue.animateTo(animated, target, spec, this) === suspended) {
                            return suspended
                        }
                    }
                    // Resumed after animateTo; execution falls through to the callback step below.
                    1 -> ResultCheck.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The callback is read from its holder only after the animation ends, so the
                // latest value is used; a null callback is skipped.
                val callback = (capturedFinal as StateHolder).getValue() as ValueCallback?
                callback?.invoke(animated.currentValue())
                return Unit
            }
            1 -> {
                val target = capturedOwner as InvocationTarget
                val scope = capturedValue as ScopeRef?
                val suspended = SuspendSignal.COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        ResultCheck.throwOnFailure(result)
                        // The job runs the target's method with the captured arguments on
                        // UiDispatcher in the captured scope. The other two launch arguments are
                        // passed as given.
                        val job = CoroutineBuilders.launch(
                            scope,
                            UiDispatcher.instance,
                            0,
                            InvokeMethodBlock(target, capturedExtra as InvocationMethod, capturedFinal as Array<Any?>, null),
                            2
                        )
                        // Drops the scope reference before suspending in join; it is not needed
                        // after the launch.
                        capturedValue = null
                        resumeLabel = 1
                        if (job.join(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultCheck.throwOnFailure(result)
                    // Label 2 is the resume after withContext; both steps have finished.
                    2 -> {
                        ResultCheck.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached only after join completes, directly or through label 1, so FollowUpBlock
                // always runs after the launched job has finished.
                val dispatcher = UiDispatcher.instance
                val block = FollowUpBlock(target, null, 5)
                capturedValue = null
                resumeLabel = 2
                if (CoroutineBuilders.withContext(dispatcher, block, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            2 -> {
                val unit = Unit
                val upstream = capturedExtra as DataFlow
                val shared = capturedFinal as SharedFlowTarget
                val suspended = SuspendSignal.COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        ResultCheck.throwOnFailure(result)
                        val policy = capturedOwner as SharingPolicy
                        // With the eager policy, upstream is collected straight into shared, and
                        // label 1 only finishes the body on resume.
                        if (policy === SharingPolicies.eagerly) {
                            resumeLabel = 1
                            if (upstream.collect(shared, this) === suspended) {
                                return suspended
                            }
                            return unit
                        }
                        // Other policies turn the subscription count into commands, drop
                        // consecutive duplicates, and hand each command to SharingCommandBlock
                        // along with upstream, shared and capturedValue.
                        if (policy !== SharingPolicies.lazily) {
                            val commands = FlowOps.distinctUntilChanged(
                                policy.command((shared as SubscriberCountingFlow).subscriptionCount())
                            )
                            val onCommand = SharingCommandBlock(upstream, shared, capturedValue, null)
                            resumeLabel = 4
                            val latest = TransformLatestBlock(onCommand, null)
                            var collected: Any? = FlowBuffers.withCapacity(
                                LatestTransformFlow(latest, commands, EmptyContext.INSTANCE, -2, 1),
                                0
                            ).collect(NoOpCollector.INSTANCE, this)
                            // collected becomes Unit unless collect suspended, so the next check
                            // returns COROUTINE_SUSPENDED only in the suspending case.
                            if (collected !== suspended) {
                                collected = unit
                            }
                            if ((if (collected !== suspended) unit else collected) === suspended) {
                                return suspended
                            }
                            return unit
                        }
                        // Lazy policy: waits for the first subscription count that
                        // PositiveCountPredicate accepts, then continues to the collection below,
                        // through label 2 if it suspended.
                        val counts = (shared as SubscriberCountingFlow).subscriptionCount()
                        val predicate = PositiveCountPredicate(2, null, 0)
                        resumeLabel = 2
                        if (FlowTerminals.first(counts, predicate, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultCheck.throwOnFailure(result)
                        return unit
                    }
                    2 -> ResultCheck.throwOnFailure(result)
                    // Labels 3 and 4 resume after the final collection, so nothing remains to do.
                    3, 4 -> {
                        ResultCheck.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached only on the lazy path, once the subscription-count wait has returned.
                resumeLabel = 3
                if (upstream.collect(shared, this) === suspended) {
                    return suspended
                }
                return unit
            }
            else -> {
                val unit = Unit
                val suspended = SuspendSignal.COROUTINE_SUSPENDED
                lateinit var sdk: j10
                val tracer: mx3
                val resource: Closeable
                // Labels 1-3 belong to the trace created by xa3, labels 4-6 to the one from cy3.
                val base: Int
                // Steps through 0 (prepare config), 1 (call zn), 2 (inspect that outcome) and 3
                // (inspect the fetch result). On resume it is resumeLabel − base + 1; for example
                // label 5 gives base 4 and stage 2, which resumes just after the zn call.
                var stage: Int
                var outcome: Any? = null
                when (resumeLabel) {
                    0 -> {
                        ResultCheck.throwOnFailure(result)
                        val tracing = (capturedFinal as j10).n
                        val traceName = s21.CUI_NAME_SDKINIT_INITIAL_CLD
                        val traceMode = DefaultTraceMode.INSTANCE
                        val traceConfig = fy3(e33(), aq1(), d63(), lc())
                        sdk = capturedFinal as j10
                        // The null check on cy3.b().a picks which factory makes the tracer and
                        // which label range is used. Either way the same object serves as tracer
                        // and as Closeable.
                        if (cy3.b().a == null) {
                            val created = xa3.a(tracing, traceName, traceMode, traceConfig)
                            tracer = created
                            resource = created
                            base = 1
                        } else {
                            val created = cy3.a(traceName, traceMode, true)
                            tracer = created
                            resource = created
                            base = 4
                        }
                        stage = 0
                    }
                    // Restores the locals saved in the fields before the suspension at labels base
                    // and base + 1.
                    1, 2, 4, 5 -> {
                        resource = capturedExtra as Closeable
                        tracer = capturedOwner as mx3
                        sdk = capturedValue as j10
                        base = if (resumeLabel < 4) 1 else 4
                        stage = resumeLabel - base + 1
                    }
                    // At labels 3 and 6 the fields were shifted before the fetch: the tracer is in
                    // capturedValue and the resource in capturedOwner. sdk is not restored because
                    // stage 3 does not use it.
                    3, 6 -> {
                        resource = capturedOwner as Closeable
                        tracer = capturedValue as mx3
                        base = resumeLabel - 2
                        stage = 3
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    // Before each suspending call, sdk, tracer and resource are saved into the
                    // fields so that a resume can rebuild them in the when above.
                    if (stage == 0) {
                        val store = sdk.i
                        capturedValue = sdk
                        capturedOwner = tracer
                        capturedExtra = resource
                        resumeLabel = base
                        val prepared = CoroutineBuilders.withContext(store.a_6, ConfigPrepareBlock(store, null, 7), this)
                        if ((if (prepared !== suspended) unit else prepared) === suspended) {
                            return suspended
                        }
                        stage = 1
                    } else {
                        // A failure from the suspended call is rethrown here, inside the try, so
                        // it still reaches the tracer and the close logic below.
                        ResultCheck.throwOnFailure(result)
                        outcome = result
                    }
                    if (stage == 1) {
                        val store = sdk.i
                        capturedValue = sdk
                        capturedOwner = tracer
                        capturedExtra = resource
                        resumeLabel = base + 1
                        outcome = zn.`a$1`(store, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                        stage = 2
                    }
                    if (stage == 2) {
                        // A non-empty B() launches two tasks in sdk.d and skips the fetch. stage
                        // stays 2, so the Boolean check below never sees this outcome.
                        if ((outcome as tm).B().length > 0) {
                            sdk.d.launch(block = LoadedConfigTask(sdk, null, 8) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                            sdk.d.launch(block = e10(sdk, null, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                        } else {
                            // Otherwise an async fetch is started through sy3.a and awaited, and
                            // its result is treated as a Boolean.
                            val fetch = sy3.a(sdk.d, null, f10(sdk, null), 3)
                            capturedValue = tracer
                            capturedOwner = resource
                            capturedExtra = null
                            resumeLabel = base + 2
                            outcome = fetch.await(this)
                            if (outcome === suspended) {
                                return suspended
                            }
                            stage = 3
                        }
                    }
                    if (stage == 3) {
                        // A false result only logs the failure message; initialization still
                        // completes normally.
                        if (!(outcome as Boolean)) {
                            sy3.a("Failed to fetch CLD during initialization.", 6, null)
                        }
                    }
                } catch (e: Throwable) {
                    // tracer.b sees every throwable. PassThroughError is rethrown as is. Failures
                    // other than timeout and cancellation also go to tracer.a. Timeout is then
                    // wrapped in j31, cancellation in w01, w11 is rethrown, and anything else is
                    // wrapped in b11.
                    try {
                        tracer.b(e)
                        if (e is PassThroughError) {
                            throw e
                        }
                        if (e !is TimeoutSignal && e !is CancellationException) {
                            tracer.a(e)
                        }
                        if (e is TimeoutSignal) {
                            throw j31(e)
                        }
                        if (e is CancellationException) {
                            throw w01(e)
                        }
                        if (e is w11) {
                            throw e
                        }
                        throw b11(e)
                    } catch (failure: Throwable) {
                        try {
                            throw failure
                        } finally {
                            // Whatever is thrown out of the handler, the resource is closed with
                            // that throwable passed along.
                            Closeables.closeFinally(resource, failure)
                        }
                    }
                }
                // Closed only on normal completion. Returning COROUTINE_SUSPENDED skips this,
                // because the resource is still in use after the resume.
                Closeables.closeFinally(resource, null)
                return unit
            }
        }
    }

    /**
     * Variant 2 constructor; initialValue is what gets handed to SharingCommandBlock.
     */
    constructor(
        policy: SharingPolicy,
        upstream: DataFlow,
        shared: SharedFlowTarget,
        initialValue: Any?,
        completion: ContinuationRef
    ) : super(2, completion) {
        variant = 2
        capturedOwner = policy
        capturedExtra = upstream
        capturedFinal = shared
        capturedValue = initialValue
    }

    /**
     * Variant 1 constructor; the scope comes later, through create.
     */
    constructor(
        target: InvocationTarget,
        method: InvocationMethod,
        args: Array<Any?>,
        completion: ContinuationRef
    ) : super(2, completion) {
        variant = 1
        capturedOwner = target
        capturedExtra = method
        capturedFinal = args
    }

    /**
     * Variant 3 constructor; every other field starts null and is filled only while the body runs.
     */
    constructor(sdk: j10, completion: ContinuationRef) : super(2, completion) {
        variant = 3
        capturedFinal = sdk
    }
}
