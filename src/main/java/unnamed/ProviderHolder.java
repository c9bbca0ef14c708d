/*
 * Singleton source whose get always returns the same measurement flags instance, created once when
 * the holder is built.
 */
package unnamed;

public final class ProviderHolder implements DataSource2 {
    public static final ProviderHolder INSTANCE = new ProviderHolder();
    public final InstanceSupplier provider = new InstanceSupplier(new MeasurementFlags());

    public ProviderHolder() {
    }

    @Override
    public final Object get() {
        return (MeasurementFlags) provider.instance;
    }
}
