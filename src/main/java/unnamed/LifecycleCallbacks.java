/*
 * Lifecycle observer whose six callbacks each receive the LifecycleProvider and do nothing by
 * default, so an implementer overrides only the events it needs.
 */
package unnamed;

public interface LifecycleCallbacks extends androidx.lifecycle.LifecycleObserver {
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
