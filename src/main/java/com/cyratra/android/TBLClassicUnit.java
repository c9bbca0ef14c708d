/*
 * A FrameLayout that shows one placement through a web unit, which it creates on the first fetch
 * and holds as its only child. Its owner copies the placement, mode, page and view id settings
 * onto it and merges extra properties into it. fetchContent then queues the unit on the shared
 * fetch manager, which calls startFetch when its turn comes. Load results arrive through
 * dispatchLoadSuccessful and dispatchLoadFailed, which notify the listener and release the fetch
 * manager for the next unit. clear drops the web view, and a later fetch rebuilds it.
 */
package com.cyratra.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.global_components.devicesignals.TBLDeviceSignalCollector;
import com.cyratra.android.global_components.eventsmanager.TBLEventsManager;
import com.cyratra.android.global_components.monitor.TBLMonitorHelper;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.global_components.network.requests.kusto.TBLGlobalMessageKustoReport;
import com.cyratra.android.global_components.session.TBLSessionHolder;
import com.cyratra.android.listeners.TBLClassicListener;
import com.cyratra.android.plugins.TBLExternalPluginLoader;
import com.cyratra.android.tblweb.TBLMobileLoaderJsManager;
import com.cyratra.android.tblweb.TBLWebUnit;
import com.cyratra.android.tblweb.TBLWebViewManager;
import com.cyratra.android.tblweb.TBLWebViewPreloader;
import com.cyratra.android.utils.TBLLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * A classic (web) unit: a view that shows one placement of the publisher's page, rendered by the
 * page script in a web view (see TBLWebUnit). The page sets its placement, mode and page
 * properties; fetchContent queues the fetch on the page's fetch manager; the listener hears of the
 * load, its failure and clicks.
 */
@SuppressLint("ViewConstructor")
public class TBLClassicUnit extends FrameLayout {

    private static final String TAG = TBLClassicUnit.class.getSimpleName();
    /**
     * These defaults stay when setTargetType or setPageId gets null or empty input.
     */
    private static final String DEFAULT_TARGET_TYPE = "mix";
    private static final String DEFAULT_PAGE_ID = "auto";

    protected final TBLNetworkManager mTBLNetworkManager;
    protected final TBLConfigManager mTBLConfigManager;
    protected final TBLPublisherInfo mTBLPublisherInfo;
    protected final TBLAdvertisingIdInfo mTBLAdvertisingIdInfo;
    protected final TBLMonitorHelper mTBLMonitorHelper;
    protected final TBLSessionHolder mSessionHolder;
    protected final TBLWebViewPreloader mTBLWebViewPreloader;
    protected final TBLExternalPluginLoader mTBLExternalPluginLoader;
    protected final TBLEventsManager mTBLEventsManager;
    protected final TBLMobileLoaderJsManager mMobileLoaderJsManager;
    protected final TBLDeviceSignalCollector mTBLDeviceSignalCollector;
    /**
     * Passed to the web unit when startFetch builds it.
     */
    protected final boolean mIsComposableUnit;
    protected final String mCustomSegment;
    /**
     * Reset at each startFetch, so the success callback fires once per fetch even when success is
     * dispatched more than once.
     */
    protected boolean mHasDispatchedLoadEvent;

    private TBLClassicFetchManager mTBLClassicFetchManager;
    private TBLClassicListener mTBLClassicListener;
    /**
     * Kept even while no web unit exists, so a web unit built later, or rebuilt after clear, gets
     * it.
     */
    private TBLOnWebViewClickListener mOnWebViewClickListener;
    private TBLWebUnit mWebUnit;
    /**
     * Owned by the unit. The setters copy entries into it, but getUnitExtraProperties returns this
     * same map, so changes made through the getter alter the unit's properties.
     */
    private final HashMap<String, String> mUnitExtraProperties = new HashMap<>();
    /**
     * Used by startFetch to move itself onto the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private String mPlacement;
    private String mMode;
    private String mPageUrl;
    private String mPageType;
    private String mPageId = DEFAULT_PAGE_ID;
    private String mTargetType = DEFAULT_TARGET_TYPE;
    private String mViewId;
    private int mPlacementType;
    /**
     * True by default, so the view id set by the page is reused; false makes each fetch create a
     * new one.
     */
    private boolean mShouldKeepViewId = true;
    private boolean mIsAddedToPage;
    /**
     * When false, onResize ignores the heights the content reports.
     */
    private boolean mAutoResizeHeight = true;

