/*
 * Continuation for a suspending call on the repository that resumes it by calling resolveOffset
 * again with offset 0.
 */
package unnamed;

public final class SuspendResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AesGcmParamsBuilder repository;

    public SuspendResultContinuation(AesGcmParamsBuilder repositoryImpl, kotlin.coroutines.Continuation continuationImpl) {
        super(continuationImpl);
        repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        // Sets the sign bit of label, the Kotlin coroutine marker that tells resolveOffset it is
        // resuming this continuation rather than starting fresh.
        label |= Integer.MIN_VALUE;
        return repository.resolveOffset(0L, this);
    }
}
