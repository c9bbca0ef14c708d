/*
 * Lifecycle hooks that an ad activity passes on to a bound handler. Only bindActivity and
 * onDestroy must be implemented, and every other hook defaults to doing nothing.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdActivity;

public interface AdActivityCallbacks {
    void bindActivity(AdActivity activity);

    /**
     * By default it completes at once and returns the shared UnitResult instance, without using
     * the error or the continuation.
     */
    default Object handleAsync(AdContentError contentError, SuspendCallback continuation) {
        return UnitResult.instance;
    }

    void onDestroy();

    default void onRestart() {
    }

    default void onResume() {
    }

    default void onStart() {
    }

    default void onStop() {
    }

    default void onPause() {
    }

    default void onBackPressed() {
    }

    default void onPrepare() {
    }
}
