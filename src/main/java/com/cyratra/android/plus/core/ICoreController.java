package com.cyratra.android.plus.core;

import android.content.Context;

/**
 * Controls the background work of the SDK Plus core.
 */
public interface ICoreController {

    void rescheduleJobIfNeeded(Context applicationContext, CoreLocalStorage coreLocalStorage, long newRefreshIntervalMs);
}
