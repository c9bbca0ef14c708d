/*
 * Holds what the classic units of one page share and hands it to each unit it creates. The
 * constructor builds the single fetch manager that every unit built here queues on, and reads the
 * keep-view-id flag. Extra properties passed while the configuration is pending are parked.
 * onConfigurationReceived applies them and merges the unit properties into every unit still
 * reachable. The interstitial and the explore more unit are each created once, loaded, and shown
 * through an activity or a dialog until clearAllWidgets releases everything.
 */
package com.cyratra.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.cyratra.android.exploremore.TBLExploreMoreDialogFragment;
import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.global_components.devicesignals.TBLDeviceSignalCollector;
import com.cyratra.android.global_components.eventsmanager.TBLEventsManager;
import com.cyratra.android.global_components.monitor.TBLMonitorHelper;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.global_components.network.requests.kusto.TBLExploreMoreMobileKustoReport;
import com.cyratra.android.global_components.network.requests.kusto.TBLKustoStatus;
import com.cyratra.android.global_components.session.TBLSessionHolder;
import com.cyratra.android.interstitial.InterstitialActivity;
import com.cyratra.android.interstitial.InterstitialViewModel;
import com.cyratra.android.interstitial.ViewModelStores;
import com.cyratra.android.listeners.TBLClassicInterstitialListener;
import com.cyratra.android.listeners.TBLClassicListener;
import com.cyratra.android.listeners.TBLExploreMoreClassicListener;
import com.cyratra.android.plugins.TBLExternalPluginLoader;
import com.cyratra.android.tblweb.TBLMobileLoaderJsManager;
import com.cyratra.android.tblweb.TBLWebViewPreloader;
import com.cyratra.android.utils.TBLLogger;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.FeatureFlag2;
import unnamed.PropertyKeys;

/**
 * A page of classic units: its URL and type, the fetch queue its units share, the extra
 * properties handed to each unit, its single interstitial and its explore more unit.
 */
public class TBLClassicPage extends TBLBasePage {

    private static final String TAG = TBLClassicPage.class.getSimpleName();

    private final TBLPublisherInfo mTBLPublisherInfo;
    private final TBLAdvertisingIdInfo mTBLAdvertisingIdInfo;
    private final TBLMonitorHelper mTBLMonitorHelper;
    private final TBLSessionHolder mSessionHolder;
    private final TBLWebViewPreloader mTBLWebViewPreloader;
    private final TBLExternalPluginLoader mTBLExternalPluginLoader;
    private final TBLEventsManager mTBLEventsManager;
    private final TBLMobileLoaderJsManager mMobileLoaderJsManager;
    private final TBLDeviceSignalCollector mTBLDeviceSignalCollector;
    private final TBLClassicFetchManager mClassicFetchManager;
    /**
     * Holds the page extra properties that are not page flags; addUnitToPage copies them into each
     * new unit, and onConfigurationReceived pushes them into existing ones.
     */
    private final HashMap<String, String> mUnitExtraProperties = new HashMap<>();
    /**
     * Soft references, so the page alone does not keep a unit alive; entries the collector has
     * cleared yield null and are skipped wherever the list is walked.
     */
    private final List<SoftReference<TBLClassicUnit>> mCreatedUnits = new ArrayList<>();
    /**
     * Holds properties passed while the configuration is pending; it is null when nothing is
     * parked and is reset to null once they are applied.
     */
    private HashMap<String, String> mPageExtraProperties;
    /**
     * Copied into each unit as it is added, so a later change by the configuration reaches only
     * units added after it.
     */
    private boolean mShouldKeepViewId;
    private String mPageUrl;
    private String mPageType;
    private TBLClassicInterstitialUnit mInterstitial;
    private TBLClassicExploreMoreUnit mExploreMore;

    public TBLClassicPage(TBLNetworkManager tblNetworkManager,
                          TBLConfigManager tblConfigManager,
                          TBLPublisherInfo tblPublisherInfo,
                          TBLAdvertisingIdInfo tblAdvertisingIdInfo,
                          TBLMonitorHelper tblMonitorHelper,
                          TBLSessionHolder sessionHolder,
                          TBLWebViewPreloader tblWebViewPreloader,
                          TBLExternalPluginLoader tblExternalPluginLoader,
                          TBLEventsManager tblEventsManager,
                          TBLMobileLoaderJsManager mobileLoaderJsManager,
                          TBLDeviceSignalCollector tblDeviceSignalCollector) {
        super(tblNetworkManager, tblConfigManager);
        mTBLPublisherInfo = tblPublisherInfo;
        mTBLAdvertisingIdInfo = tblAdvertisingIdInfo;
        mTBLMonitorHelper = tblMonitorHelper;
        mSessionHolder = sessionHolder;
        mTBLWebViewPreloader = tblWebViewPreloader;
        mTBLExternalPluginLoader = tblExternalPluginLoader;
        mTBLEventsManager = tblEventsManager;
        mMobileLoaderJsManager = mobileLoaderJsManager;
        mTBLDeviceSignalCollector = tblDeviceSignalCollector;
        // Read from the stored configuration, defaulting to true when nothing is stored;
        // applyConfigProperties may replace it later.
        mShouldKeepViewId = tblConfigManager.getBooleanProperty(null, PropertyKeys.keyFor(FeatureFlag2.KEEP_VIEW_ID), true);
        // Units on this page share one fetch queue, serial by default.
        mClassicFetchManager = new TBLClassicFetchManager(tblNetworkManager, tblConfigManager);
    }

