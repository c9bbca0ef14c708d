/*
 * Records a failure cause together with a handled flag, stored as a volatile int: 1 for handled, 0
 * otherwise. handledOffset is that field's offset, looked up once through Unsafe when the class
 * loads, for offset-based access to the flag.
 */
package unnamed;

public class CompletedExceptionState {
    public static final long handledOffset;
    public final Throwable cause;
    private volatile int _handled$volatile;

    static {
        try {
            handledOffset = UnsafeHolder.UNSAFE.objectFieldOffset(CompletedExceptionState.class.getDeclaredField("_handled$volatile"));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public CompletedExceptionState(Throwable cause, boolean handled) {
        this.cause = cause;
        this._handled$volatile = handled ? 1 : 0;
    }

    public final String toString() {
        return getClass().getSimpleName() + '[' + this.cause + ']';
    }

    // Rethrows a throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
