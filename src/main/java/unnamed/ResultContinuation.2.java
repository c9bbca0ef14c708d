/*
 * Continuation for awaitReset on a LockedDensity: resuming stores the result, sets the sign bit of
 * label and calls awaitReset again with itself.
 */
package unnamed;

public final class ResultContinuation extends gx2 {
    public LockedDensity cachedDensity;
    public Object result;
    public int label;
    public final LockedDensity density;

    public ResultContinuation(LockedDensity lockedDensity, gx2 completion) {
        super(completion);
        this.density = lockedDensity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.density.awaitReset(this);
    }
}
