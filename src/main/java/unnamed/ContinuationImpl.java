/*
 * Coroutine continuation base that keeps its own coroutine context and caches the continuation
 * that the context's interceptor wraps it in. intercepted() builds that wrapper on first use and
 * then reuses it. releaseIntercepted() hands the wrapper back to the interceptor and parks the
 * CompletedContinuation marker in the cache. The one-argument constructor takes its context from
 * the completion continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;

public abstract class ContinuationImpl extends BaseContinuationImpl {
    /**
     * Null before the first intercepted() call, then the interceptor's wrapper or this, and the
     * CompletedContinuation marker after release.
     */
    private transient Continuation<Object> intercepted;
    private final CoroutineContext _context;

    public ContinuationImpl(Continuation completion) {
        // A null completion leaves the context null, and intercepted() and releaseIntercepted()
        // both dereference it.
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    public CoroutineContext getContext() {
        return this._context;
    }

    public final Continuation<Object> intercepted() {
        Continuation<Object> continuation = this.intercepted;
        if (continuation == null) {
            ContinuationInterceptor valueStrategy = getContext().get(ContinuationInterceptor.Key);
            Continuation created;
            if (valueStrategy != null) {
                created = valueStrategy.interceptContinuation(this);
            } else {
                created = this;
            }
            this.intercepted = created;
            return created;
        }
        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;
        // Only a wrapper created by intercepted() is released, by the interceptor that made it.
        if (continuation != null && continuation != this) {
            CoroutineContext.Element element = getContext().get(ContinuationInterceptor.Key);
            ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) element;
            continuationInterceptor.releaseInterceptedContinuation(continuation);
        }
        // The field is now non-null, so a later intercepted() call returns this marker instead of
        // asking the interceptor again.
        this.intercepted = (Continuation) CompletedContinuation.INSTANCE;
    }

    public ContinuationImpl(Continuation continuation, CoroutineContext _context2) {
        super(continuation);
        this._context = _context2;
    }
}
