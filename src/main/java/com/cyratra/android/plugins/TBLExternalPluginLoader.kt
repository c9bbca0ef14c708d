/*
 * Loads optional plugins by class name through ServiceLoader, wraps the first provider found in
 * TBLAdxPlugin, TBLMetaPlugin or TBLTopOnPlugin, and stores that wrapper in its own field. The
 * remaining methods forward to those wrappers. When the matching plugin was never loaded, most of
 * them fall back to an empty string, false, an empty map or default layout params, or do nothing.
 * loadPlugin must therefore run for a plugin before the calls that forward to it have any effect.
 */
package com.cyratra.android.plugins

import android.content.Context
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebView

import com.cyratra.android.TBLClassicUnit
import com.cyratra.android.TBLWebView
import com.cyratra.android.global_components.configuration.TBLConfigManager
import com.cyratra.android.global_components.monitor.TBLMonitorHelper
import com.cyratra.android.plugins.meta.TBLDemandViewCallback
import com.cyratra.android.plugins.meta.TBLMetaPlugin
import com.cyratra.android.plugins.topon.TBLTopOnPlugin
import com.cyratra.android.tblweb.TBLWebViewManager
import com.cyratra.android.utils.TBLLogger

import java.util.HashMap
import java.util.ServiceLoader

/**
 * Responsible to load the external Taboola plugins using reflection to avoid direct dependency on them.
 */
@Suppress("TooManyFunctions")
internal open class TBLExternalPluginLoader(private val configManager: TBLConfigManager) {
    /**
     * Replaced on every loadPlugin call and read only within that call.
     */
    private var serviceLoader: ServiceLoader<*>? = null

    /**
     * Stays null until loadPlugin succeeds for ADX; isAdxPluginLoaded depends on this null check.
     */
    private var taboolaAdxPlugin: TBLAdxPlugin? = null

    private var taboolaTopOnPlugin: TBLTopOnPlugin? = null

    /**
     * Null until the Meta plugin loads; every Meta-related method below uses ?. on it and a
     * fallback value.
     */
    private var taboolaMetaPlugin: TBLMetaPlugin? = null

    /**
     * This initializes a [ServiceLoader] using reflection for a given module class that
     * can be resolved at runtime.
     *
     * @param moduleName The plugin whose class we wish to init a [ServiceLoader] with.
     */
    fun loadPlugin(
        moduleName: TBLExternalPlugin,
        context: Context,
    ) {
        // Any Exception, such as ClassNotFoundException when the plugin is not on the classpath or
        // NoSuchMethodException from TBLAdxPlugin, is logged at debug level and leaves the wrapper
        // fields as they were.
        try {
            // The plugin class serves as the service type, so only providers registered for that
            // name are found; firstOrNull creates only the first provider.
            serviceLoader = ServiceLoader.load(Class.forName(moduleName.className))
            val plugin = serviceLoader?.firstOrNull()
            if (plugin != null) {
                // Only these three plugin objects are stored; loading the same plugin again
                // replaces its wrapper.
                when (moduleName) {
                    is TBLExternalPlugin.TaboolaAdxPlugin -> taboolaAdxPlugin = TBLAdxPlugin(plugin)

                    is TBLExternalPlugin.TaboolaMetaPlugin -> taboolaMetaPlugin = TBLMetaPlugin(plugin, context, configManager)

                    is TBLExternalPlugin.TaboolaTopOnPlugin -> taboolaTopOnPlugin = TBLTopOnPlugin(plugin)
                }
            } else {
                // The class exists but no provider is registered for it.
                TBLLogger.d(TAG, "Plugin interface not found ${moduleName.className}")
            }
        } catch (e: Exception) {
            TBLLogger.d(TAG, e.localizedMessage)
        }
    }

    /**
     * True only if the ADX constructor found configureWebView.
     */
    fun isAdxPluginLoaded() = taboolaAdxPlugin != null

    fun addAdXRelatedConfigurationsToWebView(
        webView: TBLWebView,
        isDarkMode: Boolean,
    ) {
        taboolaAdxPlugin?.addAdXRelatedConfigurationsToWebView(webView, isDarkMode)
    }

    fun setAudienceNetworkApplicationId(audienceNetworkAppId: String) {
        taboolaMetaPlugin?.setAudienceNetworkApplicationId(audienceNetworkAppId)
    }

    /**
     * The fallback covers both a missing plugin and a null result from the plugin.
     */
    fun getAudienceNetworkApplicationId() = taboolaMetaPlugin?.getAudienceNetworkApplicationId() ?: ""

