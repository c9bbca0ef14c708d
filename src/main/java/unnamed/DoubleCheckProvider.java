/*
 * Wraps a Renderer so that its get result is computed once and then reused, using double-checked
 * locking on the volatile instance field. The first get takes the lock, calls the delegate, stores
 * the result and drops the delegate so it can be collected. Later calls return the stored value
 * without locking.
 */
package unnamed;

public final class DoubleCheckProvider implements Renderer {
    public static final Object UNINITIALIZED = new Object();
    public volatile Renderer delegate;
    public volatile Object instance;

    public static Renderer of(Renderer renderer) {
        // Wrapping an already wrapped provider returns it unchanged, so providers are never
        // double-wrapped.
        if (renderer instanceof DoubleCheckProvider) {
            return renderer;
        }
        DoubleCheckProvider doubleCheckProvider = new DoubleCheckProvider();
        doubleCheckProvider.instance = UNINITIALIZED;
        doubleCheckProvider.delegate = renderer;
        return doubleCheckProvider;
    }

    @Override
    public final Object get() {
        Object obj = this.instance;
        Object obj2 = UNINITIALIZED;
        if (obj == obj2) {
            synchronized (this) {
                obj = this.instance;
                if (obj == obj2) {
                    obj = this.delegate.get();
                    Object obj3 = this.instance;
                    // If delegate.get re-entered this provider and stored a different value, the
                    // mismatch is reported; an identical value is accepted.
                    if (obj3 != obj2 && obj3 != obj) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj3 + " & " + obj + ". This is likely due to a circular dependency.");
                    }
                    this.instance = obj;
                    this.delegate = null;
                }
            }
        }
        return obj;
    }
}
