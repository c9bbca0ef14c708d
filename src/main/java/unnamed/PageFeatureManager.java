/*
 * Page-level manager that configures the classic units added to a page and drives the interstitial
 * and explore-more features built on them. The constructor builds one FetchQueue on the main
 * looper, which units without their own fetch manager share. addUnitToPage2 stamps each unit with
 * page URL, type, placement, view id and extra properties, then keeps a soft reference to it.
 * Extra properties that arrive while configuration is pending are buffered in pageExtraProperties.
 * onConfigurationReceived merges them with the global ones, applies them through
 * applyConfigProperties and pushes the unit-level result to each still-reachable unit. The
 * interstitial needs initInterstitial, then fetchInterstitial, then showInterstitial.
 */
package unnamed;

import com.cyratra.android.interstitial.InterstitialViewModel;
import com.cyratra.android.interstitial.ViewModelStores;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.cyratra.android.TBLClassicUnit;
import com.cyratra.android.TBLPublisherInfo;
import com.cyratra.android.Taboola;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.interstitial.InterstitialActivity;
import com.cyratra.android.listeners.TBLClassicListener;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public class PageFeatureManager extends TblBasePage {
    /**
     * Applied by addUnitToPage2 as each unit's target type. Both defaults are fixed non-empty
     * values, so the isEmpty checks there always pass.
     */
    public final String defaultTargetType;
    public final String defaultPageId;
    public final FetchQueue classicFetchManager;
    public final NetworkRequester networkRequester;
    public final WebViewPreloader contentProcessor;
    public final AdRequestBuilder adRequestBuilder;
    public final MobileLoaderJsManager reportingHelper;
    public com.cyratra.android.c exploreMore;
    /**
     * Buffer for extra properties received while configuration is pending. It is null when nothing
     * is buffered and is reset to null once onConfigurationReceived consumes it.
     */
    public HashMap pageExtraProperties;
    /**
     * Starts as true, is then replaced by the configured keep-view-id value, and can be changed
     * again later by applyConfigProperties.
     */
    public boolean shouldKeepViewId;
    public WeakReference cachedRef;
    /**
     * Created at most once, by initInterstitial. While it is null, fetchInterstitial and
     * showInterstitial only log a warning and return.
     */
    public InterstitialUnit interstitial;
    public String pageUrl;
    public String pageType;
    public ExploreMoreButtonView exploreMoreContainer;
    /**
     * Properties forwarded to units. New units get them when configuration is not pending, and
     * existing units get them in onConfigurationReceived.
     */
    public final HashMap unitExtraProperties;
    public final TBLPublisherInfo publisherInfo;
    public final ViewabilityTracker viewabilityTracker;
    public final DeviceSignalCollector interstitialTracker;

    public PageFeatureManager(TBLNetworkManager tBLNetworkManager, SdkConfigManager tBLConfigManager, TBLPublisherInfo tBLPublisherInfo, AdvertisingIdHelper advertisingIdHelper, MonitorConnector monitorConnector, NetworkRequester networkRequester, WebViewPreloader contentProcessor, AdRequestBuilder adRequestBuilder, ViewabilityTracker viewabilityTracker, MobileLoaderJsManager reportingHelper, DeviceSignalCollector interstitialTracker) {
        super(tBLNetworkManager, tBLConfigManager, monitorConnector, advertisingIdHelper);
        this.defaultTargetType = "mix";
        this.defaultPageId = "auto";
        this.shouldKeepViewId = true;
        this.publisherInfo = tBLPublisherInfo;
        this.unitExtraProperties = new HashMap();
        // Reads the stored flag with the current true value as the default, so an absent setting
        // keeps view ids.
        this.shouldKeepViewId = this.mTBLConfigManager.getBooleanProperty(null, PropertyKeys.keyFor(FeatureFlag2.KEEP_VIEW_ID), this.shouldKeepViewId);
        // Units on this page share one fetch queue, serial by default
        FetchQueue fetchQueue = new FetchQueue();
        fetchQueue.mode = "serial";
        // 12000 ms is only the starting value. It is overwritten below by the syncUnitsTimeout
        // property, which also falls back to 12000.
        fetchQueue.timeout = 12000L;
        fetchQueue.queue = new LinkedList<>();
        fetchQueue.networkManager = this.mTBLNetworkManager;
        fetchQueue.running = false;
        // The handler is bound to the main looper, so anything the queue posts through it runs on
        // the UI thread.
        fetchQueue.handler = new Handler(Looper.getMainLooper());
        fetchQueue.timeout = tBLConfigManager.getLongProperty(12000L, "syncUnitsTimeout");
        this.classicFetchManager = fetchQueue;
        this.networkRequester = networkRequester;
        this.contentProcessor = contentProcessor;
        this.adRequestBuilder = adRequestBuilder;
        this.viewabilityTracker = viewabilityTracker;
        this.reportingHelper = reportingHelper;
        this.interstitialTracker = interstitialTracker;
    }

    /**
     * Builds the interstitial with the page's shared fetch queue and registers it through
     * addUnitToPage2 with placement type 0; only then is it stored. A second call leaves the
     * existing unit in place and reports an error to the new listener instead.
     */
    public final void initInterstitial(String publisherUrl, String pageType, String pageId, InterstitialFetchListener interstitialFetchListener) {
        if (this.interstitial == null) {
            Logger3.debug("TaboolaSDK", "API:" + InterstitialUnit.class.getSimpleName() + "build() - placement: " + publisherUrl + " mode: " + pageType + " placementType: 0");
            InterstitialUnit interstitialUnit = new InterstitialUnit(Taboola.getTBLImpl().getApplicationContext(), this.classicFetchManager, interstitialFetchListener, this.mTBLNetworkManager, this.mTBLConfigManager, this.publisherInfo, this.mTBLAdvertisingIdInfo, this.mTBLMonitorHelper, this.networkRequester, this.contentProcessor, this.adRequestBuilder, pageId, this.viewabilityTracker, this.reportingHelper, this.interstitialTracker);
            addUnitToPage2(interstitialUnit, publisherUrl, pageType, 0, interstitialFetchListener);
            this.interstitial = interstitialUnit;
            return;
        }
        interstitialFetchListener.onInterstitialError("Interstitial is already initialized");
        Logger3.debug("cme", "Interstitial is already initialized");
    }

    /**
     * Synchronized so that two callers cannot both see adLoading as false and start two fetches.
     * adLoading is set after fetchContent, and later calls are refused with an error while it
     * stays true.
     */
    public final synchronized void fetchInterstitial() {
        if (this.interstitial == null) {
            Logger3.warn("cme", "Interstitial feature not initialized, please call initInterstitial first");
        } else if (this.interstitial.adLoading) {
            this.interstitial.getInterstitialListener().onInterstitialError("Interstitial is fetching or waiting to be shown");
            Logger3.debug("cme", "Interstitial is fetching or waiting to be shown");
        } else {
            this.interstitial.fetchContent();
            this.interstitial.setAdLoading(true);
        }
    }

    /**
     * Requires both initInterstitial and a completed load (getDidLoad). On success it calls
     * onInterstitialShow before the activity starts.
     */
    public final void showInterstitial() {
        if (this.interstitial == null) {
            Logger3.warn("cme", "Interstitial feature not initialized, please call initInterstitial first");
            return;
        }
        InterstitialFetchListener interstitialFetchListener = this.interstitial.getInterstitialListener();
        if (!this.interstitial.getDidLoad()) {
            Logger3.warn("cme", "Interstitial not loaded");
            interstitialFetchListener.onInterstitialError("Interstitial not loaded");
            return;
        }
        interstitialFetchListener.onInterstitialShow();
        final Context applicationContext = Taboola.getTBLImpl().getApplicationContext();
        ModelStore store = ViewModelStores.defaultStore;
        final InterstitialUnit interstitialUnit = this.interstitial;
        ModelStoreOwner o = ViewModelStores.holder;
        final ModelFactory viewModelFactory = new ModelFactory(new SwitchCallable2(4, interstitialUnit));
        ModelStore viewModelStoreCompat = o.viewModelStore;
        // Uses the owner's own creation extras when the owner provides them, and an empty set
        // otherwise.
        ModelCreationExtras defaultCreationExtras = (Object) o instanceof DefaultExtrasProvider ? ((DefaultExtrasProvider) (Object) o).getDefaultViewModelCreationExtras() : EmptyModelExtras.instance;
        androidx.lifecycle.ViewModelProvider viewModelProvider = new androidx.lifecycle.ViewModelProvider(viewModelStoreCompat, viewModelFactory, defaultCreationExtras);
        ModelClassRef viewModelClass = ClassRefs.factory.getClassRef(InterstitialViewModel.class);
        String canonicalName = viewModelClass.qualifiedName();
        if (canonicalName != null) {
            // Uses the androidx default key, the DefaultKey prefix plus the canonical class name,
            // so get returns the view model already held in the store under that key or else
            // creates one with the factory. The result is published in
            // ViewModelStores.cachedViewModel before the activity launches.
            ViewModelStores.cachedViewModel = viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, InterstitialViewModel.class);
            Intent intent = new Intent(applicationContext, InterstitialActivity.class);
            // This is FLAG_ACTIVITY_NEW_TASK, which is needed because the activity is started from
            // the application context rather than from an Activity.
            intent.addFlags(268435456);
            applicationContext.startActivity(intent);
            return;
        }
        // Reached when the class reference has no qualified name.
        Errors.illegalArgument("Local and anonymous classes can not be ViewModels");
    }

    public final void applyConfigProperties(HashMap configMap) {
        // Iterates over a copy, so changes to the caller's map during the loop do not affect it.
        // Each key is routed by the ordinal of its FeatureFlag2 value.
        for (Iterator iterator = new HashMap(configMap).entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            switch (FeatureFlag2.fromName(key).ordinal()) {
                case 21:
                    // The stored setting wins, and the parsed value is only the fallback. The
                    // result is written back as the string "true" or "false".
                    this.shouldKeepViewId = this.mTBLConfigManager.getBooleanProperty(null, key, Boolean.parseBoolean(value));
                    this.mTBLConfigManager.setProperty(null, key, String.valueOf(this.shouldKeepViewId));
                    break;
                case 22:
                    // "0" maps to serial and "1" to parallel; for example, "1" gives "parallel".
                    // parseInt is reached only for those two strings, so it cannot throw. Any
                    // other value is looked up in config, using itself as the default.
                    String mode = value.equals("0") || value.equals("1") ? Integer.parseInt(value) == 1 ? "parallel" : "serial" : null;
                    if (mode == null) {
                        mode = this.mTBLConfigManager.getStringProperty(null, key, value);
                    }
                    this.mTBLConfigManager.setProperty(null, key, mode);
                    FetchQueue fetchQueue = this.classicFetchManager;
                    // Switches the mode under the queue's own lock, so code that synchronizes on
                    // the same queue sees the change consistently.
                    synchronized (fetchQueue) {
                        fetchQueue.mode = mode;
                    }
                    break;
                default:
                    // Any key that is neither of the two handled flags becomes a unit extra
                    // property, replacing an earlier value for the same key.
                    this.unitExtraProperties.put(key, value);
            }
        }
    }

    /**
     * Page URL and type are read when the unit is added, so setPageUrl and setPageType must run
     * first for the unit to get them. A unit that already has a fetch manager keeps it. Extra
     * properties are handed over only when configuration is not pending; otherwise the unit
     * receives them in onConfigurationReceived.
     */
    public final void addUnitToPage2(TBLClassicUnit taboolaWidget, String placementAlias, String optionalFlag, int widgetType, TBLClassicListener tblClassicListener) {
        Logger3.debug("TaboolaSDK", "API:" + PageFeatureManager.class.getSimpleName() + "addUnitToPage() - placement: " + placementAlias + " mode: " + optionalFlag + " placementType: " + widgetType);
        if (tblClassicListener == null) {
            Logger3.warn("cme", "Notice, tblClassicListener is null..");
        } else {
            taboolaWidget.setTBLClassicListener(tblClassicListener);
        }
        String inPageUrl = this.pageUrl;
        String inPageType = this.pageType;
        if (taboolaWidget.getTBLClassicFetchManager() == null) {
            taboolaWidget.setClassicFetchManager(this.classicFetchManager);
        }
        taboolaWidget.setPlacementType(widgetType);
        taboolaWidget.setPageUrl(inPageUrl);
        taboolaWidget.setPageType(inPageType);
        taboolaWidget.setPlacement(placementAlias);
        taboolaWidget.setMode(optionalFlag);
        taboolaWidget.setAddedToPage();
        if (!TextUtils.isEmpty(null)) {
            taboolaWidget.setOptionalWidgetStyle(null);
        }
        if (!TextUtils.isEmpty(null)) {
            taboolaWidget.setMediatedVia(null);
        }
        if (!TextUtils.isEmpty(null)) {
            taboolaWidget.setUserId(null);
        }
        if (!TextUtils.isEmpty(this.defaultTargetType)) {
            taboolaWidget.setTargetType(this.defaultTargetType);
        }
        if (!TextUtils.isEmpty(this.defaultPageId)) {
            taboolaWidget.setPageId(this.defaultPageId);
        }
        HashMap featureFlags = this.unitExtraProperties;
        if (featureFlags != null && !this.mTBLConfigManager.isWaitingForConfig()) {
            taboolaWidget.setUnitExtraProperties(featureFlags);
        }
        if (!TextUtils.isEmpty(null)) {
            taboolaWidget.setPublisherName(null);
        }
        if (!TextUtils.isEmpty(null)) {
            taboolaWidget.setTag(null);
        }
        taboolaWidget.setAutoResizeHeight(null);
        taboolaWidget.setShouldKeepViewId(this.shouldKeepViewId);
        taboolaWidget.setViewId(this.mPageViewId);
        taboolaWidget.adjustUnitToType(widgetType, false);
        // Units are held through a SoftReference, so this list alone does not stop a unit from
        // being reclaimed. Cleared entries are skipped when configuration arrives.
        this.mCreatedWidgets.add(new SoftReference(taboolaWidget));
    }

    /**
     * Null or empty maps are ignored. While configuration is pending, maps from repeated calls are
     * merged, and later values replace earlier ones for the same key.
     */
    public void setPageExtraProperties2(HashMap extraProperties) {
        Logger3.debug("TaboolaSDK", "API:" + PageFeatureManager.class.getSimpleName() + "setPageExtraProperties() - extraProperties = " + extraProperties);
        if (extraProperties != null && !extraProperties.isEmpty()) {
            if (this.mTBLConfigManager.isWaitingForConfig()) {
                // Kept until the configuration arrives
                HashMap hashMap = this.pageExtraProperties;
                if (hashMap == null) {
                    hashMap = new HashMap();
                    this.pageExtraProperties = hashMap;
                }
                hashMap.putAll(extraProperties);
                return;
            }
            applyConfigProperties(extraProperties);
        }
    }

    /**
     * Shows the dialog only once and only after a load. didShow is set before the dialog opens, so
     * a repeat call does nothing. Any earlier content of the container is cleared, and a didShow
     * event is sent through the network manager's Kusto handler.
     */
    public final void showExploreMore(androidx.fragment.app.FragmentManager fragmentManager) {
        if (this.exploreMore == null) {
            Logger3.warn("cme", "ExploreMore feature not initialized, please call initExploreMore first");
            return;
        }
        this.exploreMore.getTblExploreMoreClassicListener();
        if (this.exploreMore.getDidLoad() && !this.exploreMore.getDidShow()) {
            this.exploreMore.setDidShow(true);
            ViewGroup container = this.exploreMoreContainer;
            if (container != null) {
                container.removeAllViews();
            }
            SwitchedLambda onDismissCallback = new SwitchedLambda(0, this);
            ExploreMoreDialog dialog = new ExploreMoreDialog();
            dialog.taboolaView = this.exploreMore;
            dialog.onDismissCallback = onDismissCallback;
            dialog.show(fragmentManager, dialog.getTag());
            KustoEvent event = new KustoEvent("didShow", null);
            this.mTBLNetworkManager.getKustoHandler().sendEventToKusto(event, null);
        }
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    /**
     * Returns this so that setters can be chained.
     */
    public PageFeatureManager setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
        return this;
    }

    @Override
    public final void onConfigurationReceived(Map configMapFromGlobal) {
        HashMap fix = new HashMap();
        if (configMapFromGlobal != null) {
            Logger3.debug("cme", "onConfigurationReceived extra properties passed from global level " + configMapFromGlobal);
            fix.putAll(configMapFromGlobal);
        }
        HashMap fromPage = this.pageExtraProperties;
        if (fromPage != null) {
            fix.putAll(fromPage);
            this.pageExtraProperties = null;
        }
        if (!fix.isEmpty()) {
            applyConfigProperties(fix);
        }
        // An entry whose referent was reclaimed gives null and fails the instanceof check, and so
        // does any unit that is not a classic unit.
        for (SoftReference<PageUnit> next : this.mCreatedWidgets) {
            PageUnit w = next != null ? next.get() : null;
            if (w instanceof TBLClassicUnit) {
                ((TBLClassicUnit) w).onConfigurationReceived(this.unitExtraProperties);
            }
        }
    }
}
