/*
 * Builds the exploreMore and interstitial features from one JSON features root, picked in this
 * order: an Analyzer override, then the live configuration, then the copy saved in
 * SharedPreferences. The constructor decides when this happens: either it builds at once on the
 * constructing thread, or it registers a one-shot listener whose callbacks post the build to the
 * main handler. The feature objects are created and then dropped here, not stored. When the config
 * comes from the Analyzer, a long toast is also posted to the main thread.
 */
package com.cyratra.android.zeroimplementation

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.cyratra.android.TBLClassicPage
import com.cyratra.android.global_components.TBLOnReadyListener
import com.cyratra.android.global_components.configuration.TBLConfigManager
import com.cyratra.android.global_components.network.TBLNetworkManager
import com.cyratra.android.utils.TBLLogger
import com.cyratra.android.zeroimplementation.exploremore.TBLExploreMoreZeroImplFeature
import com.cyratra.android.zeroimplementation.interstitial.TBLInterstitialZeroImplFeature
import com.cyratra.android.zeroimplementation.tracking.TBLLifecycleObservers
import org.json.JSONObject

/**
 * Entry point for all zero implementation features.
 *
 * Feature instantiation depends on `shouldWaitForConfiguration`:
 *
 *  - `true`  (init-sync enabled): subscribes to [TBLConfigManager.subscribeToConfigurationChanges];
 *    on [TBLOnReadyListener.onReady] features are created from the config returned by
 *    [getZeroImplObjectFromProperConfig].
 *    On [TBLOnReadyListener.onError] the fetch failed and features are created only when a
 *    manual Analyzer override was provided.
 *
 *  - `false` (init-sync disabled): features are created immediately from whatever config
 *    [getZeroImplObjectFromProperConfig] returns (the config saved in SharedPreferences).
 */
class TBLZeroImplManager internal constructor(
    internal val configManager: TBLConfigManager,
    private val networkManager: TBLNetworkManager,
    private val lifecycleObservers: TBLLifecycleObservers,
    private val classicPageFactory: ClassicPageFactory,
) {
    /**
     * Lets features get a TBLClassicPage without building it themselves; features call it with
     * their config's pageUrl and pageType.
     */
    fun interface ClassicPageFactory {
        fun createPage(pageUrl: String, pageType: String): TBLClassicPage
    }

    private val configParser = TBLZeroImplConfigParser(networkManager)

    /** Main-thread handler used for feature creation and the analyzer toast. */
    internal val mainHandler = Handler(Looper.getMainLooper())

    /**
     * This runs during construction, so in the cached branch features are created on whatever
     * thread builds the manager, without going through mainHandler.
     */
    init {
        if (configManager.shouldWaitForConfiguration()) {
            TBLLogger.d(TAG, "[ZeroImpl] init-sync enabled, waiting for configuration")
            waitForConfigReady()
        } else {
            TBLLogger.d(TAG, "[ZeroImpl] init-sync disabled, reading cached config")
            createFeaturesFromConfig(shouldWaitForConfig = false)
        }
    }

    /**
     * Features are created before the toast check, and the toast is shown even when featuresRoot
     * is null, as long as the config is marked as coming from the Analyzer.
     */
    private fun createFeaturesFromConfig(shouldWaitForConfig: Boolean) {
        val featuresRoot = getZeroImplObjectFromProperConfig(shouldWaitForConfig)
        if (featuresRoot != null) {
            createFeatures(featuresRoot)
        }
        if (configManager.isZeroImplConfigFromAnalyzer()) {
            showAnalyzerToast()
        }
    }

    private fun showAnalyzerToast() {
        mainHandler.post {
            Toast.makeText(lifecycleObservers.application, ANALYZER_OVERRIDE_TOAST, Toast.LENGTH_LONG).show()
        }
    }

    private fun waitForConfigReady() {
        val listener = object : TBLOnReadyListener {
            override fun onReady() {
                // Unsubscribing first makes the listener one-shot, so a later configuration change
                // does not build a second set of features.
                configManager.unsubscribeFromConfigurationChanges(this)
                // Posting moves feature creation onto the main looper, whatever thread delivers
                // onReady.
                mainHandler.post { createFeaturesFromConfig(shouldWaitForConfig = true) }
            }

            override fun onError(error: String?) {
                configManager.unsubscribeFromConfigurationChanges(this)
                // A null or blank error falls back to the default text, so "  " is logged as
                // "Configuration failed to load".
                val message = error?.takeIf { it.isNotBlank() } ?: "Configuration failed to load"
                TBLLogger.w(TAG, "[ZeroImpl] init-sync failed: $message")
                if (configManager.getAnalyzerZeroImplOverride() != null) {
                    // The false flag never matters here, because the non-null override is returned
                    // before the flag is read; without an override nothing is created, not even
                    // from SharedPreferences.
                    mainHandler.post { createFeaturesFromConfig(shouldWaitForConfig = false) }
                }
            }
        }
        configManager.subscribeToConfigurationChanges(listener)
    }

    private fun createFeatures(featuresRoot: JSONObject) {
        // A null parse result means exploreMore is absent or invalid, and then no feature is
        // built.
        configParser.parseFromFeaturesRoot(featuresRoot, EXPLORE_MORE_KEY)?.let { config ->
            TBLExploreMoreZeroImplFeature(config, networkManager, classicPageFactory, lifecycleObservers)
        }
        configParser.parseFromFeaturesRoot(featuresRoot, INTERSTITIAL_KEY, triggersRequired = true)?.let { config ->
            if (config.triggers.isEmpty()) {
                TBLLogger.d(TAG, "[ZeroImpl] interstitial: no triggers configured, skipping")
            } else {
                TBLInterstitialZeroImplFeature(config, networkManager, classicPageFactory, lifecycleObservers)
            }
        }
    }

    /**
     * An override is returned whole, not its zeroImplFeatures child; otherwise the flag picks the
     * live or the saved root. For {"zeroImplFeatures":{"exploreMore":{}}} the result is
     * {"exploreMore":{}}; a null root, a missing key or a non-object value gives null.
     */
    fun getZeroImplObjectFromProperConfig(shouldWaitForConfig: Boolean): JSONObject? {
        val analyzerOverrideConfig = configManager.getAnalyzerZeroImplOverride()
        if (analyzerOverrideConfig != null) {
            TBLLogger.d(TAG, "[ZeroImpl] config received from analyzer app")
            return analyzerOverrideConfig
        }
        val zeroImplRoot = if (shouldWaitForConfig) configManager.getConfiguration() else configManager.getConfigFromSharedPref()
        return zeroImplRoot?.optJSONObject(ZERO_IMPL_FEATURES_KEY)
    }

    companion object {
        private const val TAG = "TBLZeroImplManager"
        const val ZERO_IMPL_FEATURES_KEY = "zeroImplFeatures"
        const val EXPLORE_MORE_KEY = "exploreMore"
        const val INTERSTITIAL_KEY = "interstitial"
        const val ANALYZER_OVERRIDE_TOAST = "SDK Config is overridden by the Monitor app"
    }
}
