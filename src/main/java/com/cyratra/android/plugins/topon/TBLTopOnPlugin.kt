/*
 * Bridges a host plugin object, reached only through reflection, to the classic-page interstitial
 * API. Construction builds a dynamic proxy for the callback interface named by
 * PLUGIN_CALLBACK_CLASS and hands it to serviceLoadedPlugin, and later calls on that proxy are
 * dispatched by method name to the private methods here. Init, load, show and destroy work is
 * posted to the main looper. Results return through a listener that reflectively calls
 * String-parameter methods on the ad event callback given with the latest load. The current
 * callback, page, loaded flag and load generation are replaced by each load and cleared by
 * destroy, and show proceeds only after a load has reported fill.
 */
package com.cyratra.android.plugins.topon

import android.os.Handler
import android.os.Looper
import com.cyratra.android.TBLClassicPage
import com.cyratra.android.TBLPublisherInfo
import com.cyratra.android.Taboola
import com.cyratra.android.listeners.TBLClassicInterstitialListener
import com.cyratra.android.utils.TBLExceptionUtils
import com.cyratra.android.utils.TBLLogger
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

// TopOn plugin callback method names
private const val PLUGIN_CALLBACK_CLASS = "com.cyratra.taboola_topon.TaboolaTopOnPluginCallback"
/**
 * Name of the setter looked up on serviceLoadedPlugin; getMethod matches the parameter type
 * exactly, so the setter must take the PLUGIN_CALLBACK_CLASS type itself.
 */
private const val SET_TBL_TOPON_PLUGIN_CALLBACK_METHOD_NAME = "setTBLTopOnPluginCallback"
/**
 * Names matched against method.name in the proxy's InvocationHandler; any other name reaches the
 * else branch, which logs a warning and returns null.
 */
private const val ENSURE_PUBLISHER_INITIALIZED_METHOD_NAME = "ensurePublisherInitialized"
private const val LOAD_INTERSTITIAL_METHOD_NAME = "loadInterstitial"
private const val SHOW_INTERSTITIAL_METHOD_NAME = "showInterstitial"
private const val IS_INTERSTITIAL_READY_METHOD_NAME = "isInterstitialReady"
private const val DESTROY_INTERSTITIAL_METHOD_NAME = "destroyInterstitial"
private const val SEND_LOG_METHOD_NAME = "sendLog"
private const val GET_SDK_VERSION_METHOD_NAME = "getSdkVersion"

// Interstitial callback method names
private const val ON_INTERSTITIAL_LOADED_METHOD_NAME = "onInterstitialLoaded"
/**
 * Looked up by invokeCallback with one String parameter per argument passed, so
 * onInterstitialLoaded is resolved with no parameters and onInterstitialLoadFailed with two.
 */
private const val ON_INTERSTITIAL_LOAD_FAILED_METHOD_NAME = "onInterstitialLoadFailed"
private const val ON_INTERSTITIAL_CLICKED_METHOD_NAME = "onInterstitialClicked"
private const val ON_INTERSTITIAL_SHOWN_METHOD_NAME = "onInterstitialShown"
private const val ON_INTERSTITIAL_CLOSED_METHOD_NAME = "onInterstitialClosed"

// Error codes
private const val ERROR_INIT = "INIT_ERROR"
/**
 * Used only when the listener reports a load failure from the SDK.
 */
private const val ERROR_LOAD_FAILED = "LOAD_FAILED"

/**
 * Main plugin class for bridging Taboola SDK with TopOn mediation.
 *
 * This plugin acts as a proxy between TopOn's native adapter and Taboola's classic page API.
 * It handles:
 * - Interstitial ad loading
 * - Event forwarding from Taboola SDK to TopOn adapter
 * - Lifecycle management
 *
 * @param serviceLoadedPlugin The plugin instance loaded by TopOn SDK that receives the plugin callback
 */
class TBLTopOnPlugin(serviceLoadedPlugin: Any) {

    /**
     * TAG also serves as the default tag for sendLog when the caller passes none.
     */
    companion object {
        @JvmStatic
        val TAG: String = TBLTopOnPlugin::class.java.simpleName
    }

    /**
     * Every post runs on the main thread in post order, so init, load, show and destroy requests
     * execute one at a time in the order they arrived.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // Ad event callback of the current load request
    @Volatile
    private var currentAdEventCallback: Any? = null

    // State tracking
    @Volatile
    private var taboolaPage: TBLClassicPage? = null

    /**
     * Set true only by the loaded event of the current load generation, and cleared on load start,
     * load failure, presentation and destroy; isInterstitialReady reads it without posting to
     * main, which is why it is volatile.
     */
    @Volatile
    private var isAdLoaded: Boolean = false

    // Incremented per load request so listeners of earlier pages can tell they are outdated.
    private var loadGeneration: Int = 0