    public TBLClassicPage setPageUrl(String pageUrl) {
        mPageUrl = pageUrl;
        return this;
    }

    public TBLClassicPage setPageType(String pageType) {
        mPageType = pageType;
        return this;
    }

    /**
     * Null or empty input is ignored. While the configuration is pending the properties are kept
     * until it arrives.
     */
    public void setPageExtraProperties(HashMap<String, String> extraProperties) {
        if (extraProperties == null || extraProperties.isEmpty()) {
            return;
        }
        // Parked values from several calls accumulate here; a key repeated later replaces the
        // earlier value.
        if (mTBLConfigManager.isWaitingForConfig()) {
            if (mPageExtraProperties == null) {
                mPageExtraProperties = new HashMap<>();
            }
            mPageExtraProperties.putAll(extraProperties);
            return;
        }
        // Applied now, these reach mUnitExtraProperties and so only units added after this call;
        // units already on the page keep their own copies.
        applyConfigProperties(extraProperties);
    }

    /**
     * The keep-view-id and fetch policy keys (known by their flag, see FeatureFlag2) set the page;
     * every other key becomes a unit extra property.
     */
    private void applyConfigProperties(Map<String, String> properties) {
        for (Map.Entry<String, String> entry : new HashMap<>(properties).entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            FeatureFlag2 flag = FeatureFlag2.fromName(key);
            if (flag == FeatureFlag2.KEEP_VIEW_ID) {
                // A stored config value wins; the passed value is the fallback.
                mShouldKeepViewId = mTBLConfigManager.getBooleanProperty(null, key, Boolean.parseBoolean(value));
                // Writing the resolved value back means later reads of this key see it.
                // Boolean.parseBoolean is true only for "true" in any letter case, so a passed
                // "yes" falls back to false when nothing is stored.
                mTBLConfigManager.setProperty(null, key, String.valueOf(mShouldKeepViewId));
            } else if (flag == FeatureFlag2.SET_FETCH_POLICY) {
                // "1" gives parallel fetching and "0" serial; other values fall back to the stored one.
                String mode = "1".equals(value) ? TBLClassicFetchManager.PARALLEL
                        : "0".equals(value) ? TBLClassicFetchManager.SERIAL
                        : mTBLConfigManager.getStringProperty(null, key, value);
                // For example, "1" stores "parallel", while "7" with nothing stored keeps "7",
                // which setMode turns into serial.
                mTBLConfigManager.setProperty(null, key, mode);
                // The new mode affects only later addUnitToQueue calls; units already queued stay
                // queued.
                mClassicFetchManager.setMode(mode);
            } else {
                // Any key that is not a page flag ends up here, including each key of the global
                // configuration passed through onConfigurationReceived.
                mUnitExtraProperties.put(key, value);
            }
        }
    }

    @Override
    public void onConfigurationReceived(Map<String, String> configuration) {
        // Example: configuration {a=1} and parked {a=2, b=3} merge to {a=2, b=3}; a unit already
        // holding {b=9} ends with {a=2, b=9}, because its own values win in
        // TBLClassicUnit.onConfigurationReceived.
        HashMap<String, String> merged = new HashMap<>();
        if (configuration != null) {
            merged.putAll(configuration);
        }
        if (mPageExtraProperties != null) {
            // Page values are put after global ones, so they win.
            merged.putAll(mPageExtraProperties);
            // Cleared so the parked values are applied only once.
            mPageExtraProperties = null;
        }
        if (!merged.isEmpty()) {
            applyConfigProperties(merged);
        }
        // Runs even when merged is empty, so units added while the configuration was pending,
        // which got no extra properties then, receive the page's current set now.
        for (SoftReference<TBLClassicUnit> reference : mCreatedUnits) {
            TBLClassicUnit unit = reference.get();
            if (unit != null) {
                unit.onConfigurationReceived(mUnitExtraProperties);
            }
        }
    }

