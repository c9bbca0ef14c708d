/*
 * Continuation state for SuspendingOwner.process: each resume stores the result, sets the sign bit
 * of label, and re-enters process with this continuation.
 */
package unnamed;

public final class OwnerSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendingOwner this$0;

    public OwnerSuspendContinuation(SuspendingOwner owner, kotlin.coroutines.Continuation continuationImpl) {
        super(continuationImpl);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
