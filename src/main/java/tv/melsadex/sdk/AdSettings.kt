package tv.melsadex.sdk

import tv.melsadex.sdk.renderer.MediaScale

/**
 * Settings of a placement: debug logging and, for native ads, how the media fits its view.
 */
class AdPlacementSettings @JvmOverloads constructor(
    val mediaScale: MediaScale? = null,
    val debug: Boolean = false
) {
    class Builder {
        private var mediaScale: MediaScale? = null
        private var debug = false

        fun enableDebug(): Builder = apply { debug = true }

        fun mediaScale(mediaScale: MediaScale?): Builder = apply { this.mediaScale = mediaScale }

        fun build(): AdPlacementSettings = AdPlacementSettings(mediaScale, debug)
    }
}

/**
 * Settings of one ad request: the URL of the page the ad shows on, and whether the ad server's
 * validation mode is on (it then answers with a test ad).
 */
class AdRequestSettings @JvmOverloads constructor(
    val pageSlotUrl: String? = null,
    val validationMode: Boolean = false
) {
    class Builder {
        private var pageSlotUrl: String? = null
        private var validationMode = false

        fun pageSlotUrl(url: String?): Builder = apply { pageSlotUrl = url }

        fun enableValidationMode(): Builder = apply { validationMode = true }

        fun build(): AdRequestSettings = AdRequestSettings(pageSlotUrl, validationMode)
    }
}

/**
 * Width-to-height ratio of an ad's creative.
 */
data class AdRatio(val width: Int, val height: Int) {
    /** Height of the ad shown [viewWidth] wide (0 for an unknown ratio). */
    fun calculateHeight(viewWidth: Int): Int =
        if (width <= 0) 0 else (viewWidth.toLong() * height / width).toInt()
}