    /**
     * Injection failures are rethrown, so construction throws rather than producing a plugin whose
     * callback was never installed.
     */
    init {
        injectPluginCallback(serviceLoadedPlugin)
    }

    /**
     * Injects the plugin callback into the serviceLoadedPlugin using reflection.
     */
    private fun injectPluginCallback(serviceLoadedPlugin: Any) {
        // Resolved at runtime; if the interface class is absent, ClassNotFoundException is logged
        // and rethrown below.
        try {
            val pluginCallbackClass = Class.forName(PLUGIN_CALLBACK_CLASS)

            // The proxy's methods all run through the handler below, on whatever thread the host
            // calls them.
            val callback = Proxy.newProxyInstance(
                pluginCallbackClass.classLoader,
                arrayOf(pluginCallbackClass),
                InvocationHandler { _, method, args ->
                    when (method.name) {
                        // Arguments are positional; a missing or non-String argument becomes an
                        // empty string through getStringFromArguments.
                        ENSURE_PUBLISHER_INITIALIZED_METHOD_NAME -> {
                            ensurePublisherInitialized(
                                args.getStringFromArguments(0),
                                args.getStringFromArguments(1)
                            )
                            null
                        }
                        LOAD_INTERSTITIAL_METHOD_NAME -> {
                            // Index 6 is the ad event callback, passed through untyped; a null one
                            // is rejected inside loadInterstitial.
                            loadInterstitial(
                                args.getStringFromArguments(0),
                                args.getStringFromArguments(1),
                                args.getStringFromArguments(2),
                                args.getStringFromArguments(3),
                                args.getStringFromArguments(4),
                                args.getStringFromArguments(5),
                                args?.getOrNull(6)
                            )
                            null
                        }
                        SHOW_INTERSTITIAL_METHOD_NAME -> {
                            showInterstitial()
                            null
                        }
                        // The only branch that returns a value; the Boolean is boxed for the
                        // proxy's return.
                        IS_INTERSTITIAL_READY_METHOD_NAME -> {
                            isInterstitialReady()
                        }
                        DESTROY_INTERSTITIAL_METHOD_NAME -> {
                            destroyInterstitial()
                            null
                        }
                        // Answered from a fixed literal without querying the SDK.
                        GET_SDK_VERSION_METHOD_NAME -> {
                            "4.0.41"
                        }
                        SEND_LOG_METHOD_NAME -> {
                            // Tag falls back to TAG and level to "VERBOSE"; a null, non-String or
                            // blank message drops the call.
                            val tag = args.getStringFromArguments(0, TAG)
                            val level = args.getStringFromArguments(1, "VERBOSE")
                            val message = args?.getOrNull(2) as? String

                            if (message.isNullOrBlank()) return@InvocationHandler null

                            // Matching is case-sensitive, so "info" or any unknown level logs at
                            // verbose.
                            when (level) {
                                "INFO" -> TBLLogger.i(tag, message)
                                "WARN" -> TBLLogger.w(tag, message)
                                "DEBUG" -> TBLLogger.d(tag, message)
                                "ERROR" -> TBLLogger.e(tag, message)
                                else -> TBLLogger.v(tag, message)
                            }
                            null
                        }
                        else -> {
                            TBLLogger.w(TAG, "Unhandled TaboolaTopOnPluginCallback method: ${method.name}")
                            null
                        }
                    }
                }
            )

            // getMethod finds only public methods, including inherited ones, whose single
            // parameter is exactly pluginCallbackClass.
            serviceLoadedPlugin.javaClass
                .getMethod(SET_TBL_TOPON_PLUGIN_CALLBACK_METHOD_NAME, pluginCallbackClass)
                .invoke(serviceLoadedPlugin, callback)

            TBLLogger.d(TAG, "TopOn plugin callback injected successfully")
        } catch (e: Exception) {
            TBLLogger.e(TAG, "Failed to inject TopOn plugin callback: ${TBLExceptionUtils.getErrorMessage(e)}")
            // Rethrowing makes the constructor fail with the original exception.
            throw e
        }
    }

    /**
     * For example, a null array or an Integer at the index both yield the fallback.
     */
    private fun Array<out Any?>?.getStringFromArguments(index: Int, fallback: String = "") =
        this?.getOrNull(index) as? String ?: fallback

