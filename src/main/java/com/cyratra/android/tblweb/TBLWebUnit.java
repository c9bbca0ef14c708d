/*
 * Builds a classic unit's web view and its bridge manager, either by taking a ready pair out of
 * the unit's preloader or by creating both and registering the JS interface. fetchContent then
 * loads in the matching way: a preloaded page gets its placement pushed through the preloader,
 * while a new view loads the template URL with the unit's fields in the query. Page callbacks
 * reach this class from the manager and are passed on to the classic unit, its listener and the
 * optional click listener. clear unregisters the manager and destroys the view.
 */
package com.cyratra.android.tblweb;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.cyratra.android.TBLClassicUnit;
import com.cyratra.android.TBLOnWebViewClickListener;
import com.cyratra.android.TBLWebView;
import com.cyratra.android.listeners.TBLClassicListener;
import com.cyratra.android.tblweb.ml_events.MLEventsManager;
import com.cyratra.android.utils.TBLLogger;

import java.util.HashMap;

/**
 * The web part of a classic unit: its web view (a preloaded one when the preloader has one ready,
 * else a new one loading the unit template), the view's manager, and the routing of what the page
 * reports back to the unit.
 */
public class TBLWebUnit {

    public static final String TAG = TBLWebUnit.class.getSimpleName();
    private static final String TEMPLATE_URL = "https://cdn.cyratra.com/shared/templateJS.html";
    private static final String CONTAINER = "taboola";

    private final TBLClassicUnit mClassicUnit;
    private final TBLWebView mWebView;
    private final TBLWebViewManager mWebViewManager;
    /**
     * Fixed in the constructor; it decides how fetchContent loads the page.
     */
    private final boolean mIsPreloaded;
    /**
     * Optional; while it is null, onItemClick and onCloseButtonClicked skip it.
     */
    private TBLOnWebViewClickListener mOnWebViewClickListener;

