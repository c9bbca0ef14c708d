/*
 * One runnable that runs a deferred task chosen by kind. target, first and second carry that
 * task's arguments, and each branch casts them to its own types, so every kind must be created
 * with matching objects or run throws ClassCastException. Kind 0 forwards to ApsAdViewImpl.e, kind
 * 1 hands an Intent to the messaging service and then completes a task source, kind 2 dispatches
 * on a presenter holder, kind 3 computes and reports a result unless its AtomicBoolean is already
 * true, and any other kind passes a MotionEvent to a handler.
 */
package unnamed;

import android.content.Intent;
import android.view.MotionEvent;
import android.webkit.ValueCallback;

import com.amazon.aps.ads.util.adview.ApsAdViewImpl;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunnable7 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public TaskRunnable7(final int kind, final Object target, final Object first, final Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default : {
                // Every kind outside 0 to 3 lands here. The MotionEvent is recycled in finally, so
                // it must not be used after run, even when the handler fails.
                final ads_mobile_sdk.al3 session = (ads_mobile_sdk.al3)this.target;
                final ads_mobile_sdk.sv1 handler = (ads_mobile_sdk.sv1)this.first;
                final MotionEvent motionEvent = (MotionEvent)this.second;
                try {
                    handler.a(motionEvent);
                }
                catch (ads_mobile_sdk.g44 error) {
                    final ads_mobile_sdk.oy3 reporter = session.d;
                    final ads_mobile_sdk.ir0 eventId = ads_mobile_sdk.ir0.EVENT_ID_UNSPECIFIED;
                    // Handler errors of this type are reported with code 15004 instead of being
                    // propagated; other exceptions still propagate after the recycle.
                    reporter.a.a(15004, -1L, null, error);
                }
                finally {
                    motionEvent.recycle();
                }
                return;
            }
            case 3: {
                final AtomicBoolean atomicBoolean = (AtomicBoolean)this.target;
                final ResultListener resultListener = (ResultListener)this.first;
                final ResultSupplier resultSupplier = (ResultSupplier)this.second;
                // The flag is read once, before invoke. If it turns true while invoke is running,
                // the result is still delivered.
                if (!atomicBoolean.get()) {
                    try {
                        resultListener.onResult(resultSupplier.invoke());
                    }
                    catch (Throwable t) {
                        // Catching Throwable routes even Errors to onError instead of letting them
                        // reach the thread running this task.
                        resultListener.onError(t);
                    }
                    break;
                }
                break;
            }
            case 2: {
                final SurfaceCallbacks surfaceCallbacks = (SurfaceCallbacks)((AppDataManager)this.target).dependency;
                final int sdkInt = BuildInfo.SDK_INT;
                final PresenterHolder q = surfaceCallbacks.owner.presenterHolder;
                q.dispatch(q.currentState(), 1022, new ProtoAdapter(5));
                return;
            }
            case 1: {
                final FirebaseMessagingService firebaseMessagingService = (FirebaseMessagingService)this.target;
                final Intent intent = (Intent)this.first;
                final com.google.android.gms.tasks.TaskCompletionSource resultCallback2 = (com.google.android.gms.tasks.TaskCompletionSource)this.second;
                try {
                    firebaseMessagingService.b(intent);
                }
                finally {
                    // The task source is completed with null even when the service call throws, so
                    // anything waiting on its task is released while the exception still
                    // propagates.
                    resultCallback2.setResult(null);
                }
                return;
            }
            case 0: {
                ApsAdViewImpl.e((ApsAdViewImpl)this.target, (String)this.first, (ValueCallback)this.second);
                return;
            }
        }
    }
}