    public TBLClassicUnit(Context context,
                          TBLClassicFetchManager tblClassicFetchManager,
                          TBLClassicListener tblClassicListener,
                          TBLNetworkManager tblNetworkManager,
                          TBLConfigManager tblConfigManager,
                          TBLPublisherInfo tblPublisherInfo,
                          TBLAdvertisingIdInfo tblAdvertisingIdInfo,
                          TBLMonitorHelper tblMonitorHelper,
                          TBLSessionHolder sessionHolder,
                          TBLWebViewPreloader tblWebViewPreloader,
                          boolean isComposableUnit,
                          TBLExternalPluginLoader tblExternalPluginLoader,
                          String customSegment,
                          TBLEventsManager tblEventsManager,
                          TBLMobileLoaderJsManager mobileLoaderJsManager,
                          TBLDeviceSignalCollector tblDeviceSignalCollector) {
        super(context);
        mTBLClassicFetchManager = tblClassicFetchManager;
        mTBLClassicListener = tblClassicListener;
        mTBLNetworkManager = tblNetworkManager;
        mTBLConfigManager = tblConfigManager;
        mTBLPublisherInfo = tblPublisherInfo;
        mTBLAdvertisingIdInfo = tblAdvertisingIdInfo;
        mTBLMonitorHelper = tblMonitorHelper;
        mSessionHolder = sessionHolder;
        mTBLWebViewPreloader = tblWebViewPreloader;
        mIsComposableUnit = isComposableUnit;
        mTBLExternalPluginLoader = tblExternalPluginLoader;
        mCustomSegment = customSegment;
        mTBLEventsManager = tblEventsManager;
        mMobileLoaderJsManager = mobileLoaderJsManager;
        mTBLDeviceSignalCollector = tblDeviceSignalCollector;
    }

    // ---- page settings ----

    public TBLClassicUnit setPlacement(String placement) {
        mPlacement = placement;
        return this;
    }

    public TBLClassicUnit setMode(String mode) {
        mMode = mode;
        return this;
    }

    public TBLClassicUnit setPageUrl(String pageUrl) {
        mPageUrl = pageUrl;
        return this;
    }

    public TBLClassicUnit setPageType(String pageType) {
        mPageType = pageType;
        return this;
    }

    public TBLClassicUnit setPageId(String pageId) {
        // Null or empty keeps the current value, for example "auto" until a real page id arrives.
        if (!TextUtils.isEmpty(pageId)) {
            mPageId = pageId;
        }
        return this;
    }

    public TBLClassicUnit setTargetType(String targetType) {
        if (!TextUtils.isEmpty(targetType)) {
            mTargetType = targetType;
        }
        return this;
    }

    /**
     * A unit that keeps the view id of its page reports its impressions under the page's view;
     * otherwise every fetch starts a new view.
     */
    public void setViewId(String viewId) {
        mViewId = viewId;
    }

    public void setShouldKeepViewId(boolean shouldKeepViewId) {
        mShouldKeepViewId = shouldKeepViewId;
    }

    public void setPlacementType(int placementType) {
        mPlacementType = placementType;
    }

    public void setAutoResizeHeight(boolean autoResizeHeight) {
        mAutoResizeHeight = autoResizeHeight;
    }

    public void setAddedToPage() {
        mIsAddedToPage = true;
    }

    public boolean isAddedToPage() {
        return mIsAddedToPage;
    }

    /**
     * Adds to the unit's extra properties; a later value replaces an earlier one of the same key.
     */
    public void setUnitExtraProperties(HashMap<String, String> extraProperties) {
        if (extraProperties != null) {
            // Entries are copied, so later changes to the caller's map are not seen; keys missing
            // from the input are kept.
            mUnitExtraProperties.putAll(extraProperties);
        }
    }

    public HashMap<String, String> getUnitExtraProperties() {
        return mUnitExtraProperties;
    }

    /**
     * The configuration arrived: its unit properties join the unit's own, which win.
     */
    public void onConfigurationReceived(Map<String, String> configurationProperties) {
        if (configurationProperties == null) {
            return;
        }
        // Example: configuration {a=1, b=2} and own {b=9} merge to {a=1, b=9}, which is written
        // back into the unit's map; a null configuration changes nothing.
        HashMap<String, String> merged = new HashMap<>(configurationProperties);
        merged.putAll(mUnitExtraProperties);
        mUnitExtraProperties.putAll(merged);
    }