    public TBLWebUnit(TBLClassicUnit classicUnit, boolean isComposableUnit) {
        mClassicUnit = classicUnit;
        TBLWebViewPreloader preloader = classicUnit.getWebViewPreloader();
        // With no preloader, or no view ready in it, the new-view branch below is taken.
        TBLWebView preloadedWebView = preloader != null ? preloader.getPreloadedWebView() : null;
        TBLWebViewManager preloadedManager = null;
        if (preloadedWebView != null) {
            // The view's hashCode is the key both for finding its manager in the preloader and for
            // removing the pool entry.
            int key = preloadedWebView.hashCode();
            preloadedManager = preloader.getTBLWebViewManager(key);
            // Taken out of the pool, so no other unit gets the same view.
            preloader.removePreloadedWebView(key);
        }
        // Reuse needs both the view and its manager; otherwise a fresh pair is built.
        if (preloadedWebView != null && preloadedManager != null) {
            mWebView = preloadedWebView;
            mWebViewManager = preloadedManager;
            // Attaching this unit makes the preloaded manager route render, resize and click
            // callbacks here.
            mWebViewManager.setWebUnit(this);
            mIsPreloaded = true;
        } else {
            Context context = classicUnit.getContext();
            mWebView = new TBLWebView(context, null, classicUnit.getMobileLoaderJsManager());
            // The new manager is given this unit directly and its own MLEventsManager for the A/B
            // test bridge event.
            mWebViewManager = new TBLWebViewManager(this,
                    mWebView,
                    classicUnit.getNetworkManager(),
                    classicUnit.getTBLClassicListener(),
                    classicUnit.getAdvertisingIdInfo(),
                    classicUnit.getConfigManager(),
                    new MLEventsManager("sendABTestEvents"),
                    classicUnit.getMonitorHelper(),
                    classicUnit.getPublisherInfo(),
                    classicUnit.getSessionHolder(),
                    isComposableUnit,
                    classicUnit.getExternalPluginLoader(),
                    classicUnit.getEventsManager(),
                    classicUnit.getDeviceSignalCollector());
            // Runs only for a newly built view, after its manager exists; it also sends the device
            // signals to the page when a collector is set.
            mWebViewManager.registerWebView();
            mIsPreloaded = false;
        }
        // Runs on both paths, so a preloaded view gets the same plugin configuration call.
        if (classicUnit.getExternalPluginLoader() != null) {
            classicUnit.getExternalPluginLoader().addAdXRelatedConfigurationsToWebView(mWebView, false);
        }
        mWebView.setVisibility(android.view.View.VISIBLE);
        // Full width with content height; later height changes reach the unit through onResize.
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public TBLWebView getWebView() {
        return mWebView;
    }

    public TBLWebViewManager getWebViewManager() {
        return mWebViewManager;
    }

    public boolean isPreloaded() {
        return mIsPreloaded;
    }

    public void setOnWebViewClickListener(TBLOnWebViewClickListener onWebViewClickListener) {
        mOnWebViewClickListener = onWebViewClickListener;
    }

    /**
     * Loads the unit's placement: a preloaded view is sent the placement as a bridge event, a new
     * view loads the unit template with the placement in its query.
     */
    public void fetchContent(HashMap<String, String> extraProperties) {
        TBLClassicUnit unit = mClassicUnit;
        // The manager gets a copy, so later changes to the caller's map do not reach it; a null or
        // empty map skips the call.
        if (extraProperties != null && !extraProperties.isEmpty()) {
            mWebViewManager.setExtraProperties(new HashMap<>(extraProperties));
        }
        if (mIsPreloaded) {
            // Stays empty unless both a plugin loader and a publisher name exist.
            HashMap<String, String> debugParameters = new HashMap<>();
            String publisherName = unit.getPublisherInfo() != null ? unit.getPublisherInfo().getPublisherName() : null;
            if (unit.getExternalPluginLoader() != null && publisherName != null) {
                debugParameters = unit.getExternalPluginLoader().getThirdPartyDemandDebugParameters(publisherName);
            }
            // The preloader is dereferenced without a check; this is sound because mIsPreloaded is
            // true only when a non-null preloader supplied the view.
            unit.getWebViewPreloader().sendPushCommandsToPreloadedWebView(mWebViewManager, unit.getPageType(), unit.getPageId(),
                    unit.getPageUrl(), unit.getMode(), unit.getPlacement(), unit.getTargetType(), CONTAINER, unit.getCustomSegment(),
                    debugParameters);
            mWebViewManager.fetchContent();
        } else {
            // A new view gets everything through the URL query that getTemplateUrl builds.
            mWebView.loadUrl(getTemplateUrl());
        }
    }

    private String getTemplateUrl() {
        TBLClassicUnit unit = mClassicUnit;
        // Example: pageType "article" and pageId "42" start the query as
        // ?pageType=article&pageId=42; every value except the fixed DIV_ID is URI-encoded.
        StringBuilder url = new StringBuilder(TEMPLATE_URL);
        url.append("?pageType=").append(Uri.encode(unit.getPageType()));
        url.append("&pageId=").append(Uri.encode(unit.getPageId()));
        url.append("&publisher=").append(Uri.encode(unit.getPublisherInfo() != null ? unit.getPublisherInfo().getPublisherName() : null));
        url.append("&DIV_ID=").append(CONTAINER);
        url.append("&targetType=").append(Uri.encode(unit.getTargetType()));
        url.append("&viewID=").append(Uri.encode(unit.getViewId()));
        url.append("&pageUrl=").append(Uri.encode(unit.getPageUrl()));
        url.append("&placement=").append(Uri.encode(unit.getPlacement()));
        url.append("&mode=").append(Uri.encode(unit.getMode()));
        // The custom segment is added only when non-empty; every other parameter is always
        // present.
        if (!TextUtils.isEmpty(unit.getCustomSegment())) {
            url.append("&cseg=").append(Uri.encode(unit.getCustomSegment()));
        }
        return url.toString();
    }

    /**
     * Reached from the manager's render listener after it marks the view rendered and emits any
     * pending A/B events.
     */
    void onRenderSuccessful(int placementsCount) {
        TBLLogger.d(TAG, "Render successful for placement " + mClassicUnit.getPlacement() + " (" + placementsCount + " placements)");
        mClassicUnit.dispatchLoadSuccessful();
    }

    void onRenderFailed(String error) {
        mClassicUnit.dispatchLoadFailed(error);
    }

    /**
     * Also called on orientation change, with the view's current height.
     */
    void onResize(int height) {
        mClassicUnit.onResize(height);
    }

    /**
     * The unit's listener decides whether the SDK opens the click URL; the click listener of a
     * full screen unit hears of every click.
     */
    boolean onItemClick(String placementName, String itemId, String clickUrl, boolean isOrganic) {
        // The click listener hears of the click before the unit's listener decides.
        if (mOnWebViewClickListener != null) {
            mOnWebViewClickListener.onWebViewClick();
        }
        TBLClassicListener listener = mClassicUnit.getTBLClassicListener();
        // With no unit listener the result is true; otherwise the listener's own answer is
        // returned.
        return listener == null || listener.onItemClick(placementName, itemId, clickUrl, isOrganic, null);
    }

    /**
     * An action the page reported reaches the unit's listener on the main thread.
     */
    void onUserAction(final int actionType, final String data) {
        // The listener is read when the posted task runs, not when the action arrives, so a
        // listener set or removed in between takes effect.
        new Handler(Looper.getMainLooper()).post(() -> {
            TBLClassicListener listener = mClassicUnit.getTBLClassicListener();
            if (listener != null) {
                listener.onEvent(actionType, data);
            }
        });
    }

    /**
     * Called by a full screen host when its close button was clicked.
     */
    public void onCloseButtonClicked() {
        if (mOnWebViewClickListener != null) {
            mOnWebViewClickListener.onWebViewCloseButtonClicked();
        }
    }

    public void clear() {
        // The manager is unregistered before the view is stopped and destroyed.
        mWebViewManager.unregisterWebView();
        mWebView.stopLoading();
        mWebView.destroy();
    }
}