    fun getAudienceNetworkBiddingToken(context: Context) = taboolaMetaPlugin?.getAudienceNetworkBiddingToken(context) ?: ""

    fun setTBLDemandAdLoadedListener(
        webViewHashCode: Int,
        tblDemandViewCallback: TBLDemandViewCallback,
        tblWebViewManager: TBLWebViewManager?,
    ) {
        taboolaMetaPlugin?.setTBLDemandAdLoadedListener(webViewHashCode, tblDemandViewCallback, tblWebViewManager)
    }

    fun enableThirdPartyDemandDebugMode() {
        taboolaMetaPlugin?.enableThirdPartyDemandDebugMode()
    }

    fun isThirdPartyDemandDebugModeEnabled() = taboolaMetaPlugin?.isThirdPartyDemandDebugModeEnabled() ?: false

    /**
     * Both checks return false when Meta is not loaded, so an empty map is returned; each call
     * builds a new map.
     */
    fun getThirdPartyDemandDebugParameters(publisherName: String): HashMap<String, String> =
        if (isThirdPartyDemandEnabledForPlacement() &&
            isThirdPartyDemandDebugModeEnabled()
        ) {
            taboolaMetaPlugin?.getThirdPartyDemandDebugParameters(publisherName) ?: hashMapOf()
        } else {
            hashMapOf<String, String>()
        }

    fun getThirdPartyDemandRtbMatchKey(): HashMap<String, String> = taboolaMetaPlugin?.getThirdPartyDemandRtbMatchKey() ?: hashMapOf()

    fun getThirdPartyDemandRtbTagKey(publisherName: String): HashMap<String, String> =
        taboolaMetaPlugin?.getThirdPartyDemandRtbTagKey(publisherName) ?: hashMapOf()

    fun removeUnitDemandAdLoadedListener(webViewHashCode: Int) {
        taboolaMetaPlugin?.removeUnit(webViewHashCode)
    }

    /**
     * Also gates getThirdPartyDemandDebugParameters; the fixed string argument is passed through
     * unchanged.
     */
    fun isThirdPartyDemandEnabledForPlacement(): Boolean =
        taboolaMetaPlugin?.isThirdPartyDemandEnabledForPlacement("4.0.41") ?: false

    fun isThirdPartyDemandInitialized(): Boolean = taboolaMetaPlugin?.isThirdPartyDemandInitialized() ?: false

    /**
     * Does not consult the Meta plugin, so the result is the same whether or not it is loaded.
     */
    fun shouldAddMetaTrcDebugParametersToFetchRequest(tblMonitorHelper: TBLMonitorHelper) =
        tblMonitorHelper.shouldAddTrcDebugParametersToFetchRequest()

    fun shouldAddRtbTagKeyToFetchRequest(tblMonitorHelper: TBLMonitorHelper) = tblMonitorHelper.shouldAddTrcRtcMatchMetaNetwork()

    /**
     * No validation; for example, "123" becomes "IMG_16_9_LINK#123", and an empty id leaves only
     * the prefix.
     */
    fun getDebugModePlacementId(placementId: String) = "IMG_16_9_LINK#" + placementId

    fun loadBannerAd(
        tblWebView: WebView,
        thirdPartyDemandResponseParameters: String,
        placementId: String,
    ) {
        // Does nothing if the Meta plugin is not loaded.
        taboolaMetaPlugin?.loadAudienceNetworkAd(tblWebView, thirdPartyDemandResponseParameters, placementId)
    }

    fun removeMetaLayout(tblClassicUnit: TBLClassicUnit) {
        taboolaMetaPlugin?.removeMetaLayout(tblClassicUnit)
    }

    fun addUnitFetchRequest(tblClassicUnit: TBLClassicUnit) {
        taboolaMetaPlugin?.addUnitFetchRequest(tblClassicUnit)
    }

    /**
     * With no Meta plugin, or a null result from it, the layout is full parent width and wraps its
     * content height.
     */
    fun createWrapContentLayoutParamsBasedOnParentView(parentView: ViewParent?): ViewGroup.LayoutParams =
        taboolaMetaPlugin?.createWrapContentLayoutParamsBasedOnParentView(parentView)
            ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    /**
     * The TopOn wrapper is stored, but only its presence is checked here.
     */
    fun isTopOnPluginLoaded() = taboolaTopOnPlugin != null

    companion object {
        @JvmStatic
        val TAG: String = Companion::class.java.simpleName
    }
}
