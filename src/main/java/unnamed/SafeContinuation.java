/*
 * Hands a result on to a delegate continuation at most once, keeping its state in one volatile
 * field that is changed after construction only by compare-and-swap. The field starts at
 * COROUTINE_SUSPENDED, so the first resumeWith flips it to RESUMED and forwards the result to the
 * delegate. A field holding UNDECIDED instead just stores the result. Any later resume finds
 * neither marker and is rejected as already resumed. Context and caller frame both come from the
 * delegate.
 */
package unnamed;

public final class SafeContinuation implements Continuation, CoroutineFrame {
    /**
     * Memory offset of result, found once at class load, for the Unsafe calls in resumeWith.
     */
    public static final long resultOffset;
    static {
        try {
            resultOffset = UnsafeHolder.UNSAFE.objectFieldOffset
                    (SafeContinuation.class.getDeclaredField("result"));
        } catch (Throwable t) {
            // The lookup failure is rethrown unchanged by rethrowUnchecked, and the class then
            // fails to initialise.
            throw rethrowUnchecked(t);
        }
    }

    public final Continuation delegate;
    /**
     * Holds UNDECIDED, COROUTINE_SUSPENDED, RESUMED or a stored result; volatile so the re-reads
     * in resumeWith see other threads' writes.
     */
    private volatile Object result;

    public SafeContinuation(Continuation delegate) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        this.delegate = delegate;
        this.result = suspended;
    }

    @Override
    public final CoroutineFrame getCallerFrame() {
        Continuation delegate = this.delegate;
        // Null when the delegate is not itself a frame.
        return delegate instanceof CoroutineFrame ? (CoroutineFrame) delegate : null;
    }

    @Override
    public final ElementContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final void resumeWith(Object result) {
        while (true) {
            Object cur = this.result;
            if (cur == CoroutineSingletons.UNDECIDED) {
                // Nobody waits yet: store the result for the caller to pick up
                do {
                    if (UnsafeHolder.UNSAFE.compareAndSwapObject(this, resultOffset, CoroutineSingletons.UNDECIDED, result)) {
                        return;
                    }
                } while (UnsafeHolder.UNSAFE.getObjectVolatile(this, resultOffset) == CoroutineSingletons.UNDECIDED);
                continue;
            }
            if (cur != CoroutineSingletons.COROUTINE_SUSPENDED) {
                Failures.illegalState("Already resumed");
                return;
            }
            // The caller is suspended: mark as resumed and pass the result on
            do {
                if (UnsafeHolder.UNSAFE.compareAndSwapObject
                        (this, resultOffset,
                                CoroutineSingletons.COROUTINE_SUSPENDED,
                                CoroutineSingletons.RESUMED)) {
                    // Only the thread whose swap wins forwards the result, so the delegate is
                    // resumed once.
                    this.delegate.resumeWith(result);
                    return;
                }
            } while (UnsafeHolder.UNSAFE.getObjectVolatile(this, resultOffset) == CoroutineSingletons.COROUTINE_SUSPENDED);
        }
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
