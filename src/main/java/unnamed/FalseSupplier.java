/*
 * A provider whose get returns a boxed false on every call.
 */
package unnamed;

public final class FalseSupplier implements Provider8 {
    @Override
    public final Object get() {
        return false;
    }
}
