package com.cyratra.android;

/**
 * Answer of an asynchronous kill switch check, given once the configuration is known.
 */
public interface TBLKillSwitchCallback {

    void onKillSwitchResult(boolean isEnabled);
}
