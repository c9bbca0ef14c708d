package unnamed;

/**
 * A source that asks its delegate once, on the first get, and then keeps answering with that
 * value (MiscUtils.wrapIfNeeded, for a delegate that is not Serializable). The delegate is
 * dropped once it has answered.
 */
public final class ParcelableWrapper implements DataSource2 {
    volatile DataSource2 delegate;
    volatile boolean initialized;
    Object value;

    public ParcelableWrapper(DataSource2 delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // Double-checked: only the first caller asks the delegate, the others wait for its value.
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    DataSource2 source = this.delegate;
                    source.getClass();
                    Object result = source.get();
                    this.value = result;
                    this.initialized = true;
                    this.delegate = null;
                    return result;
                }
            }
        }
        return this.value;
    }
}
