package unnamed;

/**
 * Process-wide singleton that creates one SingleSupplier at construction and wraps it in an
 * InstanceSupplier. get returns that supplier's instance field, cast to SingleSupplier.
 */
public final class SharedSupplier implements DataSource2 {
    public static final SharedSupplier INSTANCE = new SharedSupplier();
    public final InstanceSupplier provider;

    public SharedSupplier() {
        SingleSupplier single = new SingleSupplier();
        provider = new InstanceSupplier(single);
    }

    @Override
    public final Object get() {
        return (SingleSupplier) provider.instance;
    }
}
