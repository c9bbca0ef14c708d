/*
 * Exposes an androidx Lifecycle so callers can observe or tie work to lifecycle state.
 */
package unnamed;

public interface LifecycleProvider {
    androidx.lifecycle.Lifecycle getLifecycle();
}
