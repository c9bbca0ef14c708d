/*
 * Implements a two-argument suspend function whose body is chosen by caseId, with each case a
 * small state machine. invoke calls create to build a fresh instance, then starts it through
 * invokeSuspend with a successful Unit result. Depending on the case, create either copies both
 * captured arguments or keeps arg1 and takes arg0 from the value passed to invoke. invokeSuspend
 * advances label before each suspending call; if that call returns COROUTINE_SUSPENDED, the same
 * value is returned upward, and a later resume re-enters at the stored label. Because label and
 * arg0 are mutable per instance, each invocation runs on its own instance made by create.
 */
package unnamed

import android.net.Uri
import android.util.Log
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import org.json.JSONException
import org.json.JSONObject

/**
 * Two-argument suspend lambda shared by several call sites; [caseId] selects which body runs.
 */
class SuspendBranchContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Leaves arg0 null and stores the given value as arg1. create uses this constructor for the
     * cases that then set arg0 to the value passed to invoke.
     */
    constructor(a: Any?, completion: Continuation<*>?, caseId: Int) : this(null, a, completion, caseId) {}

    /**
     * Resume point of the state machine: 0 on first entry, 1 after the first suspending call, and
     * 2 only in the default branch after the follow-up task. Any other value falls into the
     * branches that report an illegal state.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects both how create copies the arguments and which branch of invokeSuspend runs.
     */
    @JvmField
    val caseId: Int

    /**
     * Stays fixed for the life of the instance; only arg0 is reassigned, by create and in case 10.
     */
    @JvmField
    val arg1: Any?

    @JvmField
    var arg0: Any?

    @Suppress("UNCHECKED_CAST")
    constructor(arg0: Any?, arg1: Any?, completion: Continuation<*>?, caseId: Int) : super(
        2,
        completion as Continuation<Any?>?
    ) {
        // The arity 2 passed to SuspendLambda matches the two parameters of invoke.
        this.caseId = caseId
        this.arg0 = arg0
        this.arg1 = arg1
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // For example, caseId 2 with value X yields a new instance with arg0 = X and the same
        // arg1, while caseId 0 copies both fields unchanged. Any id not listed, including negative
        // ones, produces an instance with id 16.
        return when (caseId) {
            0 ->
                SuspendBranchContinuation(arg0, arg1, completion, 0) as Continuation<Unit>

            1 ->
                SuspendBranchContinuation(arg1, completion, 1) as Continuation<Unit>

            2 ->
                (SuspendBranchContinuation(arg1, completion, 2) as SuspendBranchContinuation).apply {
                    arg0 = value
                } as Continuation<Unit>

            3 ->
                (SuspendBranchContinuation(arg1, completion, 3) as SuspendBranchContinuation).apply {
                    arg0 = value
                } as Continuation<Unit>

            4 ->
                SuspendBranchContinuation(arg0, arg1, completion, 4) as Continuation<Unit>

            5 ->
                SuspendBranchContinuation(arg0, arg1, completion, 5) as Continuation<Unit>

            6 ->
                SuspendBranchContinuation(arg0, arg1, completion, 6) as Continuation<Unit>

            7 ->
                (SuspendBranchContinuation(arg1, completion, 7) as SuspendBranchContinuation).apply {
                    arg0 = value
                } as Continuation<Unit>

            8 ->
                SuspendBranchContinuation(arg0, arg1, completion, 8) as Continuation<Unit>

            9 ->
                (SuspendBranchContinuation(arg1, completion, 9) as SuspendBranchContinuation).apply {
                    arg0 = value
                } as Continuation<Unit>

            10 ->
                (SuspendBranchContinuation(arg1, completion, 10) as SuspendBranchContinuation).apply {
                    arg0 = value
                } as Continuation<Unit>

            11 ->
                SuspendBranchContinuation(arg0, arg1, completion, 11) as Continuation<Unit>

            12 ->
                (SuspendBranchContinuation(arg1, completion, 12) as SuspendBranchContinuation).apply {
                    arg0 = value
                } as Continuation<Unit>

            13 ->
                SuspendBranchContinuation(arg0, arg1, completion, 13) as Continuation<Unit>

            14 ->
                SuspendBranchContinuation(arg0, arg1, completion, 14) as Continuation<Unit>

            15 ->
                SuspendBranchContinuation(arg0, arg1, completion, 15) as Continuation<Unit>

            else ->
                SuspendBranchContinuation(arg0, arg1, completion, 16) as Continuation<Unit>
        }
    }

    /**
     * p2 is the caller's continuation. The result is either COROUTINE_SUSPENDED or the branch's
     * final value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SuspendBranchContinuation)
            .invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {

            // Waits 1000 ms and then offers ConstraintsNotMet(7) on the channel held in arg1.
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // label is set before the delay, so the resume after sleeping enters
                        // branch 1 and then falls through to the send.
                        if (CoroutineTimers.sleep(1000L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()

                    else -> {
                        // Reached only if the instance is resumed with a label this case never
                        // sets; null is returned after the report.
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Logger2.getInstance().debug(
                    NetworkConstraintTags.TAG,
                    "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
                )
                // trySend does not suspend, and its result is ignored, so a full or closed channel
                // does not stop this branch from returning Unit.
                val w0 = arg1 as kotlinx.coroutines.channels.SendChannel<Any?>
                w0.trySend(ConstraintsNotMet(7))
                return Unit
            }

            6 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // Calls arg0 as a two-argument function with arg1 and this instance.
                        // Whatever it returns, including COROUTINE_SUSPENDED, is passed straight
                        // up; on resume, label 1 returns the delivered value.
                        return (arg0 as Function2<Any?, Any?, Any?>).invoke(arg1, this)
                    }

                    1 -> return result.getOrThrow()

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            10 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Subscribes an observer to the ObservableSource in arg1. The observer is
                        // built from the producer scope and a shared reference, and disposeAction
                        // is built from that same reference.
                        val v1 = arg0 as kotlinx.coroutines.channels.ProducerScope<Any?>
                        val rVar = AtomicReference<Any?>()
                        val observer = ChannelObserver(v1, rVar)
                        (arg1 as io.reactivex.ObservableSource<*>).subscribe(observer)
                        val disposeAction = SwitchedLambda(13, rVar)
                        // Clears arg0 before suspending, so the instance no longer holds the scope
                        // while waiting; the local v1 keeps it for the call.
                        arg0 = null
                        label = 1
                        // Suspends until awaitClosed completes for the scope, handing it
                        // disposeAction.
                        if (ProducerSupport.awaitClosed(v1, disposeAction, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            11 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Logs a message with the listener name from arg0 before calling
                        // onRequestStarted on the adapter in arg1.
                        LogUtils.logError(
                            "Invoking function [onRequestStarted] asynchronously on listener [",
                            arg0 as String?,
                            "]",
                            null
                        )
                        val w = arg1 as RequestListenerAdapter
                        label = 1
                        if (w.onRequestStarted(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            13 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // arg0 and the string set in arg1 are passed unchanged, together with this
                        // continuation.
                        val v = arg0 as ads_mobile_sdk.tf
                        val w1 = arg1 as Set<String?>
                        label = 1
                        if (ads_mobile_sdk.tf.`a$1`(v, w1, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            14 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Passes arg1 with a fixed message and the method name
                        // "setOrientationProperties"; branch 1 resumes after that call.
                        val w = arg1 as ads_mobile_sdk.s41
                        label = 1
                        if (ads_mobile_sdk.xz1.a(
                                w,
                                "setOrientationProperties is only valid for fullscreen or expanded webviews.",
                                "setOrientationProperties",
                                this
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Default branch, used by id 16 and every id without its own branch. If
                        // field v is null, the first call is skipped and control goes straight to
                        // the follow-up task.
                        val nc = (arg0 as ads_mobile_sdk.h51).v
                        if (nc != null) {
                            val url = (arg1 as Uri).toString()
                            label = 1
                            if (ads_mobile_sdk.nc3.a(nc, url, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }

                    1 -> result.getOrThrow()

                    // Resuming after the follow-up task returns Unit here, so the task is not
                    // executed a second time.
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached from label 0 when the first call finished without suspending or was
                // skipped, or from label 1 after it resumed.
                val gVar = arg0 as ads_mobile_sdk.h51
                // The task comes from q.getValue(gVar); when it is null, the branch ends without a
                // second suspending step.
                val task = gVar.q.getValue(gVar) as FollowUpTask?
                if (task != null) {
                    // label 2 is set before execute, so its resume ends in the branch that returns
                    // Unit.
                    label = 2
                    if (task.execute(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }

}
