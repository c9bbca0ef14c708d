/*
 * Makes a VideoView whose position, duration, playing-state, pause, seek and start calls catch
 * IllegalStateException instead of throwing it. Each such failure is logged through AdsLogger with
 * the method name. Calls that return a value go through the generic safe helper and get a fixed
 * fallback. Calls that return nothing go through the Unit overload.
 */
package com.dailymotion.player.android.sdk.ads.ima

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView
import com.dailymotion.player.android.sdk.ads.AdsLogger
import com.dailymotion.player.android.sdk.ads.utils.PublicApi

/**
 * A [VideoView] whose playback calls log and swallow [IllegalStateException] instead of crashing.
 */
@PublicApi
public class DmImaVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : VideoView(context, attrs) {

    @Suppress("TooGenericExceptionCaught")
    private inline fun <T> safe(
        name: String,
        fallbackValue: T,
        block: () -> T,
    ): T {
        // Only IllegalStateException is caught, so any other exception still reaches the caller.
        return try {
            block()
        } catch (exception: IllegalStateException) {
            AdsLogger.log("DmImaVideoView.$name failed: ${exception.message}")
            fallbackValue
        }
    }

    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    private inline fun safe(name: String, block: () -> Unit) {
        try {
            block()
        } catch (exception: IllegalStateException) {
            AdsLogger.log("DmImaVideoView.$name failed: ${exception.message}")
        }
    }

    /**
     * A failed position query reads as 0, the start of the video.
     */
    override fun getCurrentPosition(): Int = safe("getCurrentPosition", 0) { super.getCurrentPosition() }

    /**
     * A failed duration query returns -1, unlike the 0 used for position.
     */
    override fun getDuration(): Int = safe("getDuration", -1) { super.getDuration() }

    override fun isPlaying(): Boolean = safe("isPlaying", false) { super.isPlaying() }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * For pause, seek and start, a failure is only logged, so the caller gets no exception and no
     * signal that it failed.
     */
    override fun pause() = safe("pause") { super.pause() }

    override fun seekTo(msec: Int) = safe("seekTo") { super.seekTo(msec) }

    override fun start() = safe("start") { super.start() }
}
