/*
 * Immutable WrappedValue carrying a single boolean flag set at construction.
 */
package unnamed;

public final class BooleanWrapper extends WrappedValue {
    public final boolean enabled;

    public BooleanWrapper(boolean z) {
        this.enabled = z;
    }
}
