/*
 * Wraps an InRead ad request in a placement that gives its host a container view at once and fills
 * it when the ad arrives. loadAd starts the request with this object as both the ad listener and
 * the playback listener, then returns the container. SDK callbacks drive the rest: a received ad
 * is bound to the inner InReadAdView and the container height is set from the ad ratio.
 * Impressions, clicks, audio, playback and failures go to the optional delegate as placement
 * events, while fullscreen changes and closing are only logged.
 */
package tv.melsadex.sdk.combinedsdk.adplacement

import android.content.Context
import android.widget.FrameLayout

import tv.melsadex.sdk.AdOpportunityTrackerView
import tv.melsadex.sdk.AdRatio
import tv.melsadex.sdk.AdRequestSettings
import tv.melsadex.sdk.InReadAd
import tv.melsadex.sdk.InReadAdModelListener
import tv.melsadex.sdk.MelsadexSDK
import tv.melsadex.sdk.VideoPlaybackListener
import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementContainerView
import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementEventName
import tv.melsadex.sdk.combinedsdk.adplacement.config.MelsadexAdPlacementMediaConfig
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.MelsadexAdPlacementEventsDelegate
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core.MelsadexAdPlacement
import tv.melsadex.sdk.renderer.InReadAdView
import tv.melsadex.sdk.utils.logger.MelsadexLog

/// Representation of a media ad placement rendered in an InRead ad view
public class MelsadexAdPlacementMedia(context: Context, val config: MelsadexAdPlacementMediaConfig, private val delegate: MelsadexAdPlacementEventsDelegate?) :
    MelsadexAdPlacement<MelsadexAdPlacementMediaConfig, FrameLayout>, InReadAdModelListener, VideoPlaybackListener{

    /**
     * Container holding a new InReadAdView; loadAd returns it, and it is the view later resized
     * and given tracker views.
     */
    private val contentView = MelsadexAdPlacementContainerView(context, placementView = InReadAdView(context))
    /**
     * Created once per instance from the configured pid, so each loadAd call issues another
     * request on this same placement.
     */
    private val placement = MelsadexSDK.createInReadPlacement(context, config.pid)

    override fun loadAd(): FrameLayout {
        placement.requestAd(
            AdRequestSettings(config.articleUrl.toString(), config.enableValidationTool),
            this,
            this
        )
        // Returned before any ad arrives, so the host gets an empty container that only gains
        // content and height in onAdReceived.
        return this.contentView
    }

    // region InReadAdModelListener & VideoPlaybackListener
    override fun onAdImpression() {
        this.delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.VIEWED, null)
    }

    override fun onAdCollapsedFromFullscreen() {
        MelsadexLog.d("MelsadexAdPlacementMedia", "onAdCollapsedFromFullscreen")
    }

    override fun onAdExpandedToFullscreen() {
        MelsadexLog.d("MelsadexAdPlacementMedia", "onAdExpandedToFullscreen")
    }

    override fun onAdRatioUpdate(adRatio: AdRatio) {
        // Later ratio changes take the same path as the first sizing, including the HEIGHT_UPDATED
        // event.
        this.resize(contentView, adRatio)
    }

    override fun adOpportunityTrackerView(trackerView: AdOpportunityTrackerView) {
        contentView.addView(trackerView)
    }

    override fun onAudioStart() {
        this.delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.START_PLAY_AUDIO, null)
    }

    override fun onAudioStop() {
        this.delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.STOP_PLAY_AUDIO, null)
    }

    override fun onAdReceived(ad: InReadAd, adRatio: AdRatio) {
        this.delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.READY, null)
        // READY is sent before binding, so the delegate hears it while the inner view is still
        // empty.
        this.contentView.placementView.bind(ad)
        this.resize(contentView, adRatio)
    }

    private fun resize(view: MelsadexAdPlacementContainerView<InReadAdView>, adRatio: AdRatio) {
        val layoutParams = view.layoutParams
        // Height follows the width from the container's last measure pass; a view that has not
        // been measured yet reports a width of 0.
        layoutParams.height = adRatio.calculateHeight(view.measuredWidth)
        view.layoutParams = layoutParams
        // The ratio itself is passed to the delegate under the key adRatio along with the event.
        this.delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.HEIGHT_UPDATED, mapOf("adRatio" to adRatio))
    }

    override fun onFailToReceiveAd(failReason: String) {
        this.delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.FAILED, mapOf("reason" to failReason))
    }

    override fun onAdClosed() {
        MelsadexLog.d("MelsadexAdPlacementMedia", "onAdClosed")
    }

    override fun onAdError(code: Int, description: String) {
        // Errors share the FAILED event with onFailToReceiveAd; the reason joins code and
        // description with a space, so code 3 with description timeout gives "3 timeout".
        this.delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.FAILED, mapOf("reason" to code.toString() + " " + description))
    }

    override fun onAdClicked() {
        this.delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.CLICKED, null)
    }

    override fun onVideoComplete() {
        this.delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.COMPLETE, null)
    }

    override fun onVideoPlay() {
        this.delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.PLAY, null)
    }

    override fun onVideoPause() {
        this.delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.PAUSE, null)
    }
    // endregion

    fun clean() {
        // Cleans only the inner ad view; the placement and the container are left as they are.
        this.contentView.placementView.clean()
    }
}
