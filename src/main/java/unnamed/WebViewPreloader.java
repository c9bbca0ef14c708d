/*
 * Schedules web view preloading once remote configuration has loaded and a publisher name is set.
 * The constructor registers this object as a configuration listener. onConfigLoaded reads
 * numberOfPreloadedWebViews, calls preloadWebViews and unregisters. onError only logs and
 * unregisters. preloadWebViews posts one task per preload to the main looper, and each task
 * carries the publisher name. emitPreloadEvent is a static helper that packs page and placement
 * details into JSON for a bridge event.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.tblweb.TBLWebViewManager;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class WebViewPreloader implements ConfigListener, PreloadTarget {
    public String publisherName;
    /**
     * Defaults to 1 until configuration supplies a count.
     */
    public int numberOfPreloads = 1;
    public int attemptCount = 0;
    /**
     * preloadWebViews clears this map once it holds at least numberOfPreloads entries.
     */
    public final ConcurrentHashMap webViews = new ConcurrentHashMap();
    public boolean isConfigured = false;
    public final Context context;
    public final MonitorConnector preloadTracker;
    public final AdvertisingIdHelper placementConfig;
    public final ConfigManager configManager;
    public final PreloadEventListener eventListener;
    public final TBLNetworkManager networkManager;
    public final RequestBuilder requestBuilder;
    public final WebViewLoader webViewLoader;
    public final MobileLoaderJsManager viewLoader;
    public final DeviceSignalCollector errorReporter;

    public WebViewPreloader(Context context, MonitorConnector preloadTracker, AdvertisingIdHelper placementConfig, ConfigManager configManager, PreloadEventListener eventListener, TBLNetworkManager networkManager, RequestBuilder requestBuilder, WebViewLoader webViewLoader, MobileLoaderJsManager viewLoader, DeviceSignalCollector errorReporter) {
        this.context = context;
        this.preloadTracker = preloadTracker;
        this.placementConfig = placementConfig;
        this.configManager = configManager;
        this.eventListener = eventListener;
        this.networkManager = networkManager;
        this.requestBuilder = requestBuilder;
        this.webViewLoader = webViewLoader;
        this.viewLoader = viewLoader;
        this.errorReporter = errorReporter;
        // This registration leads to onConfigLoaded or onError. Both unregister, so each preloader
        // reacts to only one configuration outcome.
        configManager.addListener(this);
    }

    public static void emitPreloadEvent(TBLWebViewManager manager, String pageType, String pageId, String pageUrl, String mode, String placement, String targetType, String container, String cseg, HashMap map) {
        // Without a manager there is nowhere to emit, so the call does nothing.
        if (manager == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("pageType", pageType);
            json.put("pageId", pageId);
            json.put("pageUrl", pageUrl);
            json.put("mode", mode);
            json.put("container", container);
            json.put("placement", placement);
            json.put("targetType", targetType);
            // cseg is optional and is left out when null. map must not be null, since isEmpty is
            // called on it, and its debug parameters are added only when it has entries.
            if (cseg != null) {
                json.put("cseg", cseg);
            }
            if (!map.isEmpty()) {
                json.put("thirdPartyDemandDebugParameters", new JSONObject(map));
            }
            manager.emitTaboolaBridgeEventForPreloadFlow("preloadWebViewFlow", json.toString());
        } catch (Exception e) {
            Logger3.error("hse", "Error creating placementProperties JSON object", e);
        }
    }

    public final void preloadWebViews() {
        if (this.isConfigured && !TextUtils.isEmpty(this.publisherName)) {
            ConcurrentHashMap concurrentHashMap = this.webViews;
            // A full map is cleared so a new round starts fresh. For example, with 2 preloads and
            // 2 entries, both entries are dropped before two new tasks are posted.
            if (concurrentHashMap.size() >= this.numberOfPreloads) {
                concurrentHashMap.clear();
            }
            for (int i = 0; i < this.numberOfPreloads; i++) {
                // The name is read on each pass and handed to the task, so a task queued now uses
                // the value current at posting time.
                String name = this.publisherName;
                new Handler(Looper.getMainLooper()).post(new DispatchRunnable6(19, this, name));
            }
            return;
        }
        // Reached when configuration has not loaded or no publisher name is set. No tasks are
        // posted.
        Logger3.warn("hse", "Unable to preload webviews because either: configured initialized -> " + this.isConfigured + " publisher name is empty -> " + TextUtils.isEmpty(this.publisherName));
    }

    @Override
    public final void onConfigLoaded() {
        this.isConfigured = true;
        ConfigManager configManager = this.configManager;
        // 1 is the fallback passed in case the configuration lacks the key.
        this.numberOfPreloads = configManager.getInt("numberOfPreloadedWebViews", 1);
        preloadWebViews();
        // Unregistering after the first load keeps later configuration callbacks from starting
        // another round.
        configManager.removeListener(this);
    }

    @Override
    public final void onError(String message) {
        if (!TextUtils.isEmpty(message)) {
            Logger3.warn("hse", "There was an error getting the configuration " + message);
        }
        // Even after an error, the listener is removed, so a later successful load does not reach
        // this object.
        this.configManager.removeListener(this);
    }
}
