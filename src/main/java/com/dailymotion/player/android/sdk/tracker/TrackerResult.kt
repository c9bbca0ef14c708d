package com.dailymotion.player.android.sdk.tracker

/**
 * The outcome of sending one event: null error when the server accepted it, else the reason.
 */
internal class TrackerResult(val error: String?) {
    val isSuccess: Boolean
        get() = error == null
}
