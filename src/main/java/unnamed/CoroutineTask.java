/*
 * One class serves nine Kotlin suspend lambdas, chosen by kind 0 to 8, each bound to a target
 * object. create builds a fresh task with the same kind and target and the given continuation.
 * invoke builds that task and runs invokeSuspend with Unit. invokeSuspend first rethrows a failed
 * result, then does the work for its kind: kind 0 sets up the controller's AddEvent once, 1 bumps
 * a native counter, 2 returns its target, 3 marks a density pending and frees its mutex, 5 cancels
 * rendering jobs, 6 disposes an ad instance, 7 resets, and 8 shows a dialog.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import io.reactivex.Emitter;

public final class CoroutineTask extends ArityFunction implements kotlin.jvm.functions.Function2 {
    /**
     * Any value outside 0 to 7 takes every default branch, and create turns it into 8, so such a
     * target must be an AlertDialog.Builder.
     */
    public final int kind;
    public final Object target;

    public CoroutineTask(Object target, ContinuationHandle continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle continuation) {
        // The value argument is ignored; only the stored target and the new continuation carry
        // over.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return new CoroutineTask((Controller) target, continuation, 0);
            case 1:
                return new CoroutineTask((SharedState) target, continuation, 1);
            case 2:
                return new CoroutineTask((SessionConfigs) target, continuation, 2);
            case 3:
                return new CoroutineTask((LockedDensity) target, continuation, 3);
            case 4:
                return new CoroutineTask((ads_mobile_sdk.ji1) target, continuation, 4);
            case 5:
                return new CoroutineTask((ads_mobile_sdk.kl2) target, continuation, 5);
            case 6:
                return new CoroutineTask((ads_mobile_sdk.cn0) target, continuation, 6);
            case 7:
                return new CoroutineTask((CommonUtils2) target, continuation, 7);
            default:
                return new CoroutineTask((AlertDialog.Builder) target, continuation, 8);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int kind = this.kind;
        Object target = this.target;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                ((CoroutineTask) create((CoroutineScope2) scope, (ContinuationHandle) continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                // Kind 1 returns what invokeSuspend gives, the new counter value boxed as an
                // Integer, not Unit.
                return ((CoroutineTask) create((CoroutineScope2) scope, (ContinuationHandle) continuation)).invokeSuspend(unit);
            case 2:
                // Kind 2 skips invokeSuspend and returns the target directly, the same result its
                // invokeSuspend branch gives.
                CoroutineTask task = (CoroutineTask) create((SessionConfigs) scope, (ContinuationHandle) continuation);
                ResultKt.throwOnFailure(unit);
                return (SessionConfigs) task.target;
            case 3:
                ((CoroutineTask) create((CoroutineScope2) scope, (ContinuationHandle) continuation)).invokeSuspend(unit);
                return unit;
            case 4:
                // Kinds 4 to 8 build the task directly from the stored target, which matches what
                // create would return.
                new CoroutineTask((ads_mobile_sdk.ji1) target, (ContinuationHandle) continuation, 4).invokeSuspend(unit);
                return unit;
            case 5:
                new CoroutineTask((ads_mobile_sdk.kl2) target, (ContinuationHandle) continuation, 5).invokeSuspend(unit);
                return unit;
            case 6:
                new CoroutineTask((ads_mobile_sdk.cn0) target, (ContinuationHandle) continuation, 6).invokeSuspend(unit);
                return unit;
            case 7:
                new CoroutineTask((CommonUtils2) target, (ContinuationHandle) continuation, 7).invokeSuspend(unit);
                return unit;
            default:
                new CoroutineTask((AlertDialog.Builder) target, (ContinuationHandle) continuation, 8).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0:
                ResultKt.throwOnFailure(result);
                Controller controller = (Controller) target;
                // The AddEvent is made once; later runs find it set and only return Unit.
                if (controller.addEvent == null) {
                    AddEvent addEvent = new AddEvent();
                    Emitter emitter = controller.emitter;
                    if (emitter != null) {
                        // The launch happens only when an emitter exists, yet addEvent is assigned
                        // either way, so an emitter set later never gets this event.
                        CoroutineBuilders.launch(controller.getScope(), null, 0, new SuspendTask2(emitter, addEvent, null, 0), 3);
                    }
                    controller.addEvent = addEvent;
                }
                return unit;
            case 1:
                ResultKt.throwOnFailure(result);
                SwissTable table = (SwissTable) ((SharedState) target).counterTable.getValue();
                // Increments the counter in native code through the table's handle and returns the
                // new value.
                return new Integer(SwissTable.nativeBridge.nativeIncrementAndGetCounterValue(table.handle));
            case 2:
                ResultKt.throwOnFailure(result);
                return (SessionConfigs) target;
            case 3:
                ResultKt.throwOnFailure(result);
                LockedDensity density = (LockedDensity) target;
                // The flag is set before the mutex is released, so a coroutine that acquires the
                // mutex next already sees isPending as true.
                density.isPending = true;
                density.mutex.release(null);
                return unit;
            case 4:
                ResultKt.throwOnFailure(result);
                ((ads_mobile_sdk.ji1) target).G.a(null);
                return unit;
            case 5:
                ResultKt.throwOnFailure(result);
                ArrayList<CancellableJob> renderingJobs = ((ads_mobile_sdk.kl2) target).g;
                // A null list means renderingJobs was never set, and that is reported through
                // throwUninitialized under that name.
                if (renderingJobs != null) {
                    for (CancellableJob job : renderingJobs) {
                        // Every job gets its own CancellationException with the same message.
                        job.cancelWith(new CancellationException("Best possible ad config has been rendered, cancelling inflight renderers."));
                    }
                    return unit;
                }
                StringUtils3.throwUninitialized("renderingJobs");
                throw null;
            case 6:
                ResultKt.throwOnFailure(result);
                AdInstance adInstance = ((ads_mobile_sdk.cn0) target).d();
                // d() may return null; in that case nothing is disposed and the task still
                // completes with Unit.
                if (adInstance != null) {
                    adInstance.dispose();
                }
                return unit;
            case 7:
                ResultKt.throwOnFailure(result);
                ((CommonUtils2) target).reset();
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                AlertDialog.Builder builder = (AlertDialog.Builder) target;
                // Each run makes a new dialog from the same builder, so two runs show two dialogs.
                AlertDialog dialog = builder.create();
                dialog.show();
                return unit;
        }
    }
}
