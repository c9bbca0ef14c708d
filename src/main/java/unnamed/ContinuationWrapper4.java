/*
 * Pairs a SuspendContinuation4 with a separately supplied ElementContext. Resuming forwards the
 * result to the wrapped continuation, which also serves as the caller frame, while getContext
 * returns the supplied element.
 */
package unnamed;

public final class ContinuationWrapper4 implements Continuation, CoroutineFrame {
    public final SuspendContinuation4 continuation;
    public final ElementContext context;

    public ContinuationWrapper4(SuspendContinuation4 base, ElementContext element) {
        this.continuation = base;
        this.context = element;
    }

    @Override // unnamed.CoroutineFrame
    public final CoroutineFrame getCallerFrame() {
        return this.continuation;
    }

    @Override // unnamed.Continuation
    public final ElementContext getContext() {
        return this.context;
    }

    @Override // unnamed.Continuation
    public final void resumeWith(Object $result) {
        this.continuation.resumeWith($result);
    }
}
