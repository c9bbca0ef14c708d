/*
 * Hands a bitmap load result to a callback on the Android main thread: when already on the main
 * thread it calls onSuccess or onFailure right away, otherwise it posts that same call through one
 * shared main-looper Handler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public abstract class BitmapDelivery {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void deliver(final com.cyratra.android.plus.common.global_components.blicasso.callbacks.BlicassoCallback listener, final Bitmap bitmap, final String error, final boolean success) {
        if (listener == null) return;

        // Compares thread identities; when false, the callback runs later, after this method has
        // returned.
        boolean isMainThread = Looper.getMainLooper().getThread() == Thread.currentThread();

        if (isMainThread) {
            if (success) {
                listener.onSuccess(bitmap);
            } else {
                listener.onFailure(error);
            }
        } else {
            final Runnable delivery = () -> {
                if (success) {
                    listener.onSuccess(bitmap);
                } else {
                    listener.onFailure(error);
                }
            };
            mainHandler.post(delivery);
        }
    }
}
