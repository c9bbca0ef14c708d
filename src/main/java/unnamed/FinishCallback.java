/*
 * Single-method callback invoked when an operation finishes.
 */
package unnamed;

public interface FinishCallback {
    void onFinish();
}
