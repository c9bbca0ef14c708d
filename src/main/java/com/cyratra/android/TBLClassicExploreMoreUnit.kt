/*
 * Adapts the classic unit for Explore More by lowercasing the custom segment before it reaches the
 * base unit and tagging every request with an extra property. It also claims placements whose
 * names contain a configured alias and reports load success and failure to Kusto. Successful loads
 * set didLoad, callers outside this class set didShow, and tryShowExploreMoreOnBackPress reads
 * both to allow one back-press trigger.
 */
package com.cyratra.android

import android.content.Context
import android.util.Log
import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo
import com.cyratra.android.global_components.configuration.TBLConfigManager
import com.cyratra.android.global_components.devicesignals.TBLDeviceSignalCollector
import com.cyratra.android.global_components.eventsmanager.TBLEventsManager
import com.cyratra.android.global_components.monitor.TBLMonitorHelper
import com.cyratra.android.global_components.network.TBLNetworkManager
import com.cyratra.android.global_components.network.requests.kusto.TBLExploreMoreMobileKustoReport
import com.cyratra.android.global_components.session.TBLSessionHolder
import com.cyratra.android.listeners.TBLExploreMoreClassicListener
import com.cyratra.android.plugins.TBLExternalPluginLoader
import com.cyratra.android.tblweb.TBLMobileLoaderJsManager
import com.cyratra.android.tblweb.TBLWebViewPreloader

/**
 * Implementation of a classic explore more unit
 */
internal class TBLClassicExploreMoreUnit(
    context: Context,
    tblClassicFetchManager: TBLClassicFetchManager,
    tblExploreMoreClassicListener: TBLExploreMoreClassicListener?,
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
    tblExploreMoreClassicListener,
    tblNetworkManager,
    tblConfigManager,
    tblPublisherInfo,
    tblAdvertisingIdInfo,
    tblMonitorHelper,
    sessionHolder,
    tblWebViewPreloader,
    false,
    tblExternalPluginLoader,
    customSegment?.lowercase(),
    tblEventsManager,
    mobileLoaderJsManager,
    tblDeviceSignalCollector
) {

    /**
     * Looked up lazily under the "exploreMore" feature, falling back to "explore more" when no
     * value is configured, so the config is read on the first isOwnPlacement call rather than
     * during construction.
     */
    private val placementAlias by lazy {
        tblConfigManager.getConfigValue(
            PLACEMENT_ALIAS_CONFIG_KEY, EXPLORE_MORE_CONFIG_FEATURE_KEY, EXPLORE_MORE_ALIAS_FALLBACK,
        )
    }

    /**
     * Set on every successful load dispatch and never cleared in this class; didShow is only
     * written from outside.
     */
    var didLoad = false
    var didShow = false
    /**
     * One-shot latch: once a back press has triggered Explore More, later back presses are refused
     * for this instance.
     */
    private var isExploreMoreTriggeredByBackButton = false

    init {
        // The anonymous HashMap subclass fills its single entry in its own init block, so the base
        // unit receives a map that already holds the flag.
        setUnitExtraProperties(object : HashMap<String, String>() {
            init {
                put(IS_EXPLORE_MORE, "true")
            }
        })

        // A missing or blank segment only logs a warning, and construction continues with a null
        // or blank segment passed to the base unit.
        if (customSegment.isNullOrBlank()) {
            Log.w(TAG, "A custom segment was not provided for the Explore More unit")
        }
    }

    override fun isOwnPlacement(placementName: String?): Boolean {
        // Falls back to a case-insensitive substring test, so "Article EXPLORE MORE" matches the
        // default alias, and a null name fails the alias branch.
        return super.isOwnPlacement(placementName) || placementName?.contains(placementAlias, true) == true
    }

    override fun dispatchLoadSuccessful() {
        // The flag is read before the base dispatch runs, so the success report goes out only when
        // the base unit had not yet recorded a load event.
        if(!mHasDispatchedLoadEvent) {
            sendLoadAdSuccessEventToKusto()
        }
        didLoad = true
        super.dispatchLoadSuccessful()
    }

    override fun setPageType(pageType: String): TBLClassicUnit {
        // Only the first character is uppercased, so "article" becomes "Article" and "aRTICLE"
        // becomes "ARTICLE", while an empty string passes through unchanged.
        val modifiedPageType = if (pageType.isEmpty()) {
            pageType
        } else {
            pageType.replaceFirstChar { char -> char.uppercaseChar() }
        }

        return super.setPageType(modifiedPageType)
    }

    override fun sendLoadAdFailEventToKusto(loadAdFailReason: String?) {
        // Uses the Explore More report type instead of the base one, with status "loadDidFail" and
        // the reason forwarded as is, even when it is null.
        val tblExploreMoreMobileKustoReport = TBLExploreMoreMobileKustoReport(
            sdkStatus = "loadDidFail",
            errorReason = loadAdFailReason,
        )
        mTBLNetworkManager.kustoHandler.sendEventToKusto(
            tblExploreMoreMobileKustoReport,
            null,
        )
    }

    fun getTblExploreMoreClassicListener(): TBLExploreMoreClassicListener? {
        // The safe cast yields null when no listener was given or the listener is not the Explore
        // More type.
        return getTBLClassicListener() as? TBLExploreMoreClassicListener
    }

    /**
     * Checks if Explore More can be triggered when back pressed
     *
     * Should be done only if the Explore More was loaded and is not already shown
     * Check is performed only once
     *
     * @return `true` if Explore More should be shown, `false` otherwise
     */
    fun tryShowExploreMoreOnBackPress(): Boolean {
        // Returns true at most once: if the unit is loaded and not shown, the first call returns
        // true and sets the latch, and every later call returns false.
        if (!isExploreMoreTriggeredByBackButton && didLoad && !didShow) {
            isExploreMoreTriggeredByBackButton = true
            return true
        }
        return false
    }

    private fun sendLoadAdSuccessEventToKusto() {
        // Success report with status "didLoad" and no error reason.
        val tblExploreMoreMobileKustoReport = TBLExploreMoreMobileKustoReport(
            sdkStatus = "didLoad",
        )
        mTBLNetworkManager.kustoHandler.sendEventToKusto(
            tblExploreMoreMobileKustoReport,
            null,
        )
    }

    companion object {
        private const val TAG = "TBLClassicExploreMoreUnit"
    }
}

/**
 * Extra property for the Explore More case only
 */
private const val IS_EXPLORE_MORE = "isExploreMore"

/**
 * Custom Segment request param key
 */
const val CUSTOM_SEGMENT_KEY = "cseg"

private const val EXPLORE_MORE_CONFIG_FEATURE_KEY = "exploreMore"
private const val EXPLORE_MORE_ALIAS_FALLBACK = "explore more"
private const val PLACEMENT_ALIAS_CONFIG_KEY = "placementAlias"
