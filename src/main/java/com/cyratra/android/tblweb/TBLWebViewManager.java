package com.cyratra.android.tblweb;

import android.webkit.WebView;

import com.cyratra.android.TBLPublisherInfo;
import com.cyratra.android.TBLWebView;
import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.global_components.devicesignals.TBLDeviceSignalCollector;
import com.cyratra.android.global_components.eventsmanager.TBLEventsManager;
import com.cyratra.android.global_components.monitor.TBLMonitorHelper;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.global_components.session.TBLSessionHolder;
import com.cyratra.android.listeners.TBLClassicListener;
import com.cyratra.android.plugins.TBLExternalPluginLoader;
import com.cyratra.android.tblweb.ml_events.MLEventsManager;
import com.cyratra.android.utils.TBLLogger;
import com.cyratra.androidinternal.api.TaboolaOnClickListener;
import com.cyratra.androidinternal.js.OnRenderListener;
import com.cyratra.androidinternal.js.OnResizeListener;
import com.cyratra.androidinternal.js.WebViewManager;

import org.json.JSONObject;

/**
 * The bridge between a unit's web view and the page's script: the JS interface, the bridge events
 * and the render, resize and click callbacks of WebViewManager, routed to the web unit that owns
 * the view (none for a preloaded view until a unit takes it).
 */
public class TBLWebViewManager extends WebViewManager {

    private static final String TAG = TBLWebViewManager.class.getSimpleName();
    private static final String DEVICE_SIGNALS_EVENT = "deviceSignals";
    private static final String NOTIFY_EXTERNAL_RECTS_EVENT = "notifyExternalRects";
    private static final String OUT_OF_PARENT_BOUNDS_KEY = "isOutOfParentBounds";

    private TBLWebUnit mWebUnit;
    private final TBLWebView mTBLWebView;
    private final TBLClassicListener mClassicListener;
    private final TBLConfigManager mConfigManager;
    private final MLEventsManager mMLEventsManager;
    private final TBLMonitorHelper mMonitorHelper;
    private final TBLPublisherInfo mPublisherInfo;
    private final TBLSessionHolder mSessionHolder;
    private final boolean mIsComposableUnit;
    private final TBLExternalPluginLoader mExternalPluginLoader;
    private final TBLEventsManager mEventsManager;
    private final TBLDeviceSignalCollector mDeviceSignalCollector;

    public TBLWebViewManager(TBLWebUnit webUnit,
                             TBLWebView webView,
                             TBLNetworkManager networkManager,
                             TBLClassicListener classicListener,
                             TBLAdvertisingIdInfo advertisingIdInfo,
                             TBLConfigManager configManager,
                             MLEventsManager mlEventsManager,
                             TBLMonitorHelper monitorHelper,
                             TBLPublisherInfo publisherInfo,
                             TBLSessionHolder sessionHolder,
                             boolean isComposableUnit,
                             TBLExternalPluginLoader externalPluginLoader,
                             TBLEventsManager eventsManager,
                             TBLDeviceSignalCollector deviceSignalCollector) {
        super(webView, networkManager, advertisingIdInfo);
        mTBLWebView = webView;
        mClassicListener = classicListener;
        mConfigManager = configManager;
        mMLEventsManager = mlEventsManager;
        mMonitorHelper = monitorHelper;
        mPublisherInfo = publisherInfo;
        mSessionHolder = sessionHolder;
        mIsComposableUnit = isComposableUnit;
        mExternalPluginLoader = externalPluginLoader;
        mEventsManager = eventsManager;
        mDeviceSignalCollector = deviceSignalCollector;
        setWebUnit(webUnit);
    }

