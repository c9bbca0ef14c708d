package com.dailymotion.player.android.sdk.chromecast

import com.dailymotion.player.android.sdk.cast.CastManager

/**
 * The cast parts of one player; both are null when the Google Cast framework is absent.
 */
internal class CastWrapper(
    @JvmField val castManager: CastManager?,
    @JvmField val castDelegate: CastDelegate?,
) {
    val manager: CastManager?
        get() = castManager

    fun release() {
        castDelegate?.release()
    }
}