    /**
     * A new classic (widget or feed) unit of this page for the placement: it shares the page's
     * fetch queue and settings; the caller adds it to its layout and calls fetchContent().
     */
    public TBLClassicUnit build(Context context, String placement, String mode, int placementType, TBLClassicListener listener) {
        // The unit gets the page's fetch manager at construction, with no custom segment and as a
        // non-composable unit.
        TBLClassicUnit unit = new TBLClassicUnit(context, mClassicFetchManager, listener,
                mTBLNetworkManager, mTBLConfigManager, mTBLPublisherInfo, mTBLAdvertisingIdInfo, mTBLMonitorHelper,
                mSessionHolder, mTBLWebViewPreloader, false, mTBLExternalPluginLoader, null, mTBLEventsManager,
                mMobileLoaderJsManager, mTBLDeviceSignalCollector);
        addUnitToPage(unit, placement, mode, placementType, listener);
        return unit;
    }

    /**
     * Copies the page settings onto the unit and keeps it (softly) with the page.
     */
    private void addUnitToPage(TBLClassicUnit unit, String placement, String mode, int placementType, TBLClassicListener listener) {
        TBLLogger.d(TAG, "addUnitToPage() - placement: " + placement + " mode: " + mode + " placementType: " + placementType);
        if (listener != null) {
            unit.setTBLClassicListener(listener);
        }
        // Units built by this page already carry its fetch manager, so this only fills one in for
        // a unit constructed without one.
        if (unit.getTBLClassicFetchManager() == null) {
            unit.setClassicFetchManager(mClassicFetchManager);
        }
        unit.setPlacementType(placementType);
        unit.setPageUrl(mPageUrl);
        unit.setPageType(mPageType);
        unit.setPlacement(placement);
        unit.setMode(mode);
        unit.setAddedToPage();
        // While the configuration is pending the unit gets nothing here; onConfigurationReceived
        // hands it the properties later.
        if (!mTBLConfigManager.isWaitingForConfig()) {
            unit.setUnitExtraProperties(mUnitExtraProperties);
        }
        unit.setShouldKeepViewId(mShouldKeepViewId);
        // mPageViewId comes from the base page; whether the unit reuses it or replaces it on each
        // fetch depends on the flag set just above.
        unit.setViewId(mPageViewId);
        mCreatedUnits.add(new SoftReference<>(unit));
    }

    // ---- interstitial ----

    /**
     * Only one interstitial per page: a second call reports an error to the listener it passes.
     */
    public void initInterstitial(String placement, String mode, String customSegment, TBLClassicInterstitialListener listener) {
        // The error goes to the listener of this second call; the first interstitial and its
        // listener are left as they are.
        if (mInterstitial != null) {
            TBLLogger.d(TAG, "Interstitial is already initialized");
            if (listener != null) {
                listener.interstitialDidFailToLoadAdWithError("Interstitial is already initialized");
            }
            return;
        }
        // No activity is passed in, so the unit is built on the application context and later
        // shown in InterstitialActivity.
        Context context = Taboola.getTBLImpl().getApplicationContext();
        TBLClassicInterstitialUnit unit = new TBLClassicInterstitialUnit(context, mClassicFetchManager, listener,
                mTBLNetworkManager, mTBLConfigManager, mTBLPublisherInfo, mTBLAdvertisingIdInfo, mTBLMonitorHelper,
                mSessionHolder, mTBLWebViewPreloader, mTBLExternalPluginLoader, customSegment, mTBLEventsManager,
                mMobileLoaderJsManager, mTBLDeviceSignalCollector);
        // Placement type 0; the interstitial listener also serves as the unit's classic listener.
        addUnitToPage(unit, placement, mode, 0, listener);
        mInterstitial = unit;
    }

    /**
     * Fetches the interstitial; refused while one is fetching or waiting to be shown.
     */
    public synchronized void loadInterstitial() {
        TBLClassicInterstitialUnit unit = mInterstitial;
        if (unit == null) {
            TBLLogger.w(TAG, "Interstitial feature not initialized, please call initInterstitial first");
            return;
        }
        // The failure goes to the listener given to initInterstitial.
        if (unit.isAdLoading()) {
            unit.getInterstitialListener().interstitialDidFailToLoadAdWithError("Interstitial is fetching or waiting to be shown");
            return;
        }
        unit.fetchContent();
        // Marked after the fetch is queued; while the flag stays set, later calls are refused
        // above.
        unit.setAdLoading(true);
    }

