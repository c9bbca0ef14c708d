/*
 * Connects a web player's ad requests to the Google IMA SDK and reports ad progress back through
 * an ImaCallback as plain calls and JSON strings. initialize must run first, because it creates
 * the lateinit SDK factory and ads loader. It also registers the loader listeners and keeps the ad
 * container only through a weak reference. onPlayerEvent turns each incoming payload into an
 * event, and an ad request goes to that loader. When ads load, the loaded listener stores the
 * AdsManager, sets up the container's controls, registers error and event listeners and then calls
 * init. The LOADED, pause/resume and per-ad events then drive the container's video view, its
 * controls and the callback. All state lives in this singleton, so a later initialize replaces
 * what an earlier one set.
 */
package com.dailymotion.player.android.sdk.ads.ima

import android.view.View
import android.webkit.WebView
import com.dailymotion.player.android.sdk.ads.AdsLogger
import com.dailymotion.player.android.sdk.ads.utils.PublicApi
import com.dailymotion.player.android.sdk.webview.events.ImaAdRequestedEvent
import com.dailymotion.player.android.sdk.webview.events.ImaAdStoppedEvent
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import java.lang.ref.WeakReference
import java.util.Arrays
import org.json.JSONArray
import org.json.JSONObject
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer

/**
 * The manager part of the IMA integration: initializes the IMA SDK, declares player state and action
 * callbacks and requests the ads.
 */
@PublicApi
object ImaManager {
    /**
     * Only handed to the container's controls view when ads load; nothing in this object calls
     * mute or unMute itself.
     */
    @PublicApi
    interface PlayerActionCallback {
        fun unMute()
        fun mute()
    }

    /**
     * Queried once per ads load, to pick the controls' initial muted state and whether they use
     * platform fullscreen.
     */
    @PublicApi
    interface PlayerStateCallback {
        fun isMuted(): Boolean
        fun isInFullscreen(): Boolean
    }

    /**
     * Assigned only in initialize after the container yields an adapter and a context; calling
     * onPlayerEvent before that throws UninitializedPropertyAccessException.
     */
    private lateinit var adsLoader: AdsLoader
    /**
     * Replaced on every ads-loaded response and set back to null on ALL_ADS_COMPLETED, so the
     * listeners re-read it instead of capturing one manager.
     */
    private var adsManager: AdsManager? = null
    private lateinit var sdkFactory: ImaSdkFactory
    private var playerStateCallback: PlayerStateCallback? = null
    private var playerActionCallback: PlayerActionCallback? = null
    /**
     * Weak, so the singleton does not keep the view and its context alive; every use re-reads
     * get() and treats null as no work to do.
     */
    private var adContainerViewRef = WeakReference<AdContainerView?>(null)
    private val eventFactory = EventFactory()
    private var callback: ImaCallback? = null

    private fun pauseContentForAds() {
        AdsLogger.instance.debug("pauseContentForAds")
        adContainerViewRef.get()?.videoView?.visibility = View.VISIBLE
        callback?.contentPauseRequested()
    }

    /**
     * Also called after a loader error, so the host resumes content when no ads can play.
     */
    private fun resumeContent() {
        AdsLogger.instance.debug("resumeContent")
        adContainerViewRef.get()?.let { adUiContainer: AdContainerView ->
            adUiContainer.videoView?.also { videoView ->
                videoView.visibility = View.INVISIBLE
                // Installed on each resume, so when the view later finishes playing, every IMA
                // VideoAdPlayer callback registered on the adapter gets onContentComplete.
                videoView.setOnCompletionListener {
                    adUiContainer.videoAdPlayerAdapter?.let {
                        AdsLogger.instance.debug("notifyImaOnContentCompleted")
                        it.callbacks.forEach(VideoAdPlayer.VideoAdPlayerCallback::onContentComplete)
                    }
                }
            }
        }
        callback?.contentResumeRequested()
    }