    public void setTBLClassicListener(TBLClassicListener tblClassicListener) {
        mTBLClassicListener = tblClassicListener;
    }

    public TBLClassicListener getTBLClassicListener() {
        return mTBLClassicListener;
    }

    public TBLClassicFetchManager getTBLClassicFetchManager() {
        return mTBLClassicFetchManager;
    }

    public void setClassicFetchManager(TBLClassicFetchManager tblClassicFetchManager) {
        mTBLClassicFetchManager = tblClassicFetchManager;
    }

    public void subscribeToOnWebViewClickListener(TBLOnWebViewClickListener onWebViewClickListener) {
        mOnWebViewClickListener = onWebViewClickListener;
        // Before the first fetch there is no web unit, and startFetch passes the stored listener
        // to the web unit it builds.
        if (mWebUnit != null) {
            mWebUnit.setOnWebViewClickListener(onWebViewClickListener);
        }
    }

    /**
     * True when the placement name is this unit's placement (case ignored).
     */
    public boolean isOwnPlacement(String placementName) {
        // A null argument or an unset placement gives false.
        return placementName != null && placementName.equalsIgnoreCase(mPlacement);
    }

    // ---- fetching ----

    /**
     * Queues the fetch of the unit's content on its fetch manager (or fetches at once without one).
     */
    public TBLClassicUnit fetchContent() {
        // Without a placement nothing is queued; the unit is still returned so calls can be
        // chained.
        if (TextUtils.isEmpty(mPlacement)) {
            TBLLogger.e(TAG, "fetchContent | the unit has no placement, call setPlacement first");
            return this;
        }
        if (mTBLClassicFetchManager != null) {
            // In serial mode this waits for the units ahead; in parallel mode the manager calls
            // startFetch at once.
            mTBLClassicFetchManager.addUnitToQueue(this);
        } else {
            startFetch();
        }
        return this;
    }

