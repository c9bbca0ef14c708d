/*
 * Lifecycle callback that logs onDestroy and releases the PlayerController if one has been
 * assigned. The controller field is public and may still be null when the lifecycle is destroyed.
 */
package unnamed;

import android.util.Log;

public final class VideoLifecycleObserver implements LifecycleCallbacks {

    public PlayerController controller;

    @Override
    public final void onDestroy(LifecycleProvider lifecycleOwner) {
        Log.d("VideoLifecycleObserver", "onDestroy");
        PlayerController controller = this.controller;
        if (controller != null) {
            controller.release();
        }
    }
}