    /**
     * Initialize the integration: instantiate the IMA SDK ads loader and register its listeners.
     * @param adContainerView container providing native view layer to let IMA SDK inject ad UI elements, see [AdContainerView].
     * @param playerStateCallback optional callback to query the player state.
     * @param playerActionCallback optional callback to run player actions.
     * @param callback callback to listen for IMA events.
     */
    fun initialize(adContainerView: AdContainerView, playerStateCallback: PlayerStateCallback?, playerActionCallback: PlayerActionCallback?, callback: ImaCallback) {
        // Releases the container from an earlier initialize before replacing it. The player
        // callbacks below are stored even if this call returns early.
        adContainerViewRef.get()?.release()
        this.playerStateCallback = playerStateCallback
        this.playerActionCallback = playerActionCallback
        AdsLogger.instance.debug("initialize")
        adContainerView.initialize()
        // Without an adapter or a context the method stops here, before the loader is built. On a
        // first call the lateinit fields stay unset; on a later call they keep the previous
        // values.
        val imaVideoAdPlayer = adContainerView.videoAdPlayerAdapter ?: return
        val context = adContainerView.context ?: return
        this.callback = callback
        sdkFactory = ImaSdkFactory.getInstance()
        adContainerViewRef = WeakReference(adContainerView)
        adContainerViewRef.get()?.adCallback = callback
        val adsPlayer = ImaAdsPlayerAdapter(imaVideoAdPlayer)
        val adDisplayContainer: AdDisplayContainer = ImaSdkFactory.createAdDisplayContainer(adContainerView, adsPlayer)
        val sdkSettings = sdkFactory.createImaSdkSettings()
        val loader = sdkFactory.createAdsLoader(context, sdkSettings, adDisplayContainer)
        adsLoader = loader
        // Loader-level failures resume content and report a JSON string with "error_message" and
        // the numeric "error_code".
        loader.addAdErrorListener(AdErrorEvent.AdErrorListener { e: AdErrorEvent ->
            val errorEvent = e
            AdsLogger.instance.error("AdsLoader Error: ${errorEvent.error.message}")
            resumeContent()
            val errorJsonObject = JSONObject()
            errorJsonObject.put("error_message", errorEvent.error.message)
            errorJsonObject.put("error_code", errorEvent.error.errorCodeNumber)
            callback.adsLoaderError(errorJsonObject.toString())
        })
        adsLoader.addAdsLoadedListener(AdsLoader.AdsLoadedListener { loadedEvent ->
            val loadedManager: AdsManager? = loadedEvent.adsManager
            adsManager = loadedManager
            adContainerViewRef.get()?.setAdsManager(loadedManager)
            val adsRenderingSettings = sdkFactory.createAdsRenderingSettings()
            // An empty set asks IMA to draw none of its own UI elements; the container's controls
            // view supplies them instead.
            adsRenderingSettings.setUiElements(emptySet<Any>())
            // The equality checks make a missing callback mean not muted and usePlatformFullscreen
            // false; the latter is true only when a callback reports the player is not in
            // fullscreen.
            val muted: Boolean = ImaManager.playerStateCallback?.isMuted() == true
            val usePlatformFullscreen = ImaManager.playerStateCallback?.isInFullscreen() == false
            val adContainer: AdContainerView? = adContainerViewRef.get()
            adContainer?.initializeControlsView(adDisplayContainer, sdkFactory, ImaManager.playerActionCallback, muted, usePlatformFullscreen)
            // Controls stay hidden until an ad STARTED event shows them.
            adContainer?.showControlsView(false)

            // Manager errors log the current ad's universal ad IDs and discard the whole current
            // ad break. They are reported with the same JSON shape and the same adsLoaderError
            // callback as loader errors.
            adsManager?.also { manager ->
                manager.addAdErrorListener(AdErrorEvent.AdErrorListener { e: AdErrorEvent ->
                    val adErrorEvent = e
                    AdsLogger.instance.error("adsManager Error: ${adErrorEvent.error.message}")
                    val currentManager = adsManager
                    if (currentManager != null) {
                        val currentAd = currentManager.currentAd
                        if (currentAd != null) {
                            AdsLogger.instance.debug("Discarding the current ad break with universal ad Ids: ${Arrays.toString(currentAd.universalAdIds)}")
                        }
                    }
                    adsManager?.discardAdBreak()
                    val errorJsonObject = JSONObject()
                    errorJsonObject.put("error_message", adErrorEvent.error.message)
                    errorJsonObject.put("error_code", adErrorEvent.error.errorCodeNumber)
                    callback.adsLoaderError(errorJsonObject.toString())
                })
            }

            adsManager?.also { manager ->
                manager.addAdEventListener(AdEvent.AdEventListener { e: AdEvent ->
                    val adEvent = e
                    // Event types not listed fall through to the empty branch and are ignored.
                    when (adEvent.type) {
                        // The manager starts playback as soon as IMA reports LOADED, without
                        // waiting for the host.
                        AdEventType.LOADED -> {
                            adsManager
                                ?.start()
                            callback.adsLoaded()
                        }
                        AdEventType.CONTENT_PAUSE_REQUESTED -> pauseContentForAds()
                        AdEventType.CONTENT_RESUME_REQUESTED -> resumeContent()
                        // After destroy the field is null, so later events touching adsManager do
                        // nothing until the next ads-loaded response.
                        AdEventType.ALL_ADS_COMPLETED -> {
                            adsManager?.destroy()
                            adsManager = null
                            adContainerViewRef.get()?.showControlsView(false)
                            callback.allAdsCompleted()
                        }
                        AdEventType.CLICKED -> callback.adClicked()
                        // Sends the duration alone first, then a full description of the ad in one
                        // JSON string.
                        AdEventType.STARTED -> {
                            adContainerViewRef.get()?.showControlsView(true)
                            adEvent.ad?.also { eventData ->
                                val adWrapper = eventData
                                val adData = adWrapper
                                val duration = adWrapper.duration
                                val durationJsonObject = JSONObject()
                                durationJsonObject.put("duration", duration)
                                callback.adDurationChange(durationJsonObject.toString())
                                val jsonObject = JSONObject()
                                jsonObject.put("adId", adData.adId)
                                jsonObject.put("advertiserName", adData.advertiserName)
                                jsonObject.put("creativeId", adData.creativeId)
                                jsonObject.put("creativeAdId", adData.creativeAdId)
                                jsonObject.put("description", adData.description)
                                jsonObject.put("duration", adWrapper.duration)
                                jsonObject.put("title", adData.title)
                                // Null wrapper ID lists become empty JSON arrays rather than being
                                // left out.
                                jsonObject.put(
                                    "wrapperAdIds",
                                    JSONArray(adData.adWrapperIds.orEmpty())
                                )
                                jsonObject.put(
                                    "wrapperCreativeIds", JSONArray(
                                        adData.adWrapperCreativeIds.orEmpty()
                                    )
                                )
                                // Without pod info the ad counts as a single-ad pod, giving
                                // "adPosition":1 and "totalAds":1.
                                jsonObject.put(
                                    "adPosition",
                                    adData.adPodInfo?.adPosition ?: 1
                                )
                                jsonObject.put(
                                    "totalAds",
                                    adData.adPodInfo?.totalAds ?: 1
                                )
                                callback.adStarted(jsonObject.toString())
                            }
                        }
                        // Fires per ad, so the controls hide between ads in a pod and reappear on
                        // the next STARTED.
                        AdEventType.COMPLETED -> {
                            adContainerViewRef.get()?.showControlsView(false)
                            callback.adComplete()
                        }
                        AdEventType.FIRST_QUARTILE -> callback.adFirstQuartile()
                        AdEventType.MIDPOINT -> callback.adMidPoint()
                        AdEventType.THIRD_QUARTILE -> callback.adThirdQuartile()
                        AdEventType.PAUSED -> callback.adPause()
                        AdEventType.RESUMED -> callback.adResume()
                        AdEventType.SKIPPED -> callback.adSkipped()
                        else -> { }
                    }
                })
            }

            // Runs init with the rendering settings above, now that the error and
            // event listeners are registered.
            val renderingSettings = adsRenderingSettings
            adsManager?.init(renderingSettings)
        })
    }