    /**
     * Ensures the Taboola singleton has a registered publisher, auto-initialising
     * from the dashboard-provided publisher id if needed.
     *
     * If a publisher is already registered, it is kept; a mismatched dashboard id
     * only logs a warning.
     */
    private fun ensurePublisherInitialized(publisherId: String, apiKey: String) {
        // Runs later on the main thread; the caller returns at once and no outcome is reported
        // back.
        mainHandler.post {
            try {
                val tblImpl = Taboola.getTBLImpl()
                if (tblImpl == null) {
                    TBLLogger.e(TAG, "Cannot initialize publisher - Taboola SDK core not available")
                    return@post
                }

                val existing = tblImpl.publisherInfo
                // Only when no publisher is registered does the dashboard id initialise the SDK.
                if (existing == null) {
                    TBLLogger.d(TAG, "No Taboola publisher registered; initializing with publisher=$publisherId")
                    val info = TBLPublisherInfo(publisherId)
                    // An empty apiKey leaves TBLPublisherInfo's own apiKey untouched.
                    if (apiKey.isNotEmpty()) {
                        info.apiKey = apiKey
                    }
                    Taboola.init(info)
                    return@post
                }

                // For example, with "a" registered and "b" passed, the warning is logged and "a"
                // stays in use.
                if (existing.publisherName != publisherId) {
                    TBLLogger.w(
                        TAG,
                        "Taboola already initialized with publisher '${existing.publisherName}'; " +
                            "keeping it and ignoring TopOn dashboard publisher '$publisherId'. " +
                            "Check the dashboard config if this is unintended."
                    )
                    return@post
                }

                TBLLogger.d(TAG, "Taboola publisher '$publisherId' already registered; skipping self-init")
            } catch (e: Exception) {
                TBLLogger.e(TAG, "Error initializing Taboola publisher: ${TBLExceptionUtils.getErrorMessage(e)}")
            }
        }
    }

    private fun loadInterstitial(
        publisherId: String,
        placement: String,
        mode: String,
        pageUrl: String,
        pageType: String,
        customSegment: String,
        adEventCallback: Any?
    ) {
        // Rejected synchronously with no failure callback, since there is no callback to report
        // to.
        if (adEventCallback == null) {
            TBLLogger.e(TAG, "loadInterstitial called without a callback, ignoring request")
            return
        }

        // Ensure loading runs on main thread
        mainHandler.post {
            performInterstitialLoad(publisherId, placement, mode, pageUrl, pageType, customSegment, adEventCallback)
        }
    }

    private fun performInterstitialLoad(
        publisherId: String,
        placement: String,
        mode: String,
        pageUrl: String,
        pageType: String,
        customSegment: String,
        adEventCallback: Any?
    ) {
        TBLLogger.d(
            TAG,
            "Loading interstitial: publisher=$publisherId, placement=$placement, mode=$mode, " +
                "url=$pageUrl, pageType=$pageType, customSegment=$customSegment"
        )

        // Any exception here is reported to the newly set callback as an INIT_ERROR load failure.
        try {
            // Reset state and swap in the callback for this load request
            currentAdEventCallback = adEventCallback
            isAdLoaded = false
            // Incremented before createInterstitialListener captures it: the first load's listener
            // holds 1, the second's 2, so a late event from the first sees 1 != 2 and is dropped.
            loadGeneration++

            val page = Taboola.getClassicPage(pageUrl, pageType)
            // The previous taboolaPage stays assigned, but isAdLoaded is already false, so show
            // and isInterstitialReady still refuse.
            if (page == null) {
                // Fail immediately, don't assign to taboolaPage
                invokeCallback(ON_INTERSTITIAL_LOAD_FAILED_METHOD_NAME, ERROR_INIT, "getClassicPage returned null")
                return
            }
            taboolaPage = page

            // The listener is attached before loadInterstitial so every event from this load
            // reaches it.
            page.initInterstitial(placement, mode, customSegment, createInterstitialListener())

            page.loadInterstitial()

        } catch (e: Exception) {
            TBLLogger.e(TAG, "Error loading interstitial: ${TBLExceptionUtils.getErrorMessage(e)}")
            // A null exception message is reported as "Initialization failed".
            invokeCallback(ON_INTERSTITIAL_LOAD_FAILED_METHOD_NAME, ERROR_INIT, e.message ?: "Initialization failed")
        }
    }

