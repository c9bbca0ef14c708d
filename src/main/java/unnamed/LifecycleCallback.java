/*
 * Callback for dismiss and error events; onReady defaults to doing nothing, so implementers can
 * skip it.
 */
package unnamed;

public interface LifecycleCallback {
    void onDismiss();

    void onError(String str);

    default void onReady() {
    }
}
