/*
 * Wraps a Provider6 so that its get result is computed at most once and then cached for all later
 * calls. wrap returns an existing ScopedProvider unchanged, so wrapping twice adds no second cache
 * layer. instance starts at the UNINITIALIZED sentinel, and both fields are volatile so that the
 * unlocked first read in get sees a fully published value.
 */
package unnamed;

public final class ScopedProvider implements Provider6 {
    // Marks an instance that has not been created yet.
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider6 delegate;
    public volatile Object instance;

    public static Provider6 wrap(Provider6 provider) {
        if (provider instanceof ScopedProvider) {
            return provider;
        }
        ScopedProvider scopedProvider = new ScopedProvider();
        scopedProvider.instance = UNINITIALIZED;
        scopedProvider.delegate = provider;
        return scopedProvider;
    }

    @Override
    public final Object get() {
        Object obj = this.instance;
        Object los = UNINITIALIZED;
        if (obj == los) {
            // Double-checked locking: the delegate is invoked once and then released.
            synchronized (this) {
                obj = this.instance;
                if (obj == los) {
                    // A recursive get from inside the delegate on the same thread re-enters this
                    // lock and may store an instance first; the check below rejects that case only
                    // when the two results differ.
                    obj = this.delegate.get();
                    Object current = this.instance;
                    if (current != los && current != obj) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + obj + ". This is likely due to a circular dependency.");
                    }
                    this.instance = obj;
                    // Releases the delegate for garbage collection, since it is not read again
                    // once instance holds a real value.
                    this.delegate = null;
                }
            }
        }
        return obj;
    }
}
