package unnamed;

public interface LifecycleCallbacks extends LifecycleObserver2 {
    default void onCreate(LifecycleProvider lifecycleProvider) {
    }

    default void onDestroy(LifecycleProvider lifecycleProvider) {
    }

    default void onPause(LifecycleProvider lifecycleProvider) {
    }

    default void onResume(LifecycleProvider lifecycleProvider) {
    }

    default void onStart(LifecycleProvider lifecycleProvider) {
    }

    default void onStop(LifecycleProvider lifecycleProvider) {
    }
}
