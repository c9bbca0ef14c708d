/*
 * Loads recommendations for one placement described by MelsadexAdPlacementRecommendationsConfig,
 * either through an observable or as a suspending call, and reports LOADED, READY and FAILED
 * events to the optional delegate. Both load paths build a request from the config, wrap their
 * callbacks in a Marker listener and pass both to RecommendationsLoader.fetchRecommendations. The
 * companion object holds static helpers that touch RecommendationsLoader.TAG first, so the
 * loader's class initialization has run before ServiceLocator or ViewabilityService are used. The
 * viewability helpers start one repeating Timer on the shared service the first time they are
 * called, then register a container for tracking.
 */
package tv.melsadex.sdk.combinedsdk.adplacement

import android.net.Uri
import android.view.ViewGroup
import com.fentario.OBSDK.Entities.OBRecommendation
import com.fentario.OBSDK.Entities.OBRecommendationsResponse
import com.fentario.OBSDK.Viewability.OBFrameLayout
import java.util.Timer
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine
import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementEventName
import tv.melsadex.sdk.combinedsdk.adplacement.config.MelsadexAdPlacementRecommendationsConfig
import tv.melsadex.sdk.combinedsdk.adplacement.config.MelsadexAdPlacementRecommendationsPlatformConfig
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.MelsadexAdPlacementEventsDelegate
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core.MelsadexAdPlacementObservable
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core.MelsadexAdPlacementSuspendable
import tv.melsadex.sdk.internal.Marker
import tv.melsadex.sdk.internal.PlatformAdRequest
import tv.melsadex.sdk.internal.RecommendationsLoader
import tv.melsadex.sdk.internal.ServiceLocator
import tv.melsadex.sdk.internal.SharedInstanceHolder
import tv.melsadex.sdk.internal.UrlAdRequest
import tv.melsadex.sdk.utils.logger.MelsadexLog
import unnamed.ViewabilityService
import unnamed.ViewabilityTask

/**
 * Handle ad loading for Combined SDK
 */

