/*
 * Lifecycle provider that always returns the same global lifecycle instance.
 */
package unnamed;

public final class ConstantLifecycleOwner implements LifecycleProvider {

    @Override
    public final Lifecycle2 getLifecycle() {
        return GlobalLifecycle.INSTANCE;
    }
}
