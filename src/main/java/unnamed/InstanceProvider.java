/*
 * Singleton source whose get returns the one BooleanFlagHolder created with it, held through an
 * InstanceSupplier.
 */
package unnamed;

public final class InstanceProvider implements DataSource2 {
    public static final InstanceProvider INSTANCE = new InstanceProvider();
    public final InstanceSupplier instance = new InstanceSupplier(new BooleanFlagHolder());

    @Override // unnamed.DataSource2
    public final Object get() {
        return (BooleanFlagHolder) this.instance.instance;
    }
}
