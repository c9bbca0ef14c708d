package tv.melsadex.sdk

import android.content.Context
import java.util.UUID
import tv.melsadex.sdk.framework.WrapperFrameworkInfo
import tv.melsadex.sdk.loader.AdLoader
import tv.melsadex.sdk.utils.logger.MelsadexLog

/**
 * Entry point of the SDK: makes the placements. Ads come from the ad server whose address is the
 * system property "melsadex.server" (or [adServerUrl] when set in code).
 */
object MelsadexSDK {
    /** In test mode every request asks the ad server for its validation (test) ad. */
    @JvmStatic
    var testMode: Boolean = false

    @JvmStatic
    var adServerUrl: String? = System.getProperty("melsadex.server")

    /** The SDK version sent as sdkVersion with each widget URL (assumed: the tree names no release). */
    @JvmStatic
    val sdkVersion: String = "1.0.0"

    /** Set by a Flutter or React Native wrapper; null for a native integration. */
    @JvmStatic
    var wrapperFrameworkInfo: WrapperFrameworkInfo? = null

    @JvmStatic
    @JvmOverloads
    fun createInReadPlacement(
        context: Context,
        placementId: Int,
        settings: AdPlacementSettings = AdPlacementSettings()
    ): InReadAdPlacement = InReadAdPlacement(context.applicationContext, placementId, settings)

    @JvmStatic
    @JvmOverloads
    fun createNativePlacement(
        context: Context,
        placementId: Int,
        settings: AdPlacementSettings = AdPlacementSettings()
    ): NativeAdPlacement = NativeAdPlacement(context.applicationContext, placementId, settings)
}

/**
 * An in-read placement: each [requestAd] asks for one ad and answers the listener.
 */
class InReadAdPlacement internal constructor(
    private val context: Context,
    val placementId: Int,
    val settings: AdPlacementSettings
) {
    /** Starts a request; the returned id names it in the logs. */
    @JvmOverloads
    fun requestAd(
        requestSettings: AdRequestSettings,
        listener: InReadAdModelListener,
        playbackListener: VideoPlaybackListener? = null
    ): UUID {
        val requestId = UUID.randomUUID()
        if (settings.debug) MelsadexLog.d(TAG, "requestAd $requestId for placement $placementId")
        listener.adOpportunityTrackerView(AdOpportunityTrackerView(context))
        AdLoader.load("inread", placementId, requestSettings, { json ->
            val ratio = AdRatio(json.optInt("width", 16), json.optInt("height", 9))
            val ad = InReadAd(placementId, json.optString("creative"), ratio, listener, playbackListener)
            listener.onAdReceived(ad, ratio)
        }, { reason -> listener.onFailToReceiveAd(reason) })
        return requestId
    }

    private companion object {
        const val TAG = "InReadAdPlacement"
    }
}

/**
 * A native placement: each [requestAd] asks for one ad and answers the listener.
 */
class NativeAdPlacement internal constructor(
    private val context: Context,
    val placementId: Int,
    val settings: AdPlacementSettings
) {
    @JvmOverloads
    fun requestAd(
        requestSettings: AdRequestSettings,
        listener: NativeAdListener,
        playbackListener: VideoPlaybackListener? = null
    ): UUID {
        val requestId = UUID.randomUUID()
        if (settings.debug) MelsadexLog.d(TAG, "requestAd $requestId for placement $placementId")
        listener.adOpportunityTrackerView(AdOpportunityTrackerView(context))
        AdLoader.load("native", placementId, requestSettings, { json ->
            listener.onAdReceived(
                NativeAd(
                    placementId,
                    json.optString("title").ifEmpty { null },
                    json.optString("body").ifEmpty { null },
                    json.optString("mediaUrl").ifEmpty { null },
                    json.optString("clickUrl").ifEmpty { null },
                    listener
                )
            )
        }, { reason -> listener.onFailToReceiveAd(reason) })
        return requestId
    }

    private companion object {
        const val TAG = "NativeAdPlacement"
    }
}
