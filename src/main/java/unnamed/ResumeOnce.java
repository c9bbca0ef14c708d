/*
 * One-shot resume guard whose int decision field is read and swapped through Unsafe at an offset
 * resolved once in the static block. afterResume, which afterCompletion also calls, tries to
 * change the field from 0 to 2. If it already holds 1, the result goes to the intercepted
 * continuation instead, and any other value fails with "Already resumed".
 */
package unnamed;

public final class ResumeOnce extends ResumeOnceBase {
    private volatile int _decision$volatile;

    public static final long decisionFieldOffset;

    static {
        try {
            Class<ResumeOnce> type = ResumeOnce.class;
            long offset = UnsafeHolder.unsafe.objectFieldOffset(type.getDeclaredField("_decision$volatile"));
            decisionFieldOffset = offset;
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    public ResumeOnce(ExecutionContext executionContext, ElementContext elementContext) {
        super(executionContext, elementContext);
    }

    @Override
    public final void afterCompletion(Object obj) {
        afterResume(obj);
    }

    @Override
    public final void afterResume(Object obj) {
        int intVolatile;
        // The loop retries only when the compare-and-swap loses to a change away from 0; winning
        // it returns without resuming here.
        do {
            intVolatile = UnsafeHolder.unsafe.getIntVolatile(this, decisionFieldOffset);
            if (intVolatile != 0) {
                if (intVolatile == 1) {
                    ColorResolver.resumeCancellable(ComparatorFactory.intercepted(continuation), Fp.toResult(obj));
                    return;
                } else {
                    SwitchAdapter.throwIllegalState("Already resumed");
                    return;
                }
            }
        } while (!UnsafeHolder.unsafe.compareAndSwapInt(this, decisionFieldOffset, 0, 2));
    }

    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
