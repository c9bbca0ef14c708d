/*
 * Supplier whose get returns null for every variant; the stored variant changes nothing.
 */
package unnamed;

public final class NullSupplier implements AnalyticsProvider {
    public final int variant;

    public NullSupplier(int i) {
        variant = i;
    }

    @Override
    public final Object get() {
        switch (variant) {
            case 0:
                return null;
            default:
                return null;
        }
    }
}