class MelsadexAdPlacementRecommendations(
    val config: MelsadexAdPlacementRecommendationsConfig,
    val delegate: MelsadexAdPlacementEventsDelegate?,
) : MelsadexAdPlacementSuspendable<MelsadexAdPlacementRecommendationsConfig, MelsadexAdPlacementObservable<OBRecommendationsResponse>, OBRecommendationsResponse> {

    /**
     * There is one observable per instance, and every loadAd call returns this same object, so
     * results from repeated loads are all posted to it.
     */
    private val observable: MelsadexAdPlacementObservable<OBRecommendationsResponse> = MelsadexAdPlacementObservable()

    companion object {
        // A single exception instance is reused for every null response from every placement, so
        // its stack trace points to companion initialization rather than to the failing load.
        private val RESPONSE_IS_NULL_EXCEPTION = IllegalStateException("Recommendations response is null")

        @JvmStatic
        fun getAdChoicesURL(): String {
            // makes sure the loader class is initialized
            RecommendationsLoader.TAG
            // getInstance is called only for its side effect, and its return value is discarded.
            ServiceLocator.getInstance()
            val builder = Uri.Builder()
            builder.scheme("https")
            builder.authority("www.fentario.com")
            builder.appendPath("what-is")
            // Appending an empty segment ends the path with a slash.
            builder.appendPath("")
            // There are three outcomes: when tracking is allowed, doo=false is sent with the real
            // advertiser id; when tracking is limited, doo=true is sent with the literal text
            // "null"; when no info is available, doo=true is sent with "na".
            val advertisingIdInfo = SharedInstanceHolder.advertisingIdInfo
            if (advertisingIdInfo != null) {
                if (!advertisingIdInfo.limitAdTracking) {
                    builder.appendQueryParameter("doo", "false")
                    builder.appendQueryParameter("advertiser_id", advertisingIdInfo.advertiserId)
                } else {
                    builder.appendQueryParameter("doo", "true")
                    builder.appendQueryParameter("advertiser_id", "null")
                }
            } else {
                builder.appendQueryParameter("doo", "true")
                builder.appendQueryParameter("advertiser_id", "na")
            }
            return builder.build().toString()
        }

        @JvmStatic
        fun getUrl(rec: OBRecommendation): String {
            return RecommendationsLoader.getUrl(rec)
        }

        @JvmStatic
        fun setTestRTB(isTestRTB: Boolean) {
            // makes sure the loader class is initialized
            RecommendationsLoader.TAG
            // This writes into the shared service's request settings, so it affects later requests
            // from every placement, not just this one.
            ServiceLocator.getInstance().recommendationService.requestSettings.testRtb = isTestRTB
        }

        @JvmStatic
        fun configureViewabilityPerListingFor(
            outbrainRecContainer: OBFrameLayout,
            rec: OBRecommendation,
        ) {
            // makes sure the loader class is initialized
            RecommendationsLoader.TAG
            val service = ViewabilityService.instance
            if (service != null) {
                // The timer is created only once per service instance, and its task first runs
                // after 2000 ms and then every 2000 ms.
                if (service.timer == null) {
                    service.timer = Timer()
                    val task = ViewabilityTask(service, service.trackingState)
                    service.timer?.schedule(task, 2000L, 2000L)
                }
                ViewabilityService.trackViewability(outbrainRecContainer, rec)
                return
            }
            // When the service is absent, the call only logs, and the container is not tracked.
            MelsadexLog.e("SFViewabilityService", "SFViewabilityService Not initialized, call SFViewabilityService.init() before calling getInstance")
        }

        @JvmStatic
        fun configureViewabilityPerListingFor(
            viewGroup: ViewGroup,
            rec: OBRecommendation,
        ) {
            // makes sure the loader class is initialized
            RecommendationsLoader.TAG
            val service = ViewabilityService.instance
            if (service != null) {
                if (service.timer == null) {
                    service.timer = Timer()
                    val task = ViewabilityTask(service, service.trackingState)
                    service.timer?.schedule(task, 2000L, 2000L)
                }
                // A fresh full-size layout (-1 is MATCH_PARENT) is inserted at index 0, so it is
                // drawn behind the existing children; each call adds another such layout to the
                // group.
                val layout = OBFrameLayout(viewGroup.context)
                layout.layoutParams = ViewGroup.LayoutParams(-1, -1)
                viewGroup.addView(layout, 0)
                ViewabilityService.trackViewability(layout, rec)
                return
            }
            MelsadexLog.e("SFViewabilityService", "SFViewabilityService Not initialized, call SFViewabilityService.init() before calling getInstance")
        }
    }

    override fun loadAd(): MelsadexAdPlacementObservable<OBRecommendationsResponse> {
        // LOADED is sent when the request starts, before any response arrives.
        delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.LOADED, null)

        val request = createRequest()
        val listener = createRecommendationsListener(
            onSuccess = { response ->
                if (response != null) {
                    logOnSuccess()
                    // Only a non-null response reaches the observable; a null response or an error
                    // is reported to the delegate as FAILED and nothing is posted.
                    observable.postResult(response)
                } else {
                    logOnFailure(RESPONSE_IS_NULL_EXCEPTION)
                }
            },
            onFailure = { error -> logOnFailure(error) },
        )
        RecommendationsLoader.fetchRecommendations(request, listener)
        return observable
    }

    override suspend fun loadAdSuspend(): OBRecommendationsResponse = suspendCancellableCoroutine { continuation ->
        delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.LOADED, null)

        val request = createRequest()
        // The flag guards against resuming twice: the first callback or a cancellation sets it,
        // and every later callback is then ignored, so the continuation is resumed at most once.
        val cancelled = Ref.BooleanRef()
        val listener = createRecommendationsListener(
            onSuccess = { response ->
                when {
                    response != null && !cancelled.element -> {
                        cancelled.element = true
                        logOnSuccess()
                        continuation.resume(response)
                    }

                    // A null response is resumed as a failure with the shared exception instead of
                    // a value.
                    response == null && !cancelled.element -> {
                        cancelled.element = true
                        logOnFailure(RESPONSE_IS_NULL_EXCEPTION)
                        continuation.resumeWithException(RESPONSE_IS_NULL_EXCEPTION)
                    }
                }
            },
            onFailure = { error ->
                if (!cancelled.element) {
                    cancelled.element = true
                    logOnFailure(error)
                    // resumeWithException needs a non-null Throwable, so a null error from the
                    // loader is replaced by a generic Exception.
                    continuation.resumeWithException(error ?: Exception("Unknown error"))
                }
            },
        )
        RecommendationsLoader.fetchRecommendations(request, listener)

        // Cancellation only stops later callbacks from resuming the continuation; this code does
        // not stop the fetch already handed to the loader.
        continuation.invokeOnCancellation {
            cancelled.element = true
        }
    }

    /** ----- Helpers ------------------------------------------------------------------------------------------------ */

    private fun createRequest(): UrlAdRequest {
        // The precedence is platform config, then URL config, then the bare config.articleUrl; for
        // example, a config with both platformConfig and urlConfig set produces a
        // PlatformAdRequest.
        val platformConfig = config.platformConfig
        if (platformConfig != null) {
            return buildPlatformRequest(platformConfig)
        }

        val urlConfig = config.urlConfig
        if (urlConfig != null) {
            return buildUrlRequest(
                articleUrl = urlConfig.articleUrl,
                externalId = urlConfig.externalId,
            )
        }

        // In the fallback case no external id is sent.
        return buildUrlRequest(
            articleUrl = config.articleUrl,
            externalId = null,
        )
    }

    private fun buildPlatformRequest(platform: MelsadexAdPlacementRecommendationsPlatformConfig): PlatformAdRequest {
        return PlatformAdRequest(
            config.widgetId,
            platform.bundleUrl,
            platform.portalUrl,
            platform.lang,
        ).apply {
            // Optional fields are copied only when non-null, so the request keeps its own defaults
            // otherwise.
            widgetIndex = config.widgetIndex
            platform.psub?.let { psub = it }
            platform.contentUrl?.let { contentUrl = it }
            config.obPubImp?.let { obPubImp = it }
        }
    }

    private fun buildUrlRequest(articleUrl: Uri, externalId: String?): UrlAdRequest {
        return UrlAdRequest().apply {
            // The request stores the article URL as a string, so the Uri is converted here.
            this.articleUrl = articleUrl.toString()
            widgetId = config.widgetId
            widgetIndex = config.widgetIndex
            // As in the platform request, the external id and obPubImp are assigned only when
            // present.
            externalId?.let { this.externalId = it }
            config.obPubImp?.let { obPubImp = it }
        }
    }

    // Forwards the loader's results to the given callbacks
    private fun createRecommendationsListener(
        onSuccess: (OBRecommendationsResponse?) -> Unit,
        onFailure: (Exception?) -> Unit,
    ): Marker {
        // The listener keeps no state of its own, so each load gets a separate adapter bound to
        // its own callbacks.
        return object : Marker {
            override fun onRecommendationsSuccess(response: OBRecommendationsResponse?) {
                onSuccess(response)
            }

            override fun onRecommendationsFailure(error: Exception?) {
                onFailure(error)
            }
        }
    }

    /**
     * This returns null when no delegate is set and Unit otherwise, since the call is made through
     * a safe call.
     */
    internal fun logOnSuccess(): Unit? {
        return delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.READY, null)
    }

    internal fun logOnFailure(error: Exception?) {
        delegate?.onPlacementEvent(
            this,
            MelsadexAdPlacementEventName.FAILED,
            mapOf("error" to (error?.message ?: "Unknown error")),
        )
    }
}
