package unnamed;

import kotlin.reflect.KType;

/**
 * A type argument as a key of CachedInvoker's per-class result map: two wrappers are equal when
 * they wrap equal KTypes, and hash like the wrapped type.
 */
public final class ArgWrapper {
    public final KType origin;

    public ArgWrapper(KType origin) {
        this.origin = origin;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ArgWrapper && this.origin.equals(((ArgWrapper) other).origin);
    }

    @Override
    public int hashCode() {
        return this.origin.hashCode();
    }
}
