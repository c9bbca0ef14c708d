package unnamed;

import java.util.Objects;

/**
 * A memoizing supplier (Glide's memorized GlideSupplier): the wrapped supplier is asked once, on the
 * first get(), and its non-null result is kept and returned from then on. ConnectivityMonitor
 * wraps the ConnectivityManager lookup in it; ImageLoaderContext wraps its context snapshot.
 */
public final class ThreadLocalBoolean implements ValueProvider {
    public final ValueProvider source;
    /** null until the first get(); volatile for the double-checked locking below. */
    public volatile Object value;

    public ThreadLocalBoolean(ValueProvider source) {
        this.source = source;
    }

    public ThreadLocalBoolean(ResultSupplier source) {
        this((ValueProvider) source::invoke);
    }

    @Override
    public Object get() {
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    this.value = Objects.requireNonNull(this.source.get());
                }
            }
        }
        return this.value;
    }
}
