package unnamed;

public final class SuspendContinuation12 extends ContinuationImpl {
    public long firstValue;
    public long secondValue;
    public Object result;
    public int label;
    public final RangeLoader owner;

    public SuspendContinuation12(RangeLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resumption for loadRange.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadRange(0L, 0L, this);
    }
}