    /**
     * Handle and run incoming requests events from the IMA JS SDK.
     *
     * !!! You *NEED* to plug this in your webview to be able to request and play ads through the web player !!!
     *
     */
    fun onPlayerEvent(webView: WebView, payload: String?) {
        // Null or blank payloads, and payloads the event factory cannot turn into an event, are
        // dropped silently.
        if (payload.isNullOrBlank()) return
        val event = eventFactory.toEvent(payload) ?: return

        AdsLogger.instance.debug("received event: $event")
        when (event) {
            is ImaAdRequestedEvent -> {
                // Relies on initialize having set sdkFactory and adsLoader. The response arrives
                // later through the loaded listener registered there, not as a return value.
                val adsRequest = sdkFactory.createAdsRequest()
                adsRequest.adTagUrl = event.adTagUrl
                // Reports the ad video progression, or an empty progress while no ad video is playing.
                adsRequest.setContentProgressProvider(ContentProgressProvider {
                    adContainerViewRef.get()?.videoView?.let { videoView ->
                        val duration = videoView.duration
                        // A duration of 0 or less means the video view has no media prepared yet.
                        // Otherwise, for example, a position of 5000 and a duration of 30000 give
                        // VideoProgressUpdate(5000, 30000).
                        if (duration <= 0) {
                            VideoProgressUpdate.VIDEO_TIME_NOT_READY
                        } else {
                            VideoProgressUpdate(videoView.currentPosition.toLong(), duration.toLong())
                        }
                    } ?: VideoProgressUpdate.VIDEO_TIME_NOT_READY
                })
                // The response, or any failure, comes back on the loader listeners registered in
                // initialize.
                adsLoader.requestAds(adsRequest)
            }
            is ImaAdStoppedEvent -> { }
        }
    }
}
