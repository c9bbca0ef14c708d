/*
 * Delivers a loader result to a callback on the main thread, calling it at once when already on
 * that thread and otherwise posting it through a static main-Looper Handler. A null callback is
 * ignored; success passes the bitmap and failure passes the URL.
 */
package com.cyratra.android.plus.common.global_components.blicasso.callbacks;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.cyratra.android.plus.common.global_components.blicasso.BlicassoUtils;

public class CallbackUtils {

    private static final Handler sUIHandler = new Handler(Looper.getMainLooper());

    private static void returnResult(boolean isSuccess, BlicassoCallback callback, Bitmap bitmap, String url) {
        if (isSuccess) {
            callback.onSuccess(bitmap);
        } else {
            callback.onFailure(url);
        }
    }

    public static void returnResultOnUIThread(BlicassoCallback callback, boolean isSuccess, Bitmap bitmap, String url) {
        if (callback == null) {
            return;
        }
        if (!BlicassoUtils.isRunningUIThread()) {
            sUIHandler.post(() -> returnResult(isSuccess, callback, bitmap, url));
        } else {
            returnResult(isSuccess, callback, bitmap, url);
        }
    }
}
