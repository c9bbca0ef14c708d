/*
 * Runs one of twelve suspend bodies as a two-argument suspending lambda, each reading its inputs
 * from receiver, dependency and extra. invoke calls create to build a fresh copy bound to the new
 * continuation, then drives it with invokeSuspend. Whenever a callee returns the suspend marker,
 * the body records its next state and returns that marker, and a later resume re-enters
 * invokeSuspend at that state. extra is both an input and a slot that carries a value across a
 * suspension, so some bodies rewrite it just before suspending.
 */
package unnamed

import kotlin.Unit
import ads_mobile_sdk.af2
import ads_mobile_sdk.ba
import ads_mobile_sdk.ff3
import ads_mobile_sdk.g12
import ads_mobile_sdk.h2
import ads_mobile_sdk.h50
import ads_mobile_sdk.h51
import ads_mobile_sdk.he2
import ads_mobile_sdk.i51
import ads_mobile_sdk.mk2
import ads_mobile_sdk.ne
import ads_mobile_sdk.nh1
import ads_mobile_sdk.p
import ads_mobile_sdk.pe2
import ads_mobile_sdk.s41
import ads_mobile_sdk.ur
import ads_mobile_sdk.yb1
import ads_mobile_sdk.yg2
import ads_mobile_sdk.zf2
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.os.SystemClock
import android.webkit.WebResourceRequest
import com.welredor.android.classificationmodels.api.ClmSegmentationApi
import com.welredor.android.classificationmodels.api.model.ClmSegmentationRequest

