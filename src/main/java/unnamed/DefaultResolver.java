/*
 * Resolver that ignores its source argument and always returns the shared no-op trace.
 */
package unnamed;

public final class DefaultResolver implements Resolver {
    @Override
    public final TraceLog resolve(String source) {
        return NoopTrace.INSTANCE;
    }
}
