/*
 * Continuation for a suspended computeRangeSum call on flowOwner. On resumption it stores the
 * result, sets the sign bit of label and calls computeRangeSum again with zero arguments and
 * itself as the continuation.
 */
package unnamed;

public final class SuspendWrapper2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final AesGcmParamsBuilder flowOwner;
    public SuspendWrapper2(AesGcmParamsBuilder flowOwner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flowOwner = flowOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flowOwner.computeRangeSum(0L, 0L, this);
    }

    public Object result;

    public int label;


}
