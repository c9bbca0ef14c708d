package unnamed;

/**
 * A value built on first use by its supplier and then kept: get() runs the supplier once, under a
 * lock, and drops it afterwards.
 */
public final class LazyInstance implements DataSource2 {
    private static final Object UNINITIALIZED = new Object();
    private volatile ValueProvider supplier;
    private volatile Object value = UNINITIALIZED;

    public LazyInstance(ValueProvider supplier) {
        this.supplier = supplier;
    }

    @Override
    public final Object get() {
        Object result = this.value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.value;
                if (result == UNINITIALIZED) {
                    result = this.supplier.get();
                    this.value = result;
                    this.supplier = null;
                }
            }
        }
        return result;
    }
}