    /**
     * Creates the interstitial listener and bridges Taboola SDK events back to the
     * TopOn adapter via [invokeCallback].
     *
     * `onInterstitialLoaded` / `interstitialDidFailToLoadAdWithError` map to the
     * adapter's `onInterstitialLoaded` / `onInterstitialLoadFailed`, reported once per listener.
     * Post-load lifecycle events (present, dismiss, click) drive their own callbacks
     * and are not treated as load failures.
     */
    private fun createInterstitialListener(): TBLClassicInterstitialListener {
        // Dedupes the same-load case (success + error both firing).
        var loadResultReported = false
        // Captured per listener, so each listener compares against the generation current when it
        // was created.
        val generation = loadGeneration
        return object : TBLClassicInterstitialListener() {
            /**
             * If fill and failure both fire, whichever arrives first is forwarded and the other is
             * logged and ignored.
             */
            override fun onInterstitialLoaded() {
                if (generation != loadGeneration) {
                    TBLLogger.d(TAG, "onInterstitialLoaded from an earlier load ignored")
                    return
                }
                if (loadResultReported) {
                    TBLLogger.d(TAG, "Duplicate onInterstitialLoaded ignored")
                    return
                }
                loadResultReported = true
                isAdLoaded = true
                TBLLogger.d(TAG, "onInterstitialLoaded — Taboola SDK reported fill; forwarding to adapter")
                invokeCallback(ON_INTERSTITIAL_LOADED_METHOD_NAME)
            }

            /**
             * A failure after a reported fill only logs, so the adapter never receives both
             * results for one load.
             */
            override fun interstitialDidFailToLoadAdWithError(error: String?) {
                if (generation != loadGeneration) {
                    TBLLogger.w(TAG, "Load error from an earlier load ignored: $error")
                    return
                }
                if (loadResultReported) {
                    TBLLogger.w(TAG, "Post-load error ignored (load already reported): $error")
                    return
                }
                loadResultReported = true
                isAdLoaded = false
                TBLLogger.w(TAG, "interstitialDidFailToLoadAdWithError — Taboola SDK reported failure; forwarding to adapter: $error")
                invokeCallback(ON_INTERSTITIAL_LOAD_FAILED_METHOD_NAME, ERROR_LOAD_FAILED, error ?: "Unknown error")
            }

            /**
             * Clearing the flag means a second show is refused until another load reports fill;
             * presentation, dismiss and click skip the generation check.
             */
            override fun onInterstitialPresented() {
                isAdLoaded = false
                TBLLogger.d(TAG, "onInterstitialPresented — Taboola SDK reported impression; forwarding to adapter")
                invokeCallback(ON_INTERSTITIAL_SHOWN_METHOD_NAME)
            }

            override fun onInterstitialDismissed() {
                TBLLogger.d(TAG, "onInterstitialDismissed — Taboola SDK reported dismiss; forwarding to adapter")
                invokeCallback(ON_INTERSTITIAL_CLOSED_METHOD_NAME)
            }

            override fun onInterstitialClicked() {
                TBLLogger.d(TAG, "onInterstitialClicked — Taboola SDK reported click; forwarding to adapter")
                invokeCallback(ON_INTERSTITIAL_CLICKED_METHOD_NAME)
            }
        }
    }

    /**
     * The loaded check runs when the post executes, not when show is requested.
     */
    private fun showInterstitial() {
        // Ensure show runs on main thread
        mainHandler.post {
            if (!isAdLoaded) {
                TBLLogger.w(TAG, "Cannot show interstitial - ad not loaded")
                return@post
            }

            taboolaPage?.let { page ->
                try {
                    TBLLogger.d(TAG, "Showing interstitial")
                    page.showInterstitial()
                } catch (e: Exception) {
                    TBLLogger.e(TAG, "Error showing interstitial: ${TBLExceptionUtils.getErrorMessage(e)}")
                }
                // Returning Unit keeps the let result non-null, so the elvis branch logs only when
                // taboolaPage is null.
                Unit
            } ?: TBLLogger.e(TAG, "Cannot show interstitial - page not initialized")
        }
    }

    /**
     * Reflectively invokes a method with String parameters on the current ad event callback.
     */
    private fun invokeCallback(methodName: String, vararg args: String) {
        // Read once into a local so a destroy clearing the field cannot null it between the check
        // and the invoke.
        val callback = currentAdEventCallback
        if (callback == null) {
            TBLLogger.w(TAG, "Callback is null, cannot invoke $methodName")
            return
        }

        try {
            // Builds one String class per argument: two arguments look up (String, String), so the
            // callback method must be public with exactly that signature.
            val method = callback.javaClass.getMethod(methodName, *Array(args.size) { String::class.java })
            method.isAccessible = true
            method.invoke(callback, *args)
        } catch (e: Exception) {
            TBLLogger.e(TAG, "Error invoking callback $methodName: ${TBLExceptionUtils.getErrorMessage(e)}")
        }
    }

    /**
     * Returns true if the ad is loaded and ready to be shown.
     */
    private fun isInterstitialReady(): Boolean {
        // For example, after destroy both checks fail, and before any loaded event isAdLoaded
        // alone makes this false.
        return isAdLoaded && taboolaPage != null
    }

    private fun destroyInterstitial() {
        mainHandler.post {
            TBLLogger.d(TAG, "Destroying interstitial")
            // The widgets are cleared before the reference is dropped; clearing the callback makes
            // later listener events log a warning in invokeCallback instead of reaching the
            // adapter.
            taboolaPage?.clearAllWidgets()
            taboolaPage = null
            currentAdEventCallback = null
            isAdLoaded = false
        }
    }
}
