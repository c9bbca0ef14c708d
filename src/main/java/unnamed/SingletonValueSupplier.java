/*
 * Supplies a SingletonValue that is created once per supplier and held in an InstanceSupplier.
 * INSTANCE is built when the class loads, and get returns the provider's instance field cast to
 * SingletonValue.
 */
package unnamed;

public final class SingletonValueSupplier implements DataSource2 {
    public static final SingletonValueSupplier INSTANCE = new SingletonValueSupplier();
    public final InstanceSupplier provider;

    public SingletonValueSupplier() {
        SingletonValue value = new SingletonValue();
        this.provider = new InstanceSupplier(value);
    }

    @Override
    public final Object get() {
        return (SingletonValue) this.provider.instance;
    }
}
