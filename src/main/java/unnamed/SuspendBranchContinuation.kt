package unnamed

import android.net.Uri
import android.util.Log
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import org.json.JSONException
import org.json.JSONObject

/**
 * Two-argument suspend lambda shared by several call sites; [caseId] selects which body runs.
 */
class SuspendBranchContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * arg0 starts null. Cases that read arg0 get it filled by create from the invoke argument.
     */
    constructor(a: Any?, completion: Continuation<*>?, caseId: Int) : this(null, a, completion, caseId) {}

    /**
     * Resume point: 0 for the first run, 1 after the first suspension, and 2 only in the last
     * body.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed per instance and copied by create. It selects the body in both create and
     * invokeSuspend.
     */
    @JvmField
    val caseId: Int

    @JvmField
    val arg1: Any?

    @JvmField
    var arg0: Any?

    @Suppress("UNCHECKED_CAST")
    constructor(arg0: Any?, arg1: Any?, completion: Continuation<*>?, caseId: Int) : super(
        2,
        completion as Continuation<Any?>?
    ) {
        this.caseId = caseId
        this.arg0 = arg0
        this.arg1 = arg1
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Cases 2, 3, 7, 9, 10 and 12 take arg0 from the first invoke argument. Case 1 starts with
        // a null arg0. The rest copy both fields. The same caseId is kept, so the new instance
        // runs the same body.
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
     * Each call runs a fresh copy made by create, so this instance is never resumed itself.
     * Starting with success(Unit) makes the first getOrThrow pass and label 0 run.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SuspendBranchContinuation)
            .invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {

            0 -> {
                val v0 = arg0 as EventRecord
                when (label) {
                    0 -> {
                        // Rethrows if the coroutine was started or resumed with a failure.
                        result.getOrThrow()
                        if (v0.attached) {
                            var parent: VisibilityParent? = null
                            // Reveal runs only while both the record and its node are attached.
                            // Otherwise the body ends with Unit and nothing is revealed.
                            if (v0.node.attached) {
                                parent = LayoutHelpers.findAncestor(v0, EventRecord.traverseKey) as VisibilityParent?
                                if (parent == null) {
                                    // Without a matching ancestor, a default parent built from the
                                    // record itself is used.
                                    parent = DefaultVisibilityParent(v0)
                                }
                            }
                            if (parent != null) {
                                val coordinates = NodeUtils.requireCoordinates(v0)
                                val w0 = arg1 as SuspendBranchContinuationArg0
                                // Set before the call so a later resume enters state 1, not state
                                // 0.
                                label = 1
                                if (parent.revealChild(coordinates, w0, this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                        }
                    }

                    // Resume after revealChild. A failed result is rethrown here.
                    1 -> result.getOrThrow()

                    else -> {
                        // Any other label means resume reached this frame before its first run.
                        // The same guard repeats in every body.
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            1 -> {
                val w1 = arg1 as TaskRunner
                val target: TaskRunner
                val output: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val dVar = w1.backgroundCall
                        if (dVar != null) {
                            // Kept so the resumed state can read the receiver back.
                            arg0 = w1
                            label = 1
                            output = dVar.call(this)
                            if (output === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            // Both paths use w1 as the target. Only the output differs.
                            target = w1
                        } else {
                            output = null
                            target = w1
                        }
                    }

                    1 -> {
                        // On resume the receiver comes back from arg0, which was saved just before
                        // suspending.
                        target = arg0 as TaskRunner
                        output = result.getOrThrow()
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Called even when there is no background call. In that case output is null.
                target.onResult(output)
                TaskRunner.log(w1.name.plus(" doInBackground finished"))
                // Status 3 is set only after onResult and the log line, so a throwing onResult
                // leaves the status unchanged.
                w1.status = 3
                return Unit
            }

            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val v1 = arg0 as ContinuationState
                        val w = arg1 as FlowSource
                        val collector = Collector2(v1)
                        // Cleared before suspending, so this frame no longer holds the state while
                        // the collection runs.
                        arg0 = null
                        label = 1
                        if (w.collect(collector, this) === COROUTINE_SUSPENDED) {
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

            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val v2 = arg0 as ContinuationState
                        val w = arg1 as SuspendResolver
                        val collector = ForwardingCollector(v2)
                        label = 1
                        if (w.emitTo(collector, this) === COROUTINE_SUSPENDED) {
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

            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val runner = (arg0 as RecordStore).queryRunner
                        // arg1 may be null here, since it is cast as a nullable Long.
                        val block = IdQueryBlock(arg1 as Long?, null, 1)
                        label = 1
                        // Returns the runner's value directly. If it suspends, the value arrives
                        // on resume and is returned from state 1.
                        return runner.runQuery(WrappedQueryBlock(block, null, 0), this)
                    }

                    1 -> return result.getOrThrow()

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // If the sleep fails or is cancelled, state 1 rethrows and nothing is
                        // offered to the store.
                        if (CoroutineTimers.sleep(1000L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                WorkLogger.get().debug(
                    ConstraintTags.tag,
                    "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
                )
                val w0 = arg1 as Store
                w0.offer(ValueHolder4(7))
                return Unit
            }

            6 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // The call's result, including COROUTINE_SUSPENDED, is returned unchanged.
                        // After a resume, state 1 returns the resumed value.
                        return (arg0 as Function2<Any?, Any?, Any?>).invoke(arg1, this)
                    }

                    1 -> return result.getOrThrow()

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            7 -> {
                val output: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // The roles are reversed from case 6: arg1 is the function and arg0 its
                        // argument.
                        output = (arg1 as Function2<Any?, Any?, Any?>).invoke(arg0, this)
                        if (output === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> output = result.getOrThrow()

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val tracked = output as TrackedResult
                (tracked.state.flag as AtomicBoolean).set(true)
                return tracked
            }

            8 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val arrayList = ArrayList<Any?>()
                        val source = (arg0 as ModifierNode).source
                        val collector = ListCollector(arrayList, arg1 as ItemTarget)
                        label = 1
                        source.collect(collector, this)
                        // The collection never completes normally, so this body always stays suspended.
                        return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            9 -> {
                val w1 = arg1 as RemoteSessionSettings
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val json = arg0 as JSONObject
                        Log.d(
                            "FirebaseSessions",
                            "Fetched settings: $json"
                        )
                        // Keys absent from the JSON stay null in the stored configs.
                        var bool: Boolean? = null
                        var sampling_rate: Double? = null
                        var session_timeout_seconds: Int? = null
                        var cache_duration: Int? = null
                        if (json.has("app_quality")) {
                            val appQualityJson =
                                json.get("app_quality") as JSONObject
                            // A JSONException keeps the values read before it. Later fields stay
                            // null and are still saved below.
                            try {
                                bool =
                                    if (!appQualityJson.has("sessions_enabled")) null else {
                                        appQualityJson.get("sessions_enabled") as Boolean?
                                    }
                                sampling_rate =
                                    if (!appQualityJson.has("sampling_rate")) null else {
                                        appQualityJson.get("sampling_rate") as Double?
                                    }
                                session_timeout_seconds =
                                    if (!appQualityJson.has(
                                            "session_timeout_seconds"
                                        )
                                    ) null else {
                                        appQualityJson.get("session_timeout_seconds") as Int?
                                    }
                                if (appQualityJson.has("cache_duration")) {
                                    cache_duration = appQualityJson.get("cache_duration") as Int?
                                }
                            } catch (e: JSONException) {
                                Log.e(
                                    "FirebaseSessions",
                                    "Error parsing the configs remotely fetched: ",
                                    e
                                )
                            }
                        }
                        val settingsCache = w1.settingsCache
                        // The default applies when the key is absent or parsing stopped before
                        // reaching it.
                        val duration = cache_duration ?: RemoteSessionSettings.defaultCacheDuration
                        // The timestamp is taken when the settings are stored, not when they were
                        // fetched.
                        val timestamp = ClockSnapshot.now().timestamp
                        val configs = SessionConfigs(
                            bool,
                            sampling_rate,
                            session_timeout_seconds,
                            duration,
                            timestamp
                        )
                        label = 1
                        if (settingsCache.update(configs, this) === COROUTINE_SUSPENDED) {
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

            10 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val v1 = arg0 as ContinuationState
                        // One reference is shared by the observer and the dispose action, so both
                        // work on the same slot.
                        val rVar = AtomicReference<Any?>()
                        val observer = ChannelObserver(v1, rVar)
                        (arg1 as io.reactivex.ObservableSource<*>).subscribe(observer)
                        val disposeAction = DisposeAction(13, rVar)
                        // Cleared before suspending, so this frame no longer holds the state while
                        // waiting.
                        arg0 = null
                        label = 1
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
                        val listenerLog =
                            ads_mobile_sdk.f11.a
                        Texts.concat(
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

            12 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val v = arg0 as ads_mobile_sdk.ln1
                        val w = arg1 as ParamMap
                        label = 1
                        if (v.a(w, this) === COROUTINE_SUSPENDED) {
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

            15 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val jVar = arg0 as ads_mobile_sdk.y02
                        val v = arg1 as ads_mobile_sdk.s41
                        // Set before the position is measured. The only suspension point is the
                        // call at the end of this step.
                        label = 1
                        val context = jVar.a
                        // getLocationOnScreen fills index 0 with x and index 1 with y.
                        val iArr = IntArray(2)
                        v.getLocationOnScreen(iArr)
                        val activity = jVar.b.f()
                        // Subtracted so y is measured from below that offset, e.g. screen y 300
                        // with an offset of 80 gives 220. With no activity the offset is 0 and y
                        // stays the raw screen value.
                        val topY = if (activity != null) (PngDefaults.measure(activity).first as Number).toInt() else 0
                        // x and y stay as getLocationOnScreen reports them, and only width and
                        // height are divided by density.
                        val left = iArr[0]
                        val top = iArr[1] - topY
                        // E.g. a 540 px wide view at density 2.0 gives 270, and 3.0 gives 180.
                        val width = LayoutHelpers.roundToInt(v.width / context.resources.displayMetrics.density)
                        val height = LayoutHelpers.roundToInt(v.height / context.resources.displayMetrics.density)
                        val position = ParamMap()
                        position.put("x", left)
                        position.put("y", top)
                        position.put("width", width)
                        position.put("height", height)
                        if (v.a(position, "onDefaultPositionReceived", this) === COROUTINE_SUSPENDED) {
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
                        val nc = (arg0 as ads_mobile_sdk.h51).v
                        // With a null v the URL call is skipped and execution goes straight to the
                        // follow-up task below.
                        if (nc != null) {
                            val url = (arg1 as Uri).toString()
                            label = 1
                            if (ads_mobile_sdk.nc3.a(nc, url, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }

                    1 -> result.getOrThrow()

                    2 -> {
                        // Resume after the follow-up task. Nothing remains to run.
                        result.getOrThrow()
                        return Unit
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached in three ways: first run with a null v, resume after the URL call, or
                // first run once the URL call finishes without suspending.
                val gVar = arg0 as ads_mobile_sdk.h51
                // A null task ends the body with Unit.
                val task = gVar.q.getValue(gVar) as FollowUpTask?
                if (task != null) {
                    // Label 2 is used only here. Resuming with 2 returns at once, while resuming
                    // with 1 after the URL call falls through to this follow-up task, so the two
                    // resume points must stay distinct.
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
