package com.dailymotion.player.android.sdk.ads.ima

import com.dailymotion.player.android.sdk.ads.utils.PublicApi

/**
 * What [ImaManager] reports of the IMA ad session, for the app to pass on to the web player.
 * Payloads are JSON texts: errors carry "error_message" and "error_code", [adDurationChange]
 * carries "duration", and [adStarted] the ad's ids, title, duration and pod position.
 */
@PublicApi
public interface ImaCallback {
    /** The ads loader or the ads manager failed; content is resumed. */
    public fun adsLoaderError(payload: String)

    /** The ads of the request are loaded and start playing. */
    public fun adsLoaded()

    /** An ad break starts: the content has to pause. */
    public fun contentPauseRequested()

    /** The ad break is over: the content can resume. */
    public fun contentResumeRequested()

    public fun allAdsCompleted()

    public fun adClicked()

    public fun adDurationChange(payload: String)

    public fun adStarted(payload: String)

    public fun adComplete()

    public fun adFirstQuartile()

    public fun adMidPoint()

    public fun adThirdQuartile()

    public fun adPause()

    public fun adResume()

    public fun adSkipped()
}
