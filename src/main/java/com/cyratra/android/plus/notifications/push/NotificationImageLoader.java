/*
 * Loads a notification image at a requested width and height and reports the result through a
 * Blicasso callback. BLICASSO, the built-in implementation, forwards every call to the shared
 * Blicasso instance's loadBitmap.
 */
package com.cyratra.android.plus.notifications.push;

import com.cyratra.android.plus.common.global_components.blicasso.Blicasso;
import com.cyratra.android.plus.common.global_components.blicasso.callbacks.BlicassoCallback;

/**
 * Loads an image for the notification.
 */
interface NotificationImageLoader {
    void load(String url, int width, int height, BlicassoCallback callback);

    /**
     * Fields in an interface are implicitly public static final, so this is one shared, stateless
     * loader.
     */
    NotificationImageLoader BLICASSO = new NotificationImageLoader() {
        @Override
        public void load(String url, int width, int height, BlicassoCallback callback) {
            Blicasso.getInstance().loadBitmap(url, width, height, callback);
        }
    };
}
