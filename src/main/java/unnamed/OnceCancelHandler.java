/*
 * The _invoked flag moves from 0 to 1 through a compare-and-swap on the first complete() call, so
 * repeated or concurrent completions pass the throwable to the callback only once.
 */
package unnamed;

// Runs the handler at most once.
public final class OnceCancelHandler extends CompletionNode {
    public static final long INVOKED_OFFSET;
    private volatile int _invoked$volatile;
    public final CompletionCallback handler;

    static {
        try {
            // Reads the field offset for Unsafe once; any reflection failure is rethrown unchecked
            // and fails class initialization.
            INVOKED_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(OnceCancelHandler.class.getDeclaredField("_invoked$volatile"));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public OnceCancelHandler(CompletionCallback completionCallback) {
        this.handler = completionCallback;
    }

    @Override
    public final void complete(Throwable th) {
        if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, INVOKED_OFFSET, 0, 1)) {
            this.handler.invoke(th);
        }
    }

    @Override
    public final boolean isSingleUse() {
        // Reports single use, since any later completion does nothing.
        return true;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
