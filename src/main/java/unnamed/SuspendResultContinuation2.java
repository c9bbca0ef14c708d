/*
 * Resuming stores the resumed value and re-enters CookieManager2.fetchResult with this
 * continuation as its state.
 */
package unnamed;

// Continuation state for a suspended CookieManager2.fetchResult call.
public final class SuspendResultContinuation2
        extends ContinuationBase {

    public Object result;
    public int label;
    public final CookieManager2 source;

    public SuspendResultContinuation2(
            CookieManager2 source,
            ContinuationBase completion
    ) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        Object fetchResult = source.fetchResult(null, this);
        // COROUTINE_SUSPENDED is passed back as it is; any other value is wrapped in a ResultBox.
        return fetchResult == SuspensionState.COROUTINE_SUSPENDED
              ? fetchResult : new ResultBox(fetchResult);
    }
}
