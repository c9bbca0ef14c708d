/*
 * Callback handed an ActiveSessionUi together with an ApiResponse.
 */
package unnamed;

public interface ResultCallback {
    void onResult(ActiveSessionUi activeSessionUi, ApiResponse apiResponse);
}
