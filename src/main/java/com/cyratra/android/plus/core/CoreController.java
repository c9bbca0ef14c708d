package com.cyratra.android.plus.core;

import android.content.Context;

/**
 * Schedules the periodic refresh of the remote configuration through RemoteConfigRefreshWork.
 */
public class CoreController implements ICoreController {

    @Override
    public void rescheduleJobIfNeeded(Context applicationContext, CoreLocalStorage coreLocalStorage, long newRefreshIntervalMs) {
        RemoteConfigRefreshWork.rescheduleWorkIfNeeded(applicationContext, coreLocalStorage, newRefreshIntervalMs);
    }
}
