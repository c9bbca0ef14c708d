package unnamed;

public final class SuspendContinuation8 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Coroutine continuation frame for a Suspender suspend call. invokeSuspend stores the result,
     * sets the top bit of label and calls owner.resume again with this frame. first and second
     * keep an Outcome and a NoOpSubscriber across the suspension.
     */
    public SuspendContinuation8(Suspender scope, kotlin.coroutines.Continuation continuation) {
        super((kotlin.coroutines.Continuation)continuation);
        this.owner = scope;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is ORed in, so the other bits of label are unchanged for resume to
        // read.
        this.label |= 0x80000000;
        return this.owner.resume(null, this);
    }
    public Object result;
    public final Suspender owner;
    public int label;
    public Outcome first;
    public NoOpSubscriber second;
}
