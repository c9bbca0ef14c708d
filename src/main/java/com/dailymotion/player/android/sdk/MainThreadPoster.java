/*
 * Runs Kotlin callbacks on the Android main thread by posting them to a Handler bound to the main
 * Looper.
 */
package com.dailymotion.player.android.sdk;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainThreadPoster {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static final void invokeCallback(Function0<Unit> callback) {
        callback.invoke();
    }

    public final void postToMain(Function0<Unit> callback) {
        // The post returns at once, and the callback runs later.
        handler.post(() -> invokeCallback(callback));
    }
}
