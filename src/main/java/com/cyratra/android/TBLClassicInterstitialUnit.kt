/*
 * Adapts the classic unit into an interstitial that tags requests with an interstitial flag,
 * claims placements containing a configured alias, and registers itself for web-view close and
 * click callbacks. fetchContent clears didLoad so that only the first successful dispatch after
 * each fetch notifies the interstitial listener and sends a Kusto report. Failures, clicks and
 * closes are each forwarded to the listener or the close callback and also reported to Kusto.
 * Touch interception is delegated to a vertical-scroll blocker.
 */
package com.cyratra.android

import android.content.Context
import android.view.MotionEvent
import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo
import com.cyratra.android.global_components.configuration.TBLConfigManager
import com.cyratra.android.global_components.devicesignals.TBLDeviceSignalCollector
import com.cyratra.android.global_components.eventsmanager.TBLEventsManager
import com.cyratra.android.global_components.monitor.TBLMonitorHelper
import com.cyratra.android.global_components.network.TBLNetworkManager
import com.cyratra.android.global_components.network.requests.kusto.TBLClassicInterstitialKustoReport
import com.cyratra.android.global_components.network.requests.kusto.TBLKustoStatus
import com.cyratra.android.global_components.session.TBLSessionHolder
import com.cyratra.android.listeners.TBLClassicInterstitialListener
import com.cyratra.android.plugins.TBLExternalPluginLoader
import com.cyratra.android.tblweb.TBLMobileLoaderJsManager
import com.cyratra.android.tblweb.TBLWebViewPreloader
import com.cyratra.android.utils.TBLLogger
import com.cyratra.android.utils.TBLVerticalScrollBlocker

/**
 * Classic interstitial unit class implementation
 *
 * Notifies the [TBLClassicInterstitialListener] each time the interstitial was loaded,
 * failed to load or was clicked
 */
