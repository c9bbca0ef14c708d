/*
 * Throwable test that never returns a result, since every call throws NullPointerException.
 */
package unnamed;

public final class ExceptionPredicate extends ThrowableHandler {
    @Override
    public final boolean test(Throwable th) {
        throw null;
    }
}