    /**
     * Runs the fetch: builds the web unit on first use (on the main thread) and loads the
     * placement in it.
     */
    public void startFetch() {
        // Views can be built and touched only on the main thread, so a call from any other thread
        // reposts itself there and returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mMainHandler.post(this::startFetch);
            return;
        }
        mHasDispatchedLoadEvent = false;
        // A new id, the current time in milliseconds as a decimal string, is made when the page's
        // id is not kept or none was set; otherwise every fetch reuses the page's id.
        if (!mShouldKeepViewId || TextUtils.isEmpty(mViewId)) {
            mViewId = Long.toString(System.currentTimeMillis());
        }
        // Built once and reused by later fetches until clear drops it; removeAllViews keeps the
        // web view as the frame's only child.
        if (mWebUnit == null) {
            mWebUnit = new TBLWebUnit(this, mIsComposableUnit);
            mWebUnit.setOnWebViewClickListener(mOnWebViewClickListener);
            removeAllViews();
            addView(mWebUnit.getWebView());
        }
        if (mTBLExternalPluginLoader != null) {
            // Runs on every fetch, not only the first.
            mTBLExternalPluginLoader.addUnitFetchRequest(this);
        }
        // The extra properties go with the fetch as they stand at this moment.
        mWebUnit.fetchContent(mUnitExtraProperties);
    }

    /**
     * The content rendered: the listener hears of it once per fetch, and the fetch manager moves on.
     */
    public void dispatchLoadSuccessful() {
        // Only the first success after startFetch reaches the listener; later ones are dropped
        // until the next fetch resets the flag.
        if (!mHasDispatchedLoadEvent) {
            mHasDispatchedLoadEvent = true;
            if (mTBLClassicListener != null) {
                mTBLClassicListener.onAdReceiveSuccess();
            }
        }
        // Called on every success. onUnitFetchFinished ignores a unit that is not the current
        // fetch, so repeated calls do not skip queued units.
        if (mTBLClassicFetchManager != null) {
            mTBLClassicFetchManager.onUnitFetchFinished(this);
        }
    }

    /**
     * The content failed to load: reported to Kusto and to the listener, and the fetch manager
     * moves on.
     */
    public void dispatchLoadFailed(String description) {
        TBLLogger.d(TAG, "Load failed for placement " + mPlacement + ": " + description);
        // Unlike success, every failure is reported and reaches the listener, since no
        // once-per-fetch flag applies here.
        sendLoadAdFailEventToKusto(description);
        if (mTBLClassicListener != null) {
            mTBLClassicListener.onAdReceiveFail(description);
        }
        // The queue is released on failure too, so a failing unit does not hold back the next ones
        // until the timeout.
        if (mTBLClassicFetchManager != null) {
            mTBLClassicFetchManager.onUnitFetchFinished(this);
        }
    }

    public void sendLoadAdFailEventToKusto(String loadAdFailReason) {
        if (mTBLNetworkManager != null) {
            mTBLNetworkManager.getKustoHandler().sendEventToKusto(
                    new TBLGlobalMessageKustoReport(TAG + " placement " + mPlacement + " failed to load: " + loadAdFailReason), null);
        }
    }

    /**
     * The page reports the height its content needs; an auto resized unit takes it.
     */
    public void onResize(int height) {
        // The height is ignored when auto resize is off, before the first fetch, after clear, and
        // when it is zero or negative.
        if (!mAutoResizeHeight || mWebUnit == null || height <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = mWebUnit.getWebView().getLayoutParams();
        // The params change only when the height differs, so repeated reports of the same height
        // request no new layout.
        if (params != null && params.height != height) {
            params.height = height;
            mWebUnit.getWebView().setLayoutParams(params);
        }
    }

    /**
     * Called by a full screen host when its close button was clicked.
     */
    public void onCloseButtonClicked() {
        // For a TBLClassicDeeperDiveUnit subscribed to itself, this dismisses its bottom sheet.
        if (mOnWebViewClickListener != null) {
            mOnWebViewClickListener.onWebViewCloseButtonClicked();
        }
    }

    /**
     * Releases the unit's web view; a later fetch builds a new one.
     */
    public void clear() {
        if (mWebUnit != null) {
            // The web view leaves the frame before the web unit is cleared, and nulling the field
            // makes a later startFetch build a new one; the click listener field stays set for it.
            removeView(mWebUnit.getWebView());
            mWebUnit.clear();
            mWebUnit = null;
        }
        if (mTBLExternalPluginLoader != null) {
            // This runs even when there was no web unit.
            mTBLExternalPluginLoader.removeMetaLayout(this);
        }
    }

    // ---- getters ----

    public TBLWebUnit getWebUnit() {
        return mWebUnit;
    }

    public TBLWebViewManager getWebViewManager() {
        // Null before the first fetch and after clear.
        return mWebUnit != null ? mWebUnit.getWebViewManager() : null;
    }

    public String getPlacement() {
        return mPlacement;
    }

    public String getMode() {
        return mMode;
    }

    public String getPageUrl() {
        return mPageUrl;
    }

    public String getPageType() {
        return mPageType;
    }

    public String getPageId() {
        return mPageId;
    }

    public String getTargetType() {
        return mTargetType;
    }

    public String getViewId() {
        return mViewId;
    }

    public int getPlacementType() {
        return mPlacementType;
    }

    public String getCustomSegment() {
        return mCustomSegment;
    }

    public TBLNetworkManager getNetworkManager() {
        return mTBLNetworkManager;
    }

    public TBLConfigManager getConfigManager() {
        return mTBLConfigManager;
    }

    public TBLPublisherInfo getPublisherInfo() {
        return mTBLPublisherInfo;
    }

    public TBLAdvertisingIdInfo getAdvertisingIdInfo() {
        return mTBLAdvertisingIdInfo;
    }

    public TBLMonitorHelper getMonitorHelper() {
        return mTBLMonitorHelper;
    }

    public TBLSessionHolder getSessionHolder() {
        return mSessionHolder;
    }

    public TBLWebViewPreloader getWebViewPreloader() {
        return mTBLWebViewPreloader;
    }

    public TBLExternalPluginLoader getExternalPluginLoader() {
        return mTBLExternalPluginLoader;
    }

    public TBLEventsManager getEventsManager() {
        return mTBLEventsManager;
    }

    public TBLMobileLoaderJsManager getMobileLoaderJsManager() {
        return mMobileLoaderJsManager;
    }

    public TBLDeviceSignalCollector getDeviceSignalCollector() {
        return mTBLDeviceSignalCollector;
    }
}
