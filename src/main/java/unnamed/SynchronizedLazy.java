package unnamed;

public final class SynchronizedLazy
implements AnalyticsProvider {
    public static final Object UNINITIALIZED = new Object();
    public volatile AnalyticsProvider provider;
    public volatile Object value = UNINITIALIZED;

    public SynchronizedLazy(AnalyticsProvider initializer) {
        this.provider = initializer;
    }

    @Override
    public final Object get() {
        Object result = this.value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.value;
                if (result == UNINITIALIZED) {
                    result = this.provider.get();
                    this.value = result;
                    this.provider = null;
                }
            }
        }
        return result;
    }
}
