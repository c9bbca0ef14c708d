/*
 * A two-state suspend lambda whose label field records how far the body has run. invoke builds a
 * fresh copy through create and then starts it. invokeSuspend starts the delay in state 0 and
 * releases the job once the delay has completed, whether that was at once or on resumption.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * Body of a RefCountedJob: waits delayMillis, then releases the job, so a ticker that nobody
 * releases earlier still drops its count once the delay has passed. Cancelling the job during the
 * wait skips the release.
 */
public final class DelayedCallCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final long delayMillis;
    public final RefCountedJob job;
    public int label;

    public DelayedCallCoroutine(long delayMillis, RefCountedJob job, Continuation continuation) {
        super(2, continuation);
        this.delayMillis = delayMillis;
        this.job = job;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DelayedCallCoroutine(this.delayMillis, this.job, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each launch gets its own copy with label 0, so a reused lambda object never resumes
        // mid-way.
        return ((DelayedCallCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label is set before delay is called, so a later resume enters case 1 instead
                // of starting a second delay.
                this.label = 1;
                if (DelayKt.delay(this.delayMillis, this) == suspended) {
                    return suspended;
                }
                // Reached when delay finishes without suspending, for example with a delay of zero
                // or less.
                break;
            case 1:
                // A failed resumption, such as cancellation during the wait, is rethrown here, so
                // release is not reached.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.job.release();
        return Unit.INSTANCE;
    }
}
