package tv.melsadex.sdk

import android.content.Context
import android.view.View

/**
 * An in-read ad the ad server answered: its creative (HTML) and ratio.
 */
class InReadAd internal constructor(
    val placementId: Int,
    val creative: String,
    val adRatio: AdRatio,
    internal val listener: InReadAdModelListener?,
    internal val playbackListener: VideoPlaybackListener?
) {
    @Volatile
    var isCleaned: Boolean = false
        private set

    /** Releases the ad; a view bound to it shows nothing more. */
    fun clean() {
        isCleaned = true
    }
}

/**
 * A native ad the ad server answered: its texts, media URL and click URL.
 */
class NativeAd internal constructor(
    val placementId: Int,
    val title: String?,
    val body: String?,
    val mediaUrl: String?,
    val clickUrl: String?,
    internal val listener: NativeAdListener?
) {
    @Volatile
    var isCleaned: Boolean = false
        private set

    fun clean() {
        isCleaned = true
    }
}

/**
 * An invisible view that stands in the publisher's layout where an ad could show; its
 * visibility tells the SDK that the ad opportunity was seen.
 */
class AdOpportunityTrackerView(context: Context) : View(context) {
    init {
        visibility = View.INVISIBLE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(1, 1)
    }
}
