/*
 * Continuation for LockedDensity.awaitIdle. On resume it stores the result, sets the label's top
 * bit so awaitIdle can tell it is resuming rather than starting, then re-enters awaitIdle with
 * itself.
 */
package unnamed;

public final class ResumeContinuation4 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;

    public int label;

    public final LockedDensity owner;
    public LockedDensity density;

    public ResumeContinuation4(LockedDensity density, kotlin.coroutines.Continuation continuationImpl) {
        super(continuationImpl);
        this.owner = density;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.awaitIdle(this);
    }
}
