/*
 * Continuation for RangeLoader.loadRange. invokeSuspend records the resumed result, sets the sign
 * bit of label, and calls loadRange again with zero arguments and this continuation.
 */
package unnamed;

public final class SuspendContinuation12 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long firstValue;
    public long secondValue;
    public Object result;
    public int label;
    public final RangeLoader owner;

    public SuspendContinuation12(RangeLoader owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadRange(0L, 0L, this);
    }
}
