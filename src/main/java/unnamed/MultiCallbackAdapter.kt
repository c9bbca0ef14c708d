/*
 * Sends callbacks from about ten interfaces to one implementation object, casting it to the type
 * each callback expects. Only run and the one-argument apply look at actionType. Every other
 * method always uses the same cast. An adapter built with an implementation of the wrong type
 * throws ClassCastException on the first callback that casts it.
 */
package unnamed

import android.view.Menu
import com.cyvinex.s2s.heartbeat.IHeartbeatCallback
import com.cyvinex.s2s.processor.Processor
import com.cyvinex.s2s.s2sExtension.S2SExtension
import com.cyvinex.s2s.s2sagent.StreamPositionCallback
import com.google.android.material.internal.CheckableImageButton
import com.google.firebase.perf.config.RemoteConfigManager
import com.welredor.android.TriggersProviderImpl
import com.welredor.android.metrics.SdkMetrics
import com.welredor.android.metrics.SdkState
import com.welredor.android.metrics.a

/** Implements several callback interfaces; [actionType] selects what some of them do. */
class MultiCallbackAdapter(
    val actionType: Int,
    val implementation: Any
) : IHeartbeatCallback, DoubleMapping, IconUpdateCallback, io.reactivex.functions.Action,
    io.reactivex.functions.Function<Any?, Any?>, StreamPositionCallback, io.reactivex.functions.Predicate<Any?>,
    FailureListener, ResultListener, io.reactivex.functions.BiFunction<Any?, Any?, Any?> {

    override fun run() {
        val target = implementation
        when (actionType) {
            // An actionType of 3 cancels the component's scope with no cause. Any other value
            // treats implementation as an SdkSession.
            3 -> cancelScope((target as ScopedComponent).scope, null)
            else -> {
                val session = target as SdkSession
                // The session is stopped before its Stopped state is recorded in metrics. Only
                // after that is null published to stateUpdates and the session cleared.
                session.stop()
                a(SdkMetrics.a().copy(sdkState = SdkState.Stopped(null)))
                session.stateUpdates.publish(null)
                session.setSession(null)
            }
        }
    }

    override fun onIconUpdate() {
        val state = implementation as IconButtonState
        val button: CheckableImageButton = state.button
        IconViewUtils.updateIcon(button, state.listener, button.contentDescription)
    }

    override fun test(t: Any): Boolean {
        // The argument goes straight to implementation, which must be a one-argument function
        // returning Boolean.
        return (implementation as (Any?) -> Boolean)(t)
    }

    override fun map(t: Double): Double {
        val curve = implementation as TransferCurve
        return TransferFunctions.evaluate(curve, t)
    }

    override fun onResult(result: Any?) {
        val activity = implementation as MainContainerActivity
        // Only result code 1212 selects item id 0 on the nav bar. Any other code does nothing. A
        // null navBar skips both steps without error.
        if ((result as IntentWithCode).code == 1212) {
            activity.navBar?.setSelectedItemId(0)
            val menu: Menu? = activity.navBar?.menu
            menu?.findItem(0)
        }
    }

    override fun apply(t: Any): Any? {
        val target = implementation
        // Codes 4 and 9 through 14 all call implementation as a plain function on t. Any other
        // code, for example 0, passes implementation as a TriggerMapper, together with t, to
        // TriggersProviderImpl.c.
        return when (actionType) {
            4 -> (target as (Any?) -> Any?)(t)
            9 -> (target as (Any?) -> Any?)(t)
            10 -> (target as (Any?) -> Any?)(t)
            11 -> (target as (Any?) -> Any?)(t)
            12 -> (target as (Any?) -> Any?)(t)
            13 -> (target as (Any?) -> Any?)(t)
            14 -> (target as (Any?) -> Any?)(t)
            else -> TriggersProviderImpl.c(target as TriggerMapper, t)
        }
    }

    override fun onFailure(exception: Exception) {
        RemoteConfigManager.a(implementation as RemoteConfigManager, exception)
    }

    override fun onCompletion() {
        (implementation as Processor).createEventHeartbeat()
    }

    override fun onCallback(): Int? {
        return S2SExtension.a(implementation as S2SExtension)
    }

    override fun apply(source: Any, observer: Any): Any {
        val config = implementation as com.uber.rxdogtag.k
        val subscriber = observer as io.reactivex.MaybeObserver<*>
        // An empty list returns the observer unchanged. Otherwise, the first passing check returns
        // the result of com.uber.rxdogtag.c, and if no check passes the observer comes back as is.
        for (handler in config.a as List<com.uber.rxdogtag.j>) {
            if (com.uber.rxdogtag.m.f(subscriber)) {
                return com.uber.rxdogtag.c(config, subscriber)
            }
        }
        return subscriber
    }
}
