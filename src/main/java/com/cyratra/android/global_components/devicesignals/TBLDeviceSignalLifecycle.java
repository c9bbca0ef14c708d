package com.cyratra.android.global_components.devicesignals;

import android.app.Activity;

/**
 * Read-only view the device-signal collector needs from the lifecycle manager.
 */
public interface TBLDeviceSignalLifecycle {

    /**
     * Returns the current activity; may be {@code null}, so consumers must handle the null
     * and emit a default-safe result.
     */
    Activity getCurrentActivity();

    /** Milliseconds since the current foreground session began. */
    long getForegroundSessionDurationMs();

    /** Returns the foreground-session network request counter and increments it. */
    int getAndIncrementRequestCount();
}