    /**
     * Shows the loaded interstitial full screen (InterstitialActivity).
     */
    public void showInterstitial() {
        TBLClassicInterstitialUnit unit = mInterstitial;
        if (unit == null) {
            TBLLogger.w(TAG, "Interstitial feature not initialized, please call initInterstitial first");
            return;
        }
        TBLClassicInterstitialListener listener = unit.getInterstitialListener();
        // Without a finished load the listener hears a failure and no activity starts.
        if (!unit.getDidLoad()) {
            TBLLogger.w(TAG, "Interstitial not loaded");
            listener.interstitialDidFailToLoadAdWithError("Interstitial not loaded");
            return;
        }
        listener.onInterstitialWillPresent();
        // The unit reaches the activity through this static field rather than through the intent,
        // and each show replaces the model the field holds.
        ViewModelStores.interstitialModel = new InterstitialViewModel(unit);
        Context context = Taboola.getTBLImpl().getApplicationContext();
        Intent intent = new Intent(context, InterstitialActivity.class);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, and
        // Android throws without it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ---- explore more ----

    public void initExploreMore(Activity activity, TBLExploreMoreClassicListener listener, String placement, String mode,
                                String customSegment, FragmentManager fragmentManager) {
        // Unlike initInterstitial, a repeat call is only logged and its listener hears nothing.
        if (mExploreMore != null) {
            TBLLogger.d(TAG, "Explore more is already initialized");
            return;
        }
        TBLClassicExploreMoreUnit unit = new TBLClassicExploreMoreUnit(activity, mClassicFetchManager, listener,
                mTBLNetworkManager, mTBLConfigManager, mTBLPublisherInfo, mTBLAdvertisingIdInfo, mTBLMonitorHelper,
                mSessionHolder, mTBLWebViewPreloader, mTBLExternalPluginLoader, customSegment, mTBLEventsManager,
                mMobileLoaderJsManager, mTBLDeviceSignalCollector);
        addUnitToPage(unit, placement, mode, 0, listener);
        mExploreMore = unit;
        // Fetched at once, so content can be ready by the first back press.
        unit.fetchContent();
    }

    /**
     * The first back press after explore more loaded shows it instead of leaving the activity;
     * every other back press goes on to the activity.
     */
    public void setExploreMoreBackButtonTrigger(LifecycleOwner lifecycleOwner, OnBackPressedDispatcher dispatcher,
                                                Activity activity, FragmentManager fragmentManager) {
        // The callback is tied to lifecycleOwner, so the dispatcher drops it when the owner is
        // destroyed; it starts enabled.
        dispatcher.addCallback(lifecycleOwner, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                TBLClassicExploreMoreUnit unit = mExploreMore;
                if (unit != null && unit.tryShowExploreMoreOnBackPress()) {
                    showExploreMore(fragmentManager);
                    return;
                }
                // Disabling first matters: the dispatcher hands the re-sent press to the most
                // recently added enabled callback, which would otherwise be this one again and
                // recurse. The callback stays disabled afterwards.
                setEnabled(false);
                dispatcher.onBackPressed();
            }
        });
    }

    /**
     * Shows explore more once per load: it needs a finished load not yet shown.
     */
    public void showExploreMore(FragmentManager fragmentManager) {
        TBLClassicExploreMoreUnit unit = mExploreMore;
        if (unit == null) {
            TBLLogger.w(TAG, "ExploreMore feature not initialized, please call initExploreMore first");
            return;
        }
        // FragmentManager.show after the state is saved would throw, so such a call returns with
        // no effect, like a call before the load or after a show.
        if (!unit.getDidLoad() || unit.getDidShow() || fragmentManager.isStateSaved()) {
            return;
        }
        // Set before the dialog is committed, so a second call right after is refused even though
        // show commits asynchronously.
        unit.setDidShow(true);
        // The callback given to the dialog sends the close report, while the show report is sent
        // right after committing.
        TBLExploreMoreDialogFragment dialog = TBLExploreMoreDialogFragment.newInstance(unit, () ->
                mTBLNetworkManager.getKustoHandler().sendEventToKusto(
                        new TBLExploreMoreMobileKustoReport(TBLKustoStatus.DID_CLOSE.getValue(), null), null));
        dialog.show(fragmentManager, TAG);
        mTBLNetworkManager.getKustoHandler().sendEventToKusto(
                new TBLExploreMoreMobileKustoReport(TBLKustoStatus.DID_SHOW.getValue(), null), null);
    }

    /**
     * Releases every unit of the page, the interstitial and explore more included.
     */
    public void clearAllWidgets() {
        for (Iterator<SoftReference<TBLClassicUnit>> it = mCreatedUnits.iterator(); it.hasNext(); ) {
            TBLClassicUnit unit = it.next().get();
            if (unit != null) {
                unit.clear();
            }
        }
        // Emptying the list stops onConfigurationReceived from reaching the released units;
        // nulling the two fields lets initInterstitial and initExploreMore create new ones.
        mCreatedUnits.clear();
        mInterstitial = null;
        mExploreMore = null;
    }
}
