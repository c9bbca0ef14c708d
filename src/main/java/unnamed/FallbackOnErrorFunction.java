/*
 * Turns a failure into a recovery attempt: when owner.m is true it chains a RecoveryStep onto
 * owner.d.d() with a direct executor; otherwise it returns a future failed with the same
 * throwable.
 */
package unnamed;

public final class FallbackOnErrorFunction
implements AsyncCallable {
    public final ads_mobile_sdk.el3 owner;

    public FallbackOnErrorFunction(ads_mobile_sdk.el3 owner) {
        this.owner = owner;
    }

    @Override
    public final ListenableFuture apply(Object object) {
        Throwable throwable = (Throwable)object;
        ads_mobile_sdk.el3 owner = this.owner;
        if (owner.m) {
            return AsyncCombinedTask.chainFunction(owner.d.d(), new RecoveryStep(owner), DirectExecutor.INSTANCE);
        }
        return Exceptions.failedFuture(throwable);
    }
}
