package unnamed;

import kotlin.coroutines.Continuation;
import sun.misc.Unsafe;

/**
 * Continuation that caches its intercepted form and releases it once done.
 */
public abstract class ContinuationImpl extends BaseContinuation {
    private transient Continuation<Object> intercepted;
    private final CoroutineContextHolder _context;

    /**
     * The context comes from completion, and a null completion leaves it null.
     */
    public ContinuationImpl(Continuation completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    public CoroutineContextHolder getContext() {
        return this._context;
    }

    /**
     * Created once and cached. Without an interceptor in the context, this continuation itself is
     * returned.
     */
    public final Continuation<Object> intercepted() {
        Continuation<Object> continuation = this.intercepted;
        if (continuation == null) {
            ValueStrategy valueStrategy = (ValueStrategy) getContext().get(ContextKeys.INTERCEPTOR);
            Continuation created;
            if (valueStrategy != null) {
                created = new ResponseFuture(valueStrategy, this);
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
        // Only a wrapper created by intercepted() is released, and it must be a ResponseFuture.
        if (continuation != null && continuation != this) {
            ContextElement2 element = getContext().get(ContextKeys.INTERCEPTOR);
            ValueStrategy continuationInterceptor = (ValueStrategy) element;
            ResponseFuture dispatchedContinuation = (ResponseFuture) continuation;
            Unsafe unsafe;
            long offset;
            // Wait until the state no longer holds the claimed marker.
            do {
                unsafe = UnsafeAccess.UNSAFE;
                offset = ResponseFuture.STATE_OFFSET;
            } while (unsafe.getObjectVolatile(dispatchedContinuation, offset) == Downsampler.CLAIMED);
            // The state is read again after the wait. Only a CancellableContinuation is released.
            Object result = unsafe.getObjectVolatile(dispatchedContinuation, offset);
            CancellableContinuation cancellable;
            if (result instanceof CancellableContinuation) {
                cancellable = (CancellableContinuation) result;
            } else {
                cancellable = null;
            }
            if (cancellable != null) {
                cancellable.release();
            }
        }
        // This runs whether or not a wrapper existed. Afterwards, intercepted() returns this
        // marker instead of building a new wrapper.
        this.intercepted = ContinuationStates.completed;
    }

    public ContinuationImpl(Continuation continuation, CoroutineContextHolder _context2) {
        super(continuation);
        this._context = _context2;
    }
}
