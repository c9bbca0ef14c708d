/*
 * Bridges the SDK to an optional demand plugin object that it reaches only by reflection. The
 * constructor resolves the plugin's methods into Method fields, registers proxy callbacks with the
 * plugin, subscribes to the configuration and starts the plugin's initialization. Ordinary calls
 * go through one invoke helper that turns any failure into null. Units register a listener under
 * their web view's hash code, and the plugin's ad-loaded callback finds that listener and hands it
 * the ad view on the main thread. Units that fetch before initialization reports are queued and
 * fetched again once it does.
 */
package com.cyratra.android.plugins.meta

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebView

import com.cyratra.android.TBLClassicUnit
import com.cyratra.android.global_components.TBLOnReadyListener
import com.cyratra.android.global_components.configuration.TBLConfigManager
import com.cyratra.android.tblweb.TBLWebViewManager
import com.cyratra.android.utils.TBLLogger

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

import org.json.JSONObject

/**
 * Talks to the Meta (Audience Network) plugin only through reflection, so the SDK has no direct
 * dependency on it. Every plugin method is looked up at construction: a plugin without one of them
 * makes the constructor throw NoSuchMethodException.
 */
internal class TBLMetaPlugin @Throws(NoSuchMethodException::class) constructor(
    private val plugin: Any,
    private val context: Context,
    private val configManager: TBLConfigManager,
) : TBLOnReadyListener {

    private val pluginClass = plugin.javaClass
    private val setAppIdMethod: Method = pluginClass.getMethod("setAudienceNetworkApplicationId", String::class.java)
    private val getAppIdMethod: Method = pluginClass.getMethod("getAudienceNetworkApplicationId")
    private val biddingTokenMethod: Method = pluginClass.getMethod("getAudienceNetworkBiddingToken", Context::class.java)
    private val enableDebugModeMethod: Method = pluginClass.getMethod("enableThirdPartyDemandDebugMode")
    private val isDebugModeEnabledMethod: Method = pluginClass.getMethod("isThirdPartyDemandDebugModeEnabled")
    private val debugParametersMethod: Method = pluginClass.getMethod("getThirdPartyDemandDebugParameters", String::class.java)
    private val rtbMatchKeyMethod: Method = pluginClass.getMethod("getThirdPartyDemandRtbMatchKey")
    private val rtbTagKeyMethod: Method = pluginClass.getMethod("getThirdPartyDemandRtbTagKey", String::class.java)
    /**
     * Int::class.javaPrimitiveType selects the overload whose parameter is a primitive int, not
     * Integer.
     */
    private val removeUnitMethod: Method = pluginClass.getMethod("removeUnitFromDemandManager", Int::class.javaPrimitiveType)
    private val loadBannerMethod: Method = pluginClass.getMethod("loadBannerAd", WebView::class.java, String::class.java, String::class.java)
    private val onConfigReceivedMethod: Method = pluginClass.getMethod("onConfigReceived", JSONObject::class.java)
    private val isPlacementEnabledMethod: Method = pluginClass.getMethod("isThirdPartyEnabledForPlacement", String::class.java)
    private val createLayoutParamsMethod: Method =
        pluginClass.getMethod("createWrapContentLayoutParamsBasedOnParentView", ViewParent::class.java)
    private val didInitializeMethod: Method = pluginClass.getMethod("didAudienceNetworkInitialize")

    /** Demand listeners and web view managers by the hash code of the unit's web view. */
    private val demandListeners = ConcurrentHashMap<Int, Pair<TBLDemandViewCallback, TBLWebViewManager?>>()

    /** Units that fetched before the plugin finished initializing; they fetch again once it did. */
    private val pendingUnits = ConcurrentLinkedQueue<TBLClassicUnit>()

    /**
     * Null while initialization is still running, then the reported result. Only the null state
     * lets addUnitFetchRequest queue a unit, and it is written under the pendingUnits lock.
     */
    @Volatile
    private var initialized: Boolean? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Kotlin runs property initializers and init blocks in the order written. onInitFinished can
     * run synchronously from the catch in initAudienceNetwork, so pendingUnits, demandListeners
     * and mainHandler must stay declared above this block.
     */
    init {
        setPluginCallback()
        // The plugin reads the configuration once it is ready; the listener is told at once when
        // it already is.
        configManager.subscribeToConfigurationChanges(this)
        initAudienceNetwork()
    }

    private fun setPluginCallback() {
        try {
            val callbackClass = Class.forName(PLUGIN_CALLBACK_CLASS)
            // Every call the plugin makes on the callback interface lands here, whatever the
            // method. Arguments are matched by type, not by position.
            val handler = InvocationHandler { _, _, args ->
                // The plugin reports a loaded ad with the hash code of the web view it belongs to
                // and the ad's view.
                val hashCode = args?.firstOrNull { it is Int } as? Int
                val view = args?.firstOrNull { it is View } as? View
                if (hashCode != null && view != null) {
                    // A hash code with no registered listener, for example after removeUnit, is
                    // ignored. The listener is posted to the main looper, so it runs on the main
                    // thread whichever thread the plugin calls from.
                    demandListeners[hashCode]?.first?.let { callback ->
                        mainHandler.post { callback.onDemandViewLoaded(view) }
                    }
                }
                null
            }
            val proxy = Proxy.newProxyInstance(callbackClass.classLoader, arrayOf(callbackClass), handler)
            // Any failure in the class lookup or the setter call is logged and only leaves
            // ad-loaded callbacks unregistered; construction goes on.
            pluginClass.getMethod("setTBLMetaPluginCallback", callbackClass).invoke(plugin, proxy)
        } catch (e: Exception) {
            TBLLogger.e(TAG, "Failed to set the plugin callback: ${e.message}")
        }
    }

    private fun initAudienceNetwork() {
        try {
            val callbackClass = Class.forName(DEMAND_INIT_CALLBACK_CLASS)
            // Without a Boolean argument the plugin is asked directly, and a null answer counts as
            // false. For example, args [true] gives true, and null args with a failed query give
            // false.
            val handler = InvocationHandler { _, _, args ->
                // The init callback carries whether the network initialized.
                onInitFinished(args?.firstOrNull { it is Boolean } as? Boolean ?: isThirdPartyDemandInitialized() ?: false)
                null
            }
            val proxy = Proxy.newProxyInstance(callbackClass.classLoader, arrayOf(callbackClass), handler)
            pluginClass.getMethod("initAudienceNetwork", Context::class.java, callbackClass, String::class.java)
                .invoke(plugin, context, proxy, SDK_VERSION)
        } catch (e: Exception) {
            TBLLogger.e(TAG, "Failed to init the audience network: ${e.message}")
            // A failed start still ends the waiting state, so queued units are released and later
            // fetches are no longer queued.
            onInitFinished(false)
        }
    }

    private fun onInitFinished(success: Boolean) {
        // addUnitFetchRequest takes the same lock, so each unit is either queued before this drain
        // or sees initialized set; none is left waiting.
        val units = synchronized(pendingUnits) {
            initialized = success
            // The queue is copied and cleared first, so each pending unit fetches once.
            val copied = pendingUnits.toList()
            pendingUnits.clear()
            copied
        }
        // The fetches run on the main thread whether initialization succeeded or not.
        mainHandler.post { units.forEach { it.fetchContent() } }
    }

    override fun onReady() {
        // Unsubscribing first means the plugin is given the configuration once, even if it changes
        // later.
        configManager.unsubscribeFromConfigurationChanges(this)
        invoke(onConfigReceivedMethod, configManager.configuration)
    }

    override fun onError(errorMessage: String?) {
        configManager.unsubscribeFromConfigurationChanges(this)
    }

    /**
     * Plugin exceptions and reflection errors are both logged and become null. Each wrapper below
     * therefore returns null on failure, and its as? cast also maps a result of another type to
     * null.
     */
    private fun invoke(method: Method, vararg args: Any?): Any? =
        try {
            method.invoke(plugin, *args)
        } catch (e: Exception) {
            TBLLogger.e(TAG, "${method.name} failed: ${e.message}")
            null
        }

    fun setAudienceNetworkApplicationId(audienceNetworkAppId: String) {
        invoke(setAppIdMethod, audienceNetworkAppId)
    }

    fun getAudienceNetworkApplicationId(): String? = invoke(getAppIdMethod) as? String

    fun getAudienceNetworkBiddingToken(context: Context): String? = invoke(biddingTokenMethod, context) as? String

    fun setTBLDemandAdLoadedListener(
        webViewHashCode: Int,
        tblDemandViewCallback: TBLDemandViewCallback,
        tblWebViewManager: TBLWebViewManager?,
    ) {
        // A later registration for the same hash code replaces the earlier pair.
        demandListeners[webViewHashCode] = Pair(tblDemandViewCallback, tblWebViewManager)
    }

    fun enableThirdPartyDemandDebugMode() {
        invoke(enableDebugModeMethod)
    }

    fun isThirdPartyDemandDebugModeEnabled(): Boolean? = invoke(isDebugModeEnabledMethod) as? Boolean

    @Suppress("UNCHECKED_CAST")
    fun getThirdPartyDemandDebugParameters(publisherName: String): HashMap<String, String>? =
        invoke(debugParametersMethod, publisherName) as? HashMap<String, String>

    @Suppress("UNCHECKED_CAST")
    fun getThirdPartyDemandRtbMatchKey(): HashMap<String, String>? = invoke(rtbMatchKeyMethod) as? HashMap<String, String>

    @Suppress("UNCHECKED_CAST")
    fun getThirdPartyDemandRtbTagKey(publisherName: String): HashMap<String, String>? =
        invoke(rtbTagKeyMethod, publisherName) as? HashMap<String, String>

    fun removeUnit(webViewHashCode: Int) {
        // The listener is removed first, so an ad-loaded callback for this hash code that arrives
        // afterwards is dropped.
        demandListeners.remove(webViewHashCode)
        invoke(removeUnitMethod, webViewHashCode)
    }

    fun isThirdPartyDemandEnabledForPlacement(sdkVersion: String): Boolean? = invoke(isPlacementEnabledMethod, sdkVersion) as? Boolean

    fun isThirdPartyDemandInitialized(): Boolean? = invoke(didInitializeMethod) as? Boolean

    fun loadAudienceNetworkAd(tblWebView: WebView, thirdPartyDemandResponseParameters: String, placementId: String) {
        invoke(loadBannerMethod, tblWebView, thirdPartyDemandResponseParameters, placementId)
    }

    /**
     * Removes the ad views the plugin added to the unit, leaving the unit's web view.
     */
    fun removeMetaLayout(tblClassicUnit: TBLClassicUnit) {
        val webView = tblClassicUnit.webUnit?.webView
        // Walking from the last index down keeps the indices still to visit valid after each
        // removal. For example, with children [webView, adA, adB], index 2 and then 1 are removed
        // and 0 stays. Without a web unit, webView is null and every child is removed.
        for (i in tblClassicUnit.childCount - 1 downTo 0) {
            val child = tblClassicUnit.getChildAt(i)
            if (child !== webView) {
                tblClassicUnit.removeViewAt(i)
            }
        }
    }

    /**
     * A unit that fetches while the plugin is still initializing fetches again once it finished.
     */
    fun addUnitFetchRequest(tblClassicUnit: TBLClassicUnit) {
        synchronized(pendingUnits) {
            // Once initialization has reported, nothing is queued, and a unit that is already
            // waiting is not added again.
            if (initialized == null && !pendingUnits.contains(tblClassicUnit)) {
                pendingUnits.add(tblClassicUnit)
            }
        }
    }

    fun createWrapContentLayoutParamsBasedOnParentView(parentView: ViewParent?): ViewGroup.LayoutParams? =
        invoke(createLayoutParamsMethod, parentView) as? ViewGroup.LayoutParams

    private companion object {
        const val TAG = "TBLMetaPlugin"
        const val SDK_VERSION = "4.0.41"
        const val PLUGIN_CALLBACK_CLASS = "com.cyratra.taboola_meta.TaboolaMetaPluginCallback"
        const val DEMAND_INIT_CALLBACK_CLASS = "com.cyratra.taboola_meta.TaboolaMetaDemandInitCallback"
    }
}
