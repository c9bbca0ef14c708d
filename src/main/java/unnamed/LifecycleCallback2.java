/*
 * Callback for the start, pause and stop stages of a lifecycle.
 */
package unnamed;

public interface LifecycleCallback2 {
    void onStart();

    void onPause();

    void onStop();
}
