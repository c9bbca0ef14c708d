package com.dailymotion.player.android.sdk;

import android.os.Handler;
import android.os.Looper;

import unnamed.ResultSupplier;

public final class MainThreadPoster {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static final void invokeCallback(ResultSupplier callback) {
        callback.invoke();
    }

    /**
     * Returns at once; the callback runs later on the main thread, after messages already queued
     * there.
     */
    public final void postToMain(ResultSupplier callback) {
        handler.post(() -> invokeCallback(callback));
    }
}
