/*
 * Hands out the same DispatchHolder2, fixed at construction, on every get call.
 */
package unnamed;

public final class ConstantProvider implements DataSource2 {

    public final DispatchHolder2 value;

    public ConstantProvider(final DispatchHolder2 value) {
        this.value = value;
    }

    @Override public final Object get() {
        return this.value;
    }
}
