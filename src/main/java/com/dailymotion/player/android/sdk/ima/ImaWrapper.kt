package com.dailymotion.player.android.sdk.ima

import com.dailymotion.player.android.sdk.ads.ima.AdContainerView

/**
 * What the player view knows of the IMA ads of a player: whether an ad session is on, and the
 * pause, play and volume of the ad that plays in the [AdContainerView].
 */
internal class ImaWrapper(private val adContainerView: AdContainerView) {
    val active: Boolean
        get() = adContainerView.adActive

    fun pauseAds() {
        adContainerView.videoView?.pause()
    }

    fun playAds() {
        adContainerView.videoView?.start()
    }

    fun setVolume(volume: Float) {
        adContainerView.setAdVolume(volume)
    }
}
