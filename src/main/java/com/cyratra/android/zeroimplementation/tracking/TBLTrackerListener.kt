package com.cyratra.android.zeroimplementation.tracking

/**
 * Base trait for every tracker's listener. A listener whose [isGatedOut]
 * returns true is skipped when callbacks are fanned out.
 */
internal interface TBLTrackerListener {
    /**
     * Defaults to false, so a listener gets every callback unless it overrides this.
     */
    fun isGatedOut(): Boolean =
        false
}