// Coroutine body shared by several call sites: caseId selects the body, state is the resume point.
class SuspendTask3(
    @JvmField val receiver: Any?,
    @JvmField val dependency: Any?,
    @JvmField var extra: Any?,
    completion: CoroutineContinuation?,
    @JvmField val caseId: Int
) : SuspendingLambda(2, completion), TwoArgFunction {
    /**
     * Starts at 0 on every new copy; each body sets it before a call that may suspend, so a resume
     * lands in the matching branch, and any unknown value reaches the illegalState branch.
     */
    @JvmField
    var state: Int = 0

    /**
     * Leaves extra null; create fills it afterwards for the cases whose input arrives as the
     * lambda's first argument.
     */
    constructor(receiver: Any?, dependency: Any?, completion: CoroutineContinuation?, caseId: Int) :
        this(receiver, dependency, null, completion, caseId)

    /**
     * Takes owner before source but stores source as receiver and owner as dependency, fixing
     * caseId to 10.
     */
    constructor(owner: yg2, source: i51, completion: CoroutineContinuation?) :
        this(source, owner, null, completion, 10)

    /**
     * Cases 1, 2, 3, 4 and 8 take value as their extra input, while the rest copy this instance's
     * extra. Case 10 hands dependency and receiver back in constructor order so they land in the
     * same fields. Any caseId outside 0..10 is rebuilt as 11.
     */
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        when (caseId) {
            0 -> return SuspendTask3(receiver, dependency, extra, completion, 0)
            1 -> {
                val task = SuspendTask3(receiver, dependency, completion, 1)
                task.extra = value
                return task
            }
            2 -> {
                val task = SuspendTask3(receiver, dependency, completion, 2)
                task.extra = value
                return task
            }
            3 -> {
                val task = SuspendTask3(receiver, dependency, completion, 3)
                task.extra = value
                return task
            }
            4 -> {
                val task = SuspendTask3(receiver, dependency, completion, 4)
                task.extra = value
                return task
            }
            5 -> return SuspendTask3(receiver, dependency, extra, completion, 5)
            6 -> return SuspendTask3(receiver, dependency, extra, completion, 6)
            7 -> return SuspendTask3(receiver, dependency, extra, completion, 7)
            8 -> {
                val task = SuspendTask3(receiver, dependency, completion, 8)
                task.extra = value
                return task
            }
            9 -> return SuspendTask3(receiver, dependency, extra, completion, 9)
            10 -> return SuspendTask3(dependency as yg2, receiver as i51, completion)
            else -> return SuspendTask3(receiver, dependency, extra, completion, 11)
        }
    }

    /**
     * Each call gets its own copy, so the state and extra changes a run makes never touch the
     * instance invoke was called on.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return (create(first, second as CoroutineContinuation?) as SuspendTask3).invokeSuspend(Unit)
    }

    /**
     * Returns either the suspend marker or the body's final value; a resume with a failed result
     * throws from throwOnFailure in the branch for the saved state.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (caseId) {
            // Runs the stored transform on the collector and the value kept in extra, finishing
            // with Unit once the transform returns or resumes.
            0 -> {
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val transform = (receiver as TransformFlow).transform
                        val collector = dependency as FlowEmitter
                        val value = extra
                        state = 1
                        if (transform.invoke(collector, value, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Sends dependency through the sender and never rethrows. A send that completes yields
            // SendOutcome(Unit), and one that throws, immediately or on resume, yields
            // SendOutcome(ClosedOutcome(error)).
            1 -> {
                var outcome: Any? = Unit
                val attempt: Any?
                if (state == 0) {
                    ResultChecks.throwOnFailure(result)
                    val sender = receiver as ElementSender
                    val element = dependency
                    attempt = try {
                        // extra is cleared before the send because nothing in this body reads it
                        // after resuming.
                        extra = null
                        state = 1
                        if (sender.send(this, element) === suspended) {
                            return suspended
                        }
                        outcome
                    } catch (e: Throwable) {
                        FailureResult(e)
                    }
                } else if (state == 1) {
                    // throwOnFailure sits inside the try, so a failed resume is turned into a
                    // ClosedOutcome instead of escaping.
                    attempt = try {
                        ResultChecks.throwOnFailure(result)
                        outcome
                    } catch (e: Throwable) {
                        FailureResult(e)
                    }
                } else {
                    CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (attempt is FailureResult) {
                    val error = ResultErrors.exceptionOrNull(attempt)
                    outcome = ClosedOutcome(error)
                }
                return SendOutcome(outcome)
            }
            // Fetches segments for the ids in dependency and emits them to the collector. State 1
            // resumes after the fetch, and state 2 resumes after the emit.
            2 -> {
                val collector: FlowEmitter
                val segments: Any?
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        collector = extra as FlowEmitter
                        val api: ClmSegmentationApi = (receiver as SegmentsRequester).api
                        val request = ClmSegmentationRequest(dependency as List<Nothing>)
                        // The collector is saved in extra because the resume at state 1 reloads it
                        // from there.
                        extra = collector
                        state = 1
                        // Calls the suspending API with this task as its continuation.
                        val fetch = api::getClassificationModelSegments as (ClmSegmentationRequest, CoroutineContinuation) -> Any?
                        segments = fetch(request, this)
                        if (segments === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        collector = extra as FlowEmitter
                        ResultChecks.throwOnFailure(result)
                        // After a resume, the fetched segments arrive as the resume result, not as
                        // a return value.
                        segments = result
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The collector is no longer needed once emit starts; state 2 only checks the
                // result and returns Unit.
                extra = null
                state = 2
                if (collector.emit(segments, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            // Hands the runner's scope to it, then runs block with the runner's handle.
            3 -> {
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = extra as RunnerScope
                        val runner = receiver as ScopedRunner
                        // Assigned before block runs, so code inside block already sees the new
                        // scope.
                        runner.scope = scope
                        val block = dependency as TwoArgFunction
                        val handle = runner.handle
                        state = 1
                        if (block.invoke(handle, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Runs block on dependency wrapped together with the coroutine context of the scope
            // passed as extra.
            4 -> {
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = extra as CoroutineScopeRef
                        val block = receiver as TwoArgFunction
                        val target = TargetInContext(dependency as ScopeTarget, scope.coroutineContext())
                        state = 1
                        if (block.invoke(target, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Collects the flow that the provider returns for the key, forwarding each item to the
            // sink in extra through a collector that is paired with the same key.
            5 -> {
                val key = dependency as FlowKey
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val flow = (receiver as FlowProvider).flowFor(key)
                        val collector = KeyedCollector(extra as KeyedSink, key)
                        state = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Returns whatever handler.a returns. A suspend marker passes straight through, and
            // the later resume returns the resume result unchanged at state 1.
            6 -> {
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val handler = receiver as g12
                        val bridge = (dependency as h51).b
                        val request = extra as WebResourceRequest
                        state = 1
                        return handler.a(bridge, request, this)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // Sends the rectangle in extra to the bridge as onDefaultPositionReceived. For
            // example, Rect(10, 20, 110, 70) sends x 10, y 20, width 100 and height 50.
            7 -> {
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val rect = extra as Rect
                        val bridge = dependency as s41
                        val left = rect.left
                        val top = rect.top
                        val width = rect.width()
                        val height = rect.height()
                        // state is set before the payload is built, but nothing between here and
                        // the bridge call can suspend.
                        state = 1
                        val payload = JsonPayload()
                        payload.put("x", left)
                        payload.put("y", top)
                        payload.put("width", width)
                        payload.put("height", height)
                        if (bridge.a(payload, "onDefaultPositionReceived", this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Stores the ping as a row in offline_buffered_pings with event_state 1, then runs
            // af2.a on the sender taken from receiver.
            8 -> {
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val database = extra as SQLiteDatabase
                        val values = ContentValues()
                        val ping = dependency as he2
                        values.put("timestamp", ping.a)
                        values.put("gws_query_id", ping.b)
                        values.put("url", ping.c)
                        values.put("event_state", 1)
                        // The insert happens before the only suspension point, so a resume at
                        // state 1 never writes the row a second time.
                        database.insert("offline_buffered_pings", null, values)
                        val sender = (receiver as pe2).c
                        state = 1
                        if (af2.a(sender, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Passes the context and request to runner.run and returns its result directly, in the
            // same way as case 6.
            9 -> {
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val runner = receiver as AdContextRunner
                        val context = dependency as Context
                        val request = extra as ne
                        state = 1
                        return runner.run(context, request, this)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // Starts a session for source and, if one is created, tells the bridge onSdkLoaded and
            // stores the session in owner.i. State 1 resumes after the session call, and state 2
            // resumes after the bridge call.
            10 -> {
                val done = Unit
                val source = receiver as i51
                val owner = dependency as yg2
                val omid = owner.e
                val bridge: s41
                val sessionResult: Any?
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        bridge = source.a
                        val config = owner.d
                        val settings = config.T
                        val mode = settings.a
                        val owningParty = settings.b
                        // Mode 1 gives DEFINED_BY_JAVASCRIPT with VIDEO. Any other mode gives
                        // ONE_PIXEL when config.H is h2.ONE_PIXEL and BEGIN_TO_RENDER otherwise,
                        // always with HTML_DISPLAY.
                        val impressionType = if (mode == 1) yb1.DEFINED_BY_JAVASCRIPT else if (config.H == h2.ONE_PIXEL) yb1.ONE_PIXEL else yb1.BEGIN_TO_RENDER
                        val creativeType = if (mode == 1) h50.VIDEO else h50.HTML_DISPLAY
                        val eventOwner = mk2.JAVASCRIPT
                        val contentUrl = config.x
                        // The bridge is saved in extra so that the state 1 resume can reload it
                        // for the onSdkLoaded call.
                        extra = bridge
                        state = 1
                        sessionResult = zf2.a(omid, bridge, eventOwner, impressionType, creativeType, owningParty, contentUrl, this)
                        if (sessionResult === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        bridge = extra as s41
                        ResultChecks.throwOnFailure(result)
                        sessionResult = result
                    }
                    2 -> {
                        val session = extra as ba
                        ResultChecks.throwOnFailure(result)
                        owner.i = session
                        return done
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A null session skips registration and the bridge call, leaving owner.i
                // unchanged.
                val session = sessionResult as ba?
                if (session != null) {
                    omid.a(session, source)
                    omid.f.b("StartOmidSession", CaseLambda(13, session))
                    val payload = JsonPayload()
                    // The session replaces the bridge in extra because the state 2 resume only
                    // needs the session.
                    extra = session
                    state = 2
                    if (bridge.a(payload, "onSdkLoaded", this) === suspended) {
                        return suspended
                    }
                    owner.i = session
                }
                return done
            }
            else -> {
                // Reports a console message only when tracker.u exists and nh1.a resolves to true;
                // otherwise it returns Unit.
                val tracker = receiver as ff3
                val enabled: Any?
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // With no gate, the body returns before changing state.
                        val gate = tracker.u ?: return Unit
                        state = 1
                        enabled = nh1.a(gate, this)
                        if (enabled === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        enabled = result
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val ok = enabled as Boolean
                if (ok) {
                    val message = dependency as ConsoleMessage
                    // Maps message.level 2 to 1, 8 to 4 and 16 to 3, and every other value to 2.
                    // For example, level 8 becomes 4.
                    val level = when (message.level) { 2 -> 1; 8 -> 4; 16 -> 3; else -> 2 }
                    val flags = tracker.d.s
                    // The flag defaults to true. When it reads false, the message is only passed
                    // to p.a, and nothing goes to tracker.f.
                    val booleanValue = flags.read("gads:js_engine_report_console_errors:enabled", true, ur.a) as Boolean
                    val text = message.message
                    if (booleanValue) {
                        val line = message.lineNumber
                        val sourceId = message.sourceId
                        val reporter = tracker.f
                        val limiter = extra as RateLimiter
                        val formatted = p.a(text, line, level, sourceId)
                        // Only levels that compare at or above 4 go on to the rate limiter and the
                        // reporter; lower levels are dropped after formatting.
                        if (Levels.compare(level, 4) >= 0) {
                            // At most 10 reports per period.
                            synchronized(limiter) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val periodStart = limiter.periodStart as Long?
                                if (periodStart == null || elapsedRealtime - periodStart >= Durations.toMillis(limiter.period)) {
                                    limiter.periodStart = elapsedRealtime
                                    limiter.count = 0
                                }
                                val count = limiter.count
                                // Returning here leaves invokeSuspend without reporting. For
                                // example, the eleventh message in one period is dropped, and the
                                // count stays at 10.
                                if (count >= 10) {
                                    return Unit
                                }
                                // The count is incremented under the lock, so concurrent runs
                                // sharing this limiter cannot both take the last slot.
                                limiter.count = count + 1
                            }
                            reporter.a(formatted, Exception(formatted))
                        }
                    } else {
                        // This call's result is not used.
                        p.a(text, message.lineNumber, level, message.sourceId)
                    }
                }
                return Unit
            }
        }
    }
}
