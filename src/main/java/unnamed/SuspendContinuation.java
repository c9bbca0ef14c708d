/*
 * Continuation for StartupTask.flushPendingEvents. It stores the resumed result and a state int,
 * and on resumption calls that method again with itself.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public java.lang.Object result;
    public int resumeState;
    public final StartupTask target;

    public SuspendContinuation(StartupTask startupTask, Continuation continuation) {
        super(continuation);
        this.target = startupTask;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        // Sets the sign bit of resumeState before re-entering and leaves the lower bits unchanged.
        this.resumeState |= Integer.MIN_VALUE;
        java.lang.Object flushPendingEvents = target.flushPendingEvents(this);
        // A suspension marker is passed through unchanged; any other result is wrapped in a
        // ResultBox.
        return flushPendingEvents == CoroutineSingletons.COROUTINE_SUSPENDED ? flushPendingEvents : new ResultBox(flushPendingEvents);
    }
}
