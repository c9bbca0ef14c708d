package tv.melsadex.sdk

/**
 * Callbacks every placement sends to its publisher. Each does nothing unless overridden.
 */
interface AdModelListener {
    fun onAdImpression() {}

    fun onAdClicked() {}

    fun onAdError(code: Int, description: String) {}

    fun onFailToReceiveAd(failReason: String) {}

    /** A view that must be added inside the publisher's ad view to measure the ad opportunity. */
    fun adOpportunityTrackerView(trackerView: AdOpportunityTrackerView) {}
}

/**
 * Callbacks of an in-read placement.
 */
interface InReadAdModelListener : AdModelListener {
    fun onAdReceived(ad: InReadAd, adRatio: AdRatio)

    fun onAdRatioUpdate(adRatio: AdRatio) {}

    fun onAdClosed() {}

    fun onAdCollapsedFromFullscreen() {}

    fun onAdExpandedToFullscreen() {}
}

/**
 * Callbacks of a native placement.
 */
interface NativeAdListener : AdModelListener {
    fun onAdReceived(nativeAd: NativeAd)
}

/**
 * Playback of an ad's video and audio. Each does nothing unless overridden.
 */
interface VideoPlaybackListener {
    fun onVideoPlay() {}

    fun onVideoPause() {}

    fun onVideoComplete() {}

    fun onAudioStart() {}

    fun onAudioStop() {}
}
