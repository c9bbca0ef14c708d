/*
 * Exposes a Lifecycle2 fixed at construction through LifecycleProvider by returning it unchanged.
 */
package unnamed;

public final class LifecycleOwnerWrapper implements LifecycleProvider {
    public final Lifecycle2 lifecycle;

    public LifecycleOwnerWrapper(Lifecycle2 l) {
        this.lifecycle = l;
    }

    @Override
    public final Lifecycle2 getLifecycle() {
        return this.lifecycle;
    }
}
