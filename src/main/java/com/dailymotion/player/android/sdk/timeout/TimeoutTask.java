package com.dailymotion.player.android.sdk.timeout;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A setup timeout: the caller posts {@link #timeoutRunnable} on {@link #handler} (the main thread)
 * with the delay, and removes it when the setup ends in time.
 */
public final class TimeoutTask {
    public final int timeOutInSeconds;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable timeoutRunnable;

    public TimeoutTask(int timeOutInSeconds, Function0<Unit> onTimeout) {
        this.timeOutInSeconds = timeOutInSeconds;
        this.timeoutRunnable = onTimeout::invoke;
    }
}
