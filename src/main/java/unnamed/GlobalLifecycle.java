/*
 * Lifecycle that is always resumed and never ends. currentState is fixed at RESUMED, and removing
 * an observer does nothing.
 */
package unnamed;

public final class GlobalLifecycle extends Lifecycle2 {
    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
    public static final ConstantLifecycleOwner defaultObserver = new ConstantLifecycleOwner();

    @Override
    public final LifecycleState currentState() {
        return LifecycleState.RESUMED;
    }

    @Override
    public final void addObserver(LifecycleObserver2 lifecycleObserver2) {
        // Only callback observers are accepted. Each one is driven straight through create, start
        // and resume in that order, all with the same shared owner, because this lifecycle is
        // already past those stages.
        if (lifecycleObserver2 instanceof LifecycleCallbacks) {
            LifecycleCallbacks lifecycleCallbacks = (LifecycleCallbacks) lifecycleObserver2;
            ConstantLifecycleOwner constantLifecycleOwner = defaultObserver;
            lifecycleCallbacks.onCreate(constantLifecycleOwner);
            lifecycleCallbacks.onStart(constantLifecycleOwner);
            lifecycleCallbacks.onResume(constantLifecycleOwner);
            return;
        }
        throw new IllegalArgumentException((lifecycleObserver2 + " must implement androidx.lifecycle.DefaultLifecycleObserver.").toString());
    }

    @Override
    public final void removeObserver(LifecycleObserver2 lifecycleObserver2) {
    }

    @Override
    public final String toString() {
        return "tv.melsadex.coil.request.GlobalLifecycle";
    }
}
