/*
 * Continuation that stores the value it is resumed with and re-enters the owning suspending
 * function's resume, passing itself.
 */
package unnamed;

public final class SuspendingContinuation4 extends gx2 {
    public Object result;
    public int label;
    /**
     * Suspending function whose resume this continuation re-enters.
     */
    public final SuspendingFunction this$0;

    public SuspendingContinuation4(SuspendingFunction suspendingFunction, gx2 completion) {
        super(completion);
        this.this$0 = suspendingFunction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resume(this);
    }
}
