/*
 * Keeps a pool of hidden, preloaded web views, so a unit can take one that has already loaded its
 * template page instead of loading on demand. Preloading starts only once the configuration has
 * reported ready and a non-empty publisher name has been set, in either order. Each creation is
 * posted to the main looper: the view loads the template URL with the publisher and is stored
 * under its hashCode. Load callbacks then mark the entry finished or failed. Serving a view queues
 * a replacement, and when failures reach the configured amount the pool is emptied and a report is
 * sent.
 */
package com.cyratra.android.tblweb;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.VisibleForTesting;
import androidx.appcompat.R;

import com.cyratra.android.TBLPreloadedWebViewCallbacks;
import com.cyratra.android.TBLWebView;
import com.cyratra.android.global_components.TBLOnReadyListener;
import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.global_components.devicesignals.TBLDeviceSignalCollector;
import com.cyratra.android.global_components.eventsmanager.TBLEventsManager;
import com.cyratra.android.global_components.monitor.TBLMonitorHelper;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.global_components.network.requests.kusto.TBLGlobalMessageKustoReport;
import com.cyratra.android.global_components.session.TBLSessionHolder;
import com.cyratra.android.plugins.TBLExternalPluginLoader;
import com.cyratra.android.tblweb.ml_events.MLEventsManager;
import com.cyratra.android.utils.TBLLogger;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class TBLWebViewPreloader implements TBLOnReadyListener, TBLPreloadedWebViewCallbacks {

    /**
     * The base URL ends with "?", so getTemplateUrl appends "publisher=" and the name directly as
     * the query string.
     */
    private static final String PRELOAD_TEMPLATE_URL = "https://cdn.cyratra.com/shared/preload_template.html?";
    public static final int DEFAULT_AMOUNT_OF_PRELOADED_WEBVIEWS = 1;
    public static final String CONFIGURATION_KEY_FOR_AMOUNT_OF_PRELOADED_WEBVIEWS = "numberOfPreloadedWebViews";
    private static final String TAG = TBLWebViewPreloader.class.getSimpleName();
    private static final String PUBLISHER_KEY = "publisher=";
    private static final String MOBILE_LOADER_PUSH_PLACEMENT_PARAMETERS_MESSAGE = "preloadWebViewFlow";
    private static final String PAGE_TYPE_KEY = "pageType";
    private static final String PAGE_ID_KEY = "pageId";
    private static final String PAGE_URL_KEY = "pageUrl";
    private static final String MODE_KEY = "mode";
    private static final String CONTAINER_KEY = "container";
    private static final String PLACEMENT_KEY = "placement";
    private static final String TARGET_TYPE_KEY = "targetType";

    /**
     * Keyed by the web view's hashCode, the same key the load callbacks look up with
     * webView.hashCode(). A concurrent map lets entries be put, read and cleared without external
     * locking.
     */
    private final ConcurrentHashMap<Integer, TBLPreloadedWebView> preloadedWebViewPool = new ConcurrentHashMap<>();
    /**
     * This is the target pool size, replaced by the configuration value in onReady. It is also the
     * failure threshold at which the pool is cleared.
     */
    private int amountOfPreloadedWebViews = DEFAULT_AMOUNT_OF_PRELOADED_WEBVIEWS;
    /**
     * Counts failures since the last reset. It is reset to 0 only when it reaches
     * amountOfPreloadedWebViews, and successes never lower it.
     */
    private int amountOfFailedPreloadedWebViews = 0;
    private String publisherName;
    /**
     * Set only in onReady. After onError it stays false, so preloadWebViews keeps returning early.
     */
    private boolean wasConfigurationInitialized = false;

    private final Context applicationContext;
    private final TBLConfigManager configManager;
    private final TBLNetworkManager networkManager;
    private final TBLAdvertisingIdInfo advertisingIdInfo;
    private final TBLMonitorHelper monitorHelper;
    private final TBLSessionHolder sessionHolder;
    private final TBLDeviceSignalCollector deviceSignalCollector;
    private TBLExternalPluginLoader mTBLExternalPluginLoader;
    private final TBLEventsManager eventsManager;
    private final TBLMobileLoaderJsManager mMobileLoaderJsManager;

    public TBLWebViewPreloader(Context applicationContext,
                               TBLMonitorHelper tblMonitorHelper,
                               TBLAdvertisingIdInfo advertisingIdInfo,
                               TBLConfigManager configManager,
                               TBLSessionHolder sessionHolder,
                               TBLNetworkManager networkManager,
                               TBLExternalPluginLoader externalPluginLoader,
                               TBLEventsManager tblEventsManager,
                               TBLMobileLoaderJsManager mobileLoaderJsManager,
                               TBLDeviceSignalCollector deviceSignalCollector) {
        this.applicationContext = applicationContext;
        this.monitorHelper = tblMonitorHelper;
        this.advertisingIdInfo = advertisingIdInfo;
        this.configManager = configManager;
        this.sessionHolder = sessionHolder;
        this.networkManager = networkManager;
        this.deviceSignalCollector = deviceSignalCollector;
        mTBLExternalPluginLoader = externalPluginLoader;
        this.eventsManager = tblEventsManager;
        mMobileLoaderJsManager = mobileLoaderJsManager;
        // onReady and onError both unsubscribe, so only the first configuration result is acted
        // on.
        this.configManager.subscribeToConfigurationChanges(this);
    }

    /**
     * If the configuration is not ready yet, preloadWebViews returns early and onReady performs
     * the preload later.
     */
    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
        preloadWebViews();
    }

    /**
     * Called from both setPublisherName and onReady, so whichever runs second actually fills the
     * pool. A pool at or above the target is cleared first; a smaller pool is kept and a full
     * batch is added. For example, with a target of 2, a pool of 2 is emptied and 2 creations are
     * posted, while a pool of 1 keeps its entry and gets 2 more.
     */
    void preloadWebViews() {
        if (!wasConfigurationInitialized || TextUtils.isEmpty(publisherName)) {
            TBLLogger.d(TAG, "Unable to preload webviews because either: " +
                    "configured initialized -> " + wasConfigurationInitialized +
                    " publisher name is empty -> " + TextUtils.isEmpty(publisherName));
            return;
        }

        // Clearing only drops the map entries; the web views themselves are not destroyed here.
        if (preloadedWebViewPool.size() >= amountOfPreloadedWebViews) {
            preloadedWebViewPool.clear();
        }
        // Each creation is posted separately, so the pool fills asynchronously and may still be
        // empty when this returns.
        for (int i = 0; i < amountOfPreloadedWebViews; i++) {
            enqueuePreloadedWebViewCreationOnMainThread(publisherName);
        }
    }

    /**
     * Returns the first servable view, or null so the caller loads on demand. Only on success is a
     * replacement creation queued.
     */
    public TBLWebView getPreloadedWebView() {
        TBLPreloadedWebView preloaded = findServableWebView();
        if (preloaded == null) {
            TBLLogger.d(TAG, "No servable preloaded webview, unit will load on demand. pooled=" + preloadedWebViewPool.size());
            return null;
        }
        enqueuePreloadedWebViewCreationOnMainThread(publisherName);
        return preloaded.getPreloadedWebView();
    }

    /**
     * ConcurrentHashMap iteration order is unspecified, so when several entries are servable,
     * which one is returned is not defined.
     */
    private TBLPreloadedWebView findServableWebView() {
        for (TBLPreloadedWebView preloadedWebView : preloadedWebViewPool.values()) {
            if (isServable(preloadedWebView)) {
                return preloadedWebView;
            }
        }
        return null;
    }

    /**
     * Requires finished to be true and failed to be false. A view still loading is skipped, as is
     * a view marked both finished and failed.
     */
    private boolean isServable(TBLPreloadedWebView preloadedWebView) {
        return preloadedWebView != null
                && preloadedWebView.getDidFinishLoadingResources()
                && !preloadedWebView.getDidWebViewFailToLoadResources();
    }

    private void enqueuePreloadedWebViewCreationOnMainThread(String publisherName) {
        // Android web views must be created and used on the UI thread, so creation is posted to
        // the main looper.
        Handler preloadHandler = new Handler(Looper.getMainLooper());
        preloadHandler.post(() -> {
            TBLPreloadedWebView preloadedWebView = createPreloadedWebView(publisherName);
            // Null means createPreloadedWebView caught an error and already logged and reported
            // it; nothing is pooled.
            if (preloadedWebView == null) {
                return;
            }
            // The load callbacks can find this entry only after this put has run.
            preloadedWebViewPool.put(preloadedWebView.getPreloadedWebView().hashCode(), preloadedWebView);
        });
    }

    @VisibleForTesting
    TBLPreloadedWebView createPreloadedWebView(String publisherName) {
        try {
            // Wraps the application context in the AppCompat DayNight theme before the view is
            // constructed with it.
            Context liveContext = new ContextThemeWrapper(applicationContext, R.style.Theme_AppCompat_DayNight);
            TBLWebView webView = instantiatePreloadedWebView(liveContext);
            mTBLExternalPluginLoader.addAdXRelatedConfigurationsToWebView(webView, true);

            // Start hidden so the preloaded web view is not rendered to the screen.
            webView.setVisibility(View.INVISIBLE);

            // The manager is built and registered before the template URL is loaded.
            TBLWebViewManager webViewManager = createPreloadedWebViewManager(webView);
            webViewManager.registerWebView();
            webView.loadUrl(getTemplateUrl(publisherName));
            return new TBLPreloadedWebView(webView, webViewManager);
        } catch (Throwable t) {
            TBLLogger.e(TAG, "Failed to create preloaded WebView", t);
            networkManager.getKustoHandler().sendEventToKusto(
                    new TBLGlobalMessageKustoReport(TAG + " failed to create preloaded webview: " + t.getClass().getSimpleName()),
                    null);
            return null;
        }
    }

    @VisibleForTesting
    TBLWebView instantiatePreloadedWebView(Context liveContext) {
        return new TBLWebView(liveContext, this, mMobileLoaderJsManager);
    }

    /**
     * Several collaborators are passed as null, the flag is false, and each view gets its own
     * MLEventsManager.
     */
    private TBLWebViewManager createPreloadedWebViewManager(TBLWebView webView) {
        return new TBLWebViewManager(null,
                webView,
                networkManager,
                null,
                advertisingIdInfo,
                configManager,
                new MLEventsManager("sendABTestEvents"),
                monitorHelper,
                null,
                sessionHolder,
                false,
                mTBLExternalPluginLoader,
                eventsManager,
                deviceSignalCollector);
    }

    /**
     * For the publisher "news" this gives the base URL followed by "publisher=news".
     */
    private String getTemplateUrl(String publisherName) {
        return PRELOAD_TEMPLATE_URL + PUBLISHER_KEY + publisherName;
    }

    @VisibleForTesting
    TBLWebViewManager getTBLWebViewManager(int hashcode) {
        // Returns null when no entry exists for the hashcode.
        if (preloadedWebViewPool.containsKey(hashcode)) {
            TBLPreloadedWebView preloadedWebView = preloadedWebViewPool.get(hashcode);
            if (preloadedWebView != null) {
                return preloadedWebView.getWebViewManager();
            }
        }
        return null;
    }

    @VisibleForTesting
    void removePreloadedWebView(int hashcode) {
        preloadedWebViewPool.remove(hashcode);
    }

    /**
     * Packs the placement parameters into one JSON string and emits it through the given manager
     * under the preload-flow message name. A null manager means nothing is sent.
     */
    public void sendPushCommandsToPreloadedWebView(TBLWebViewManager webViewManager,
                                                   String pageType,
                                                   String pageId,
                                                   String pageUrl,
                                                   String mode,
                                                   String placement,
                                                   String targetType,
                                                   String container,
                                                   String cseg,
                                                   HashMap<String,String> thirdPartyDemandDebugParameters) {
        if ( webViewManager != null ) {

            JSONObject jsonObject = new JSONObject();
            try {
                // On Android, org.json put with a null value removes the key, so null page fields
                // are simply left out of the message.
                jsonObject.put(PAGE_TYPE_KEY, pageType);
                jsonObject.put(PAGE_ID_KEY, pageId);
                jsonObject.put(PAGE_URL_KEY, pageUrl);
                jsonObject.put(MODE_KEY, mode);
                jsonObject.put(CONTAINER_KEY, container);
                jsonObject.put(PLACEMENT_KEY, placement);
                jsonObject.put(TARGET_TYPE_KEY, targetType);
                if(cseg != null)
                    jsonObject.put("cseg", cseg);
                // The map must be non-null; a null map throws here, the catch below logs it, and
                // no event is sent. An empty map adds nothing.
                if(!thirdPartyDemandDebugParameters.isEmpty()){
                    jsonObject.put("thirdPartyDemandDebugParameters", new JSONObject(thirdPartyDemandDebugParameters));
                }

                webViewManager.emitTaboolaBridgeEventForPreloadFlow(MOBILE_LOADER_PUSH_PLACEMENT_PARAMETERS_MESSAGE, jsonObject.toString());
            } catch (Exception e) {
                TBLLogger.e(TAG, "Error creating placementProperties JSON object", e);
                return;
            }

        }
    }

    @Override
    public void onReady() {
        wasConfigurationInitialized = true;
        // A configured value of 0 means preloadWebViews creates nothing, and every failure
        // callback then meets the clearing threshold.
        amountOfPreloadedWebViews = configManager.getConfigValue(CONFIGURATION_KEY_FOR_AMOUNT_OF_PRELOADED_WEBVIEWS, DEFAULT_AMOUNT_OF_PRELOADED_WEBVIEWS);
        preloadWebViews();
        configManager.unsubscribeFromConfigurationChanges(this);
    }

    @Override
    public void onError(String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage)) {
            TBLLogger.d(TAG, "There was an error getting the configuration " + errorMessage);
        }
        configManager.unsubscribeFromConfigurationChanges(this);
    }

    @Override
    public void preloadedWebViewDidFinishLoadingResources(WebView webView) {
        TBLPreloadedWebView preloaded = preloadedWebViewPool.get(webView.hashCode());
        if (preloaded == null) {
            return;
        }
        preloaded.setDidFinishLoadingResources(true);
        TBLLogger.d(TAG, "Preloaded webview finished loading, now servable. pooled=" + preloadedWebViewPool.size());
    }

    @Override
    public void preloadedWebViewFailedToLoadResources(WebView webView) {
        TBLPreloadedWebView preloaded = preloadedWebViewPool.get(webView.hashCode());
        if (preloaded != null) {
            preloaded.setDidWebViewFailToLoadResources(true);
            amountOfFailedPreloadedWebViews += 1;
            TBLLogger.d(TAG, "Preloaded webview failed to load its resources, it will not be served. failed=" + amountOfFailedPreloadedWebViews + " of " + amountOfPreloadedWebViews);
        }

        if (amountOfFailedPreloadedWebViews >= amountOfPreloadedWebViews) {
            // This also drops entries that loaded successfully, and no new creations are queued
            // here.
            preloadedWebViewPool.clear();
            amountOfFailedPreloadedWebViews = 0;
            networkManager.getKustoHandler().sendEventToKusto(
                    new TBLGlobalMessageKustoReport(TAG + " all preloaded webviews failed to load"),
                    null);
        }
    }
}
