/*
 * Coroutine continuation frame for CounterSource.withLock that holds its locals, its result and
 * its state label across suspensions.
 */
package unnamed;

public final class SuspendingContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ObserverList resultHolder;
    public boolean flag;
    public Object result;
    public int label;
    public final CounterSource owner;

    public SuspendingContinuation2(CounterSource counterSource, kotlin.coroutines.Continuation continuationImpl) {
        super(continuationImpl);
        this.owner = counterSource;
    }

    @Override
    public final Object invokeSuspend(Object resultParam) {
        this.result = resultParam;
        // Setting the sign bit of label marks the frame as resumed, so the re-entered withLock
        // call continues from its saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.withLock(null, this);
    }
}
