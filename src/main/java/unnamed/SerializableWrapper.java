package unnamed;

import java.io.Serializable;

/**
 * A source that asks its delegate once, on the first get, and then keeps answering with that
 * value (MiscUtils.wrapIfNeeded, for a Serializable delegate; it stays serializable with it).
 */
public final class SerializableWrapper implements DataSource2, Serializable {
    final DataSource2 delegate;
    transient volatile boolean initialized;
    transient Object value;

    public SerializableWrapper(DataSource2 delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // Double-checked: only the first caller asks the delegate, the others wait for its value.
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    Object result = this.delegate.get();
                    this.value = result;
                    this.initialized = true;
                    return result;
                }
            }
        }
        return this.value;
    }
}