    /**
     * Routes the render, resize and click callbacks of the page to the unit. A preloaded view gets
     * its unit when a unit takes it.
     */
    public void setWebUnit(TBLWebUnit webUnit) {
        mWebUnit = webUnit;
        if (webUnit == null) {
            return;
        }
        setOnRenderListener(new OnRenderListener() {
            @Override
            public void onRenderSuccessful(WebView view, String activityName, int placementsCount) {
                setDidRender(true);
                mMLEventsManager.emitEvents(TBLWebViewManager.this);
                webUnit.onRenderSuccessful(placementsCount);
            }

            @Override
            public void onRenderFailed(WebView view, String activityName, String error) {
                webUnit.onRenderFailed(error);
            }
        });
        setOnResizeListener(new OnResizeListener() {
            @Override
            public void onResize(WebView view, String activityName, int currentHeight) {
                webUnit.onResize(currentHeight);
            }

            @Override
            public void onOrientationChange(WebView view, int orientation) {
                webUnit.onResize(view.getHeight());
            }
        });
        setOnClickListener(new TaboolaOnClickListener() {
            @Override
            public boolean onItemClick(String placementName, String itemId, String clickUrl, boolean isOrganic) {
                return webUnit.onItemClick(placementName, itemId, clickUrl, isOrganic);
            }
        });
    }

    public TBLWebUnit getWebUnit() {
        return mWebUnit;
    }

    public TBLWebView getTBLWebView() {
        return mTBLWebView;
    }

    public TBLClassicListener getClassicListener() {
        return mClassicListener;
    }

    public TBLPublisherInfo getPublisherInfo() {
        return mPublisherInfo;
    }

    public TBLSessionHolder getSessionHolder() {
        return mSessionHolder;
    }

    public boolean isComposableUnit() {
        return mIsComposableUnit;
    }

    public TBLExternalPluginLoader getExternalPluginLoader() {
        return mExternalPluginLoader;
    }

    public TBLEventsManager getEventsManager() {
        return mEventsManager;
    }

    public TBLMonitorHelper getMonitorHelper() {
        return mMonitorHelper;
    }

    public TBLConfigManager getConfigManager() {
        return mConfigManager;
    }

    /**
     * Registers the JS interface, then hands the page the device signals when a collector exists.
     */
    @Override
    public void registerWebView() {
        super.registerWebView();
        if (mDeviceSignalCollector != null) {
            try {
                JSONObject signals = mDeviceSignalCollector.getSignals();
                if (signals != null) {
                    emitTaboolaBridgeEvent(DEVICE_SIGNALS_EVENT, signals.toString());
                }
            } catch (Exception e) {
                TBLLogger.e(TAG, "registerWebView | failed to read device signals: " + e.getMessage());
            }
        }
    }

    /**
     * Actions the page reports go to the listener of the unit that owns the view.
     */
    @Override
    public void reportUserAction(int eventType, String additionalParams) {
        TBLWebUnit webUnit = mWebUnit;
        if (webUnit != null) {
            webUnit.onUserAction(eventType, additionalParams);
        } else {
            super.reportUserAction(eventType, additionalParams);
        }
    }

    /**
     * A preloaded view runs the preload template; the unit that takes it sends it its placement
     * through this event.
     */
    public void emitTaboolaBridgeEventForPreloadFlow(String event, String parameters) {
        emitTaboolaBridgeEvent(event, parameters);
    }

    /**
     * A unit hosted by Compose is not moved by the views around it, so the host reports its
     * position: the visible bounds go to the page together with whether the unit lies outside its
     * parent's bounds.
     */
    public void notifyExternalRectsForComposableUnit(boolean isOutOfParentBounds) {
        if (getWebView() == null) {
            return;
        }
        try {
            JSONObject rects = new JSONObject(getVisibleBounds());
            rects.put(OUT_OF_PARENT_BOUNDS_KEY, isOutOfParentBounds);
            emitTaboolaBridgeEvent(NOTIFY_EXTERNAL_RECTS_EVENT, rects.toString());
        } catch (Exception e) {
            TBLLogger.e(TAG, "notifyExternalRectsForComposableUnit | " + e.getMessage());
        }
    }
}
