/*
 * Continuation that stores resume state for PendingOperation.execute and re-enters it when
 * resumed.
 */
package unnamed;

public final class DelegatingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PendingOperation L$0;
    public Object result;
    public int label;

    public final PendingOperation this$0;

    public DelegatingContinuation(PendingOperation operation, kotlin.coroutines.Continuation continuation) {
        super(continuation);

        this.this$0 = operation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label before execute is re-entered, which marks this call as a
        // resumption with a stored result.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(this);
    }
}