internal open class TBLClassicInterstitialUnit(
    context: Context,
    tblClassicFetchManager: TBLClassicFetchManager,
    tblClassicInterstitialListener: TBLClassicInterstitialListener,
    tblNetworkManager: TBLNetworkManager,
    tblConfigManager: TBLConfigManager,
    tblPublisherInfo: TBLPublisherInfo,
    tblAdvertisingIdInfo: TBLAdvertisingIdInfo,
    tblMonitorHelper: TBLMonitorHelper,
    sessionHolder: TBLSessionHolder,
    tblWebViewPreloader: TBLWebViewPreloader,
    tblExternalPluginLoader: TBLExternalPluginLoader,
    customSegment: String? = null,
    tblEventsManager: TBLEventsManager,
    mobileLoaderJsManager: TBLMobileLoaderJsManager,
    tblDeviceSignalCollector: TBLDeviceSignalCollector?
) : TBLClassicUnit(
    context,
    tblClassicFetchManager,
    tblClassicInterstitialListener,
    tblNetworkManager,
    tblConfigManager,
    tblPublisherInfo,
    tblAdvertisingIdInfo,
    tblMonitorHelper,
    sessionHolder,
    tblWebViewPreloader,
    false,
    tblExternalPluginLoader,
    customSegment,
    tblEventsManager,
    mobileLoaderJsManager,
    tblDeviceSignalCollector
), TBLOnWebViewClickListener {

    init {
        // Marks every request from this unit as an interstitial through a single extra property.
        setUnitExtraProperties(object : HashMap<String, String>() {
            init {
                put(IS_INTERSTITIAL_KEY, IS_INTERSTITIAL_VALUE)
            }
        })
        // Registers this unit for web-view close-button and click callbacks, which arrive in
        // onWebViewCloseButtonClicked and onWebViewClick.
        subscribeToOnWebViewClickListener(this)
    }

    private val placementAlias by lazy {
        // Read lazily under the "interstitial" feature key with a fixed fallback alias, so the
        // first placement check triggers the config lookup.
        tblConfigManager.getConfigValue(
            PLACEMENT_ALIAS_CONFIG_KEY,
            INTERSTITIAL_CONFIG_FEATURE_KEY,
            INTERSTITIAL_ALIAS_FALLBACK
        )
    }
    /**
     * Runs after the close report is sent; when it is null, a close click only produces the
     * report.
     */
    var doOnCloseClick: (() -> Unit)? = null
    /**
     * Ensures one loaded callback per fetch: cleared by fetchContent and on failure, and set by
     * the first successful dispatch.
     */
    var didLoad: Boolean = false
    /**
     * This class only ever sets this flag to false, on failure; it is read and set elsewhere.
     */
    var isAdLoading: Boolean = false
    private val tblVerticalScrollBlocker: TBLVerticalScrollBlocker = TBLVerticalScrollBlocker()
    val interstitialListener: TBLClassicInterstitialListener = tblClassicInterstitialListener

    override fun isOwnPlacement(placementName: String?): Boolean {
        // Case-insensitive substring match against the alias, so any placement name containing it
        // is claimed; a null name fails this branch.
        return super.isOwnPlacement(placementName) || placementName?.contains(placementAlias, true) == true
    }

    override fun fetchContent(): TBLClassicUnit {
        // Cleared before fetching so the next successful dispatch counts as a new load and
        // notifies the listener again.
        didLoad = false
        return super.fetchContent()
    }

    override fun dispatchLoadSuccessful() {
        super.dispatchLoadSuccessful()
        // The base dispatch runs first, and repeated success dispatches within one fetch produce
        // no extra callback or report.
        if (!didLoad) {
            didLoad = true
            interstitialListener.onInterstitialLoaded()
            sendEventToKusto(TBLKustoStatus.DID_LOAD)
        }
    }

    override fun dispatchLoadFailed(description: String?) {
        super.dispatchLoadFailed(description)
        didLoad = false
        isAdLoading = false
        // A null description becomes a default message, so the log, the listener and the report
        // all receive the same non-null text.
        val kustoDescription = description ?: "Error while loading interstitial"
        TBLLogger.d(TAG, kustoDescription)
        interstitialListener.interstitialDidFailToLoadAdWithError(error = kustoDescription)
        sendEventToKusto(
            status = TBLKustoStatus.LOAD_DID_FAIL,
            failReason = kustoDescription
        )
    }

    override fun onWebViewCloseButtonClicked() {
        // The close report is sent before the close callback runs.
        sendEventToKusto(status = TBLKustoStatus.DID_CLOSE)
        doOnCloseClick?.invoke()
    }

    override fun onWebViewClick() {
        // Each click notifies the listener and is reported, with no deduplication.
        interstitialListener.onInterstitialClicked()
        sendEventToKusto(status = TBLKustoStatus.DID_CLICK)
    }

    /**
     * Sends an event to kusto, that an interstitial ad was loaded/failed to load/clicked/closed
     *
     * @param status The [TBLKustoStatus] to send
     * @param failReason fail description
     */
    fun sendEventToKusto(status: TBLKustoStatus, failReason: String? = null) {
        // Builds one report per event, carrying the status and an optional error reason; the
        // second argument passed to the handler is always null here.
        val tblClassicInterstitialKustoReport = TBLClassicInterstitialKustoReport(
            sdkStatus = status,
            errorReason = failReason
        )
        mTBLNetworkManager.kustoHandler.sendEventToKusto(tblClassicInterstitialKustoReport, null)
    }

    companion object {
        private const val TAG = "TBLClassicInterstitialUnit"
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // The blocker decides from each event whether to intercept vertical scroll gestures.
        return tblVerticalScrollBlocker.shouldInterceptVerticalScroll(event)
    }
}

/**
 * Extra property for the Interstitial case only
 */
private const val IS_INTERSTITIAL_KEY = "isInterstitial"
private const val IS_INTERSTITIAL_VALUE = "true"

private const val INTERSTITIAL_CONFIG_FEATURE_KEY = "interstitial"
private const val INTERSTITIAL_ALIAS_FALLBACK = "taboola-vignette"
/**
 * Private to this file, so it does not clash with the same-named constant in the Explore More
 * file.
 */
private const val PLACEMENT_ALIAS_CONFIG_KEY = "placementAlias"
