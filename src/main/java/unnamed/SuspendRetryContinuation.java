/*
 * Coroutine frame for RetryingExecutor.execute, holding its saved locals, result and resume label.
 */
package unnamed;

public final class SuspendRetryContinuation extends ResumableFrame {
    public Object owner;
    public Object lastResult;
    public Object mutex;
    public Object result;
    public int label;
    public final RetryingExecutor outer;

    public SuspendRetryContinuation(RetryingExecutor executor, ResumableFrame completion) {
        super(completion);
        this.outer = executor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks the frame as resumed before execute is re-entered
        // with a null argument and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.outer.execute((Object) null, this);
    }
}
