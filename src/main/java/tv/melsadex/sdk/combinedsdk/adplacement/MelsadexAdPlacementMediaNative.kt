/*
 * Runs a native ad request and binds the result to a NativeAdView that the host supplies
 * afterwards. loadAd reports LOADED, starts the request with this object as both ad and playback
 * listener, and returns a callback through which the host registers its view. The view is held
 * weakly and the received ad strongly, so onAdReceived can bind it and clean can release it later.
 * The other SDK callbacks are forwarded to the optional delegate as placement events.
 */
package tv.melsadex.sdk.combinedsdk.adplacement

import android.content.Context

import java.lang.ref.WeakReference

import tv.melsadex.sdk.AdOpportunityTrackerView
import tv.melsadex.sdk.AdPlacementSettings
import tv.melsadex.sdk.AdRequestSettings
import tv.melsadex.sdk.NativeAd
import tv.melsadex.sdk.NativeAdListener
import tv.melsadex.sdk.MelsadexSDK
import tv.melsadex.sdk.VideoPlaybackListener
import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementEventName
import tv.melsadex.sdk.combinedsdk.adplacement.config.MelsadexAdPlacementMediaNativeConfig
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.MelsadexAdPlacementEventsDelegate
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core.MelsadexAdPlacement
import tv.melsadex.sdk.renderer.NativeAdView

public class MelsadexAdPlacementMediaNative(context: Context, val config: MelsadexAdPlacementMediaNativeConfig, val delegate: MelsadexAdPlacementEventsDelegate?) :
    MelsadexAdPlacement<MelsadexAdPlacementMediaNativeConfig, ((NativeAdView) -> Unit)>, NativeAdListener, VideoPlaybackListener {

    /**
     * Weak, so this placement does not keep the host's view alive; once it is collected, binding
     * and tracker views are skipped without notice.
     */
    private var nativeAdView: WeakReference<NativeAdView>? = null
    /**
     * Null until onAdReceived stores the ad; clean uses it to release the ad.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Created at construction from the configured pid and media scale; every loadAd call requests
     * on this same placement.
     */
    private val placement = MelsadexSDK.createNativePlacement(context, config.pid, AdPlacementSettings(mediaScale = config.mediaScale))

    override fun loadAd(): ((NativeAdView) -> Unit) {
        // LOADED goes out before the request starts, so it marks the request being issued, not an
        // ad being available.
        delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.LOADED, null)
        placement.requestAd(
            AdRequestSettings(config.articleUrl.toString()),
            this,
            this
        )

        // The caller hands back the view the native ad should be bound to
        return { nativeAdView: NativeAdView -> this.nativeAdView = WeakReference(nativeAdView) }
    }

    override fun adOpportunityTrackerView(trackerView: AdOpportunityTrackerView) {
        // Does nothing when no view has been registered yet or the registered one has been
        // collected.
        nativeAdView?.get()?.addView(trackerView)
    }

    override fun onAdImpression() {
        this.delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.VIEWED, null)
    }

    override fun onAdError(code: Int, description: String) {
        // The reason joins code and description with a space, the same format the InRead placement
        // uses.
        this.delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.FAILED, mapOf("reason" to code.toString() + " " + description))
    }

    override fun onAdClicked() {
        this.delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.CLICKED, null)
    }

    override fun onAudioStart() {
        this.delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.START_PLAY_AUDIO, null)
    }

    override fun onAudioStop() {
        this.delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.STOP_PLAY_AUDIO, null)
    }

    override fun onAdReceived(nativeAd: NativeAd) {
        this.delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.READY, null)
        this.nativeAd = nativeAd
        // Binding happens only here, so the host must register its view through the loadAd
        // callback before the ad arrives for the ad to be bound to it.
        this.nativeAdView?.get()?.bind(nativeAd)
    }

    override fun onFailToReceiveAd(failReason: String) {
        this.delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.FAILED, mapOf("reason" to failReason))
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

    fun clean() {
        // Has no effect if no ad has been received.
        this.nativeAd?.clean()
    }
}
