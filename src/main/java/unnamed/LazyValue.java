package unnamed;

public final class LazyValue {
    private static final Object UNINITIALIZED = new Object();
    public final ResultSupplier supplier;

    public volatile Object cachedValue = null;

    public LazyValue(ResultSupplier supplier) {
        this.supplier = supplier;
    }

    public final Object invoke() {
        Object uninitializedToken = UNINITIALIZED;
        Object value = cachedValue;
        if (value == null) {
            value = supplier.invoke();
            // A null result is cached as the marker so the supplier runs only once
            cachedValue = value != null ? value : uninitializedToken;
            return value;
        } else {
            // Later calls map the stored marker back to null, so callers never see the
            // UNINITIALIZED token itself.
            return value == uninitializedToken ? null : value;
        }
    }

    /** Kotlin Lazy.getValue(): the same cached value as invoke(). */
    public final Object getValue() {
        return invoke();
    }
}
