/*
 * Packs several suspend lambdas into one SuspendLambda of arity 2. The kind field picks the body
 * to run, p1 and p2 hold that body's inputs, and label records whether the body has already
 * started. Each body follows the same two-state pattern: at label 0 it casts p1 and p2, sets label
 * to 1 and makes one suspending call with this as the continuation, returning COROUTINE_SUSPENDED
 * if that call suspends. When the body is resumed at label 1 it finishes with either Unit or the
 * delivered result, and any other label is reported through Logger7.fail.
 */
package unnamed

import ads_mobile_sdk.ff3
import ads_mobile_sdk.i03
import ads_mobile_sdk.k72
import ads_mobile_sdk.s41
import ads_mobile_sdk.su1
import ads_mobile_sdk.y02
import android.content.Intent
import android.net.Uri
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// One class for eight suspend lambdas; kind selects which body runs.
class CoroutineTask5(
    @JvmField var p1: Any?,
    @JvmField val p2: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    // Resume point of the state machine.
    @JvmField
    var label: Int = 0

    /**
     * Kind 0 constructor: p1 starts as null and is later filled by create with the scope argument,
     * while the GestureHost is held in p2.
     */
    constructor(host: GestureHost, completion: Continuation<Any?>?) :
        this(null, host, completion, 0)

    /**
     * For kind 0 the received value goes into p1 of the new instance. For the other kinds p1 and
     * p2 are copied unchanged and the value is ignored. Every path returns a fresh instance whose
     * label is 0.
     */
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        if (kind == 0) {
            val task = CoroutineTask5(p2 as GestureHost, completion)
            task.p1 = value
            return task
        }
        return CoroutineTask5(p1, p2, completion, kind)
    }

    /**
     * invoke treats its second argument as the completion, builds a fresh instance through create
     * and starts it with Unit, so repeated calls never share label state.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(Throwable::class)
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<Any?>) as CoroutineTask5).invokeSuspend(Unit)

    @Throws(Throwable::class)
    override fun invokeSuspend(result: Any?): Any? {
        var result = result
        when (kind) {
            0 -> {
                if (label == 0) {
                    val scope = p1 as GestureScope
                    // One ThreadTimingStats is shared by the two timed wrappers, so both of them
                    // record into the same stats object.
                    val timingStats = ThreadTimingStats()
                    val host = p2 as GestureHost
                    val callback = HostCallback(0, host)
                    val timedCallback = TimedHostCallback(0, timingStats, host)
                    val action = HostAction(2, host)
                    val function = HostFunction(2, host)
                    val timedAction = TimedHostAction(0, timingStats, host)
                    val obj = this
                    // The fetch coroutine gets the host, the scope and five wrappers around the
                    // host. label is set to 1 before it runs, so a later resume takes the branch
                    // that returns Unit.
                    val fetch = FetchCoroutine(host, scope, callback, timedCallback, action, function, timedAction, null)
                    obj.label = 1
                    result = CoroutineScopes.runInScope(fetch, obj)
                    // If runInScope returns without suspending, its value is discarded and Unit is
                    // returned instead.
                    if (result == COROUTINE_SUSPENDED) {
                        result = COROUTINE_SUSPENDED
                    } else {
                        result = Unit
                    }
                } else if (label == 1) {
                    result = Unit
                } else {
                    // Reached only when label is neither 0 nor 1.
                    Logger7.fail("call to 'resume' before 'invoke' with coroutine")
                    result = null
                }
                return result
            }
            1 -> {
                val outcome: Any?
                if (label == 0) {
                    val aList = ArrayList<Any?>()
                    val source = (p1 as Emitter).source
                    // A new empty list is handed to the collector together with the ValueSetter;
                    // this body keeps no reference to the list after that.
                    val collector = SwitchingCollector(1, aList, p2 as ValueSetter)
                    label = 1
                    source.collect(collector, this)
                    // COROUTINE_SUSPENDED is returned whatever collect returned, so this body only
                    // completes once collect resumes this continuation.
                    outcome = COROUTINE_SUSPENDED
                } else if (label == 1) {
                    outcome = Unit
                } else {
                    Logger7.fail("call to 'resume' before 'invoke' with coroutine")
                    outcome = null
                }
                return outcome
            }
            2 -> {
                val outcome: Any?
                if (label == 0) {
                    val executor = p1 as RequestExecutor
                    val request = p2 as Request
                    label = 1
                    // The executor's outcome arrives either directly here or later as result at
                    // label 1, and both paths reach the ErrorResult check below.
                    outcome = executor.execute(request, this)
                    if (outcome == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else if (label == 1) {
                    outcome = result
                } else {
                    Logger7.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // An ErrorResult is rethrown as its throwable; any other outcome is dropped and
                // Unit is returned.
                if (outcome is ErrorResult) {
                    throw outcome.throwable
                }
                return Unit
            }
            3 -> {
                if (label == 0) {
                    val animation = (p1 as AnimationHolder).animation
                    // The holder's animation is driven toward the target 0.0f using the config
                    // taken from p2.
                    val target = 0.0f
                    val spec = p2 as AnimationConfig
                    label = 1
                    if (AnimationState2.runAnimation(animation, target, spec, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else if (label != 1) {
                    Logger7.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                return Unit
            }
            4 -> {
                if (label == 0) {
                    val utils = p1 as CommonUtils2
                    // Field a of p2 is cast to Payload before parsing, and the value produced by
                    // parseFrom is not returned.
                    val payload = (p2 as i03).a as Payload
                    label = 1
                    if (utils.parseFrom(payload, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else if (label != 1) {
                    Logger7.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                return Unit
            }
            5 -> {
                val outcome: Any?
                if (label == 0) {
                    val client = p1 as k72
                    // The JSON element is converted by su1.a and passed together with false. The
                    // client's result becomes this body's return value, either directly or through
                    // result at label 1.
                    val params = su1.a(p2 as JsonElement)
                    label = 1
                    k72.h
                    outcome = client.a(params, false, this)
                    if (outcome == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else if (label == 1) {
                    outcome = result
                } else {
                    Logger7.fail("call to 'resume' before 'invoke' with coroutine")
                    outcome = null
                }
                return outcome
            }
            6 -> {
                val outcome: Any?
                if (label == 0) {
                    val owner = p1 as ff3
                    // NetworkUtils3 is built from 14 and the AtomicBoolean in p2, then wrapped in
                    // a ScopedCoroutine that runs through runInScope; its result becomes this
                    // body's return value.
                    val networkUtils3 = NetworkUtils3(14, p2 as AtomicBoolean)
                    label = 1
                    ff3.P
                    val coroutine = ScopedCoroutine(owner, null, networkUtils3)
                    outcome = CoroutineScopes.runInScope(coroutine, this)
                    if (outcome == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else if (label == 1) {
                    outcome = result
                } else {
                    Logger7.fail("call to 'resume' before 'invoke' with coroutine")
                    outcome = null
                }
                return outcome
            }
            else -> {
                if (label == 0) {
                    val owner = p1 as y02
                    val messenger = p2 as s41
                    label = 1
                    val checker = owner.f
                    // Each capability is probed by passing an intent to checker.a: a VIEW intent
                    // with an sms: URI, a DIAL intent with a tel: URI, and an INSERT intent for
                    // the event directory type.
                    val intent: Intent = Intent("android.intent.action.VIEW")
                    intent.setData(Uri.parse("sms:"))
                    val boolean = checker.a(intent)
                    val intent2: Intent = Intent("android.intent.action.DIAL")
                    intent2.setData(Uri.parse("tel:"))
                    val boolean2 = checker.a(intent2)
                    val boolean3 = checker.a(
                        Intent("android.intent.action.INSERT").setType("vnd.android.cursor.dir/event")
                    )
                    // The storePicture flag comes from checker.i, which takes no intent.
                    val boolean4 = checker.i()
                    val tx = ParamMap()
                    tx.put("sms", boolean)
                    tx.put("tel", boolean2)
                    tx.put("calendar", boolean3)
                    tx.put("storePicture", boolean4)
                    // inlineVideo is always reported as true, while the other four values come
                    // from the checks above.
                    tx.put("inlineVideo", true)
                    // The map is sent under the name onDeviceFeaturesReceived. Only suspension is
                    // checked, and any other return value is replaced by Unit.
                    if (messenger.a(tx, "onDeviceFeaturesReceived", this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else if (label != 1) {
                    Logger7.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                return Unit
            }
        }
    }
}
