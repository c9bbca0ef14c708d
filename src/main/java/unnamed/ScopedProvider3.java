/*
 * Caches the first value from a delegate Provider8 so that every later get returns that same
 * object. The of method wraps a delegate unless it already is a ScopedProvider3, which avoids
 * double wrapping. UNINITIALIZED marks the empty cache, so a null result is cached too.
 */
package unnamed;

import java.util.Objects;

public final class ScopedProvider3 implements Provider8 {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile Provider8 provider;

    public ScopedProvider3(Provider8 delegate) {
        this.instance = UNINITIALIZED;
        this.provider = delegate;
    }

    public static Provider8 of(Provider8 delegate) {
        Objects.requireNonNull(delegate);
        if (!(delegate instanceof ScopedProvider3)) {
            return new ScopedProvider3(delegate);
        }
        return delegate;
    }

    // Double-checked caching of the delegate's value.
    @Override
    public Object get() {
        Object object = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (object == uninitialized) {
            synchronized (this) {
                object = this.instance;
                if (object == uninitialized) {
                    // The delegate may call get again on this thread, since synchronized is
                    // reentrant; if that inner call already stored a different value, a circular
                    // dependency is reported.
                    object = this.provider.get();
                    Object object2 = this.instance;
                    if (object2 != uninitialized && object2 != object) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + object2 + " & " + object + ". This is likely due to a circular dependency.");
                    }
                    this.instance = object;
                    // Once a value is cached the delegate is never called again, so its reference
                    // is dropped.
                    this.provider = null;
                }
                return object;
            }
        }
        return object;
    }
}
