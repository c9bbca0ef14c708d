package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.dfplibrary.dfp.interstitial.OnInterstitialFragmentListener;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;
import com.ue.projects.framework.dfplibrary.dfpparse.utils.UEDFPHelper;
import com.ue.projects.framework.ueconnectivity.VolleyConnection;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.uecoreeditorial.utils.PersistentData;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The app's ad manager: the slot lists, positions and banner loading of AdManager2, plus what the
 * screens ask of it: loading the ad configuration, the slot lists of a page with the device's GAM
 * id, the interstitial of a page, and the sizing of the banner views of a list.
 * One instance per process, shared with AdManager2.getInstance().
 */
public class AdManager extends AdManager2 {

    /**
     * The slot types the app shows.
     */
    public static final String[] keys = adSlotTypes;

    /**
     * True while the ad configuration is being downloaded, so a second download is not started.
     */
    public boolean configLoaded;

    /**
     * An AdManager2 made earlier by AdManager2.getInstance() is replaced, keeping its interstitial
     * fragment.
     */
    public static synchronized AdManager getInstance() {
        if (!(instance instanceof AdManager)) {
            AdManager manager = new AdManager();
            if (instance != null) {
                manager.settingsHolder = instance.settingsHolder;
            }
            instance = manager;
        }
        return (AdManager) instance;
    }

    public static AdManager instance() {
        return getInstance();
    }

    // CONFIGURATION

    /**
     * Downloads the ad configuration of the current edition when there is none yet and no download
     * is in flight. The parsed configuration goes to AdUnitConfigStore; the flag is cleared after
     * parsing and on a network error, so a later call can retry.
     */
    public static void initialize(final Context context) {
        if (context == null) {
            return;
        }
        final AdManager manager = getInstance();
        boolean hasToLoad = !AdUnitConfigStore.getInstance().hasConfig() && UEMaster.isInitialized()
                && UEMaster.getMaster(context).getEdition() != null
                && !TextUtils.isEmpty(UEMaster.getMaster(context).getEdition().getUrlDfp())
                && !manager.configLoaded;
        if (hasToLoad) {
            manager.configLoaded = true;
            String dfpUrl = UEMaster.getMaster(context).getEdition().getUrlDfp();
            VolleyConnection.Companion.getInstance(context).createGetRequest(dfpUrl, true, new VolleyConnectionListener() {
                @Override
                public void onSuccess(final String json) {
                    Log.e("LOADING_INIT_CONF", "LOADED DFP json");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            AdSlotHolder2 config = AdConfigParser.parse(json);
                            if (config != null) {
                                AdUnitConfigStore.getInstance().config = config;
                            }
                            updateGeoData(context);
                            Log.e("LOADING_INIT_CONF", "Parsed DFP json");
                            manager.configLoaded = false;
                        }
                    }).start();
                }

                @Override
                public void onError(VolleyError error) {
                    Log.e("LOADING_INIT_CONF", "ERROR LOADING DFP");
                    manager.configLoaded = false;
                }
            });
        }
    }

    public static void initAds(Context context) {
        initialize(context);
    }

    public static void init(Context context) {
        initialize(context);
    }

    public static void configure(Context context) {
        initialize(context);
    }

    public static void refresh(Context context) {
        initialize(context);
    }

    /**
     * Stores the geo interval in days (the config value when it is all digits, otherwise 7).
     */
    public static void updateGeoData(Context context) {
        String geoInterval = getConfigValue("user_geo_days_interval");
        PersistentData.Companion.setLong(context, "user_geo_days_interval",
                !TextUtils.isEmpty(geoInterval) && TextUtils.isDigitsOnly(geoInterval) ? Long.parseLong(geoInterval) : 7L);
    }

    // SLOT LISTS

    /**
     * Rewrites the ad unit of every slot from the config's original GAM id to the one stored on
     * the device, when they differ. Changes the slots in place.
     */
    public static void setupItems(Context context, List<AdSlotConfig> slots) {
        if (context == null || slots == null) {
            return;
        }
        String originalGamId = getConfigValue("original_gam_id");
        String gamId = PersistentData.Companion.getString(context, "gpt_ad_id", "");
        if (!TextUtils.isEmpty(originalGamId) && !TextUtils.isEmpty(gamId) && !gamId.equals(originalGamId)) {
            for (AdSlotConfig slot : slots) {
                if (slot != null && slot.primaryId != null) {
                    slot.primaryId = slot.primaryId.replace(originalGamId, gamId);
                }
            }
        }
    }

    /**
     * The ad slots of a page: section is the ad unit, model the slot group, pageUrl the content URL
     * sent with each slot.
     */
    public ArrayList<AdSlotConfig> getAdSlots(Context context, String section, String model, String pageUrl) {
        ArrayList<AdSlotConfig> slots = getAdUnits(section, model, pageUrl);
        setupItems(context, slots);
        return slots;
    }

    /**
     * Same, with the section built from a prefix and a name ("resultados_" + slug).
     */
    public ArrayList<AdSlotConfig> getAdSlots(Context context, String prefix, String section, String model, String pageUrl) {
        String fullSection = prefix != null ? prefix + (section != null ? section : "") : section;
        return getAdSlots(context, fullSection, model, pageUrl);
    }

    public ArrayList<AdSlotConfig> getAdUnits(Context context, String section, String model, String pageUrl) {
        return getAdSlots(context, section, model, pageUrl);
    }

    public ArrayList<AdSlotConfig> getAdItems(Context context, String section, String model, String pageUrl) {
        return getAdSlots(context, section, model, pageUrl);
    }

    public ArrayList<AdSlotConfig> buildAdList(Context context, String section, String model, String pageUrl) {
        return getAdSlots(context, section, model, pageUrl);
    }

    public ArrayList<AdSlotConfig> loadCachedBanners(Context context, String section, String model, String pageUrl) {
        return getAdSlots(context, section, model, pageUrl);
    }

    public ArrayList<AdSlotConfig> buildEntries(Context context, String section, String model, String pageUrl) {
        return getAdSlots(context, section, model, pageUrl);
    }

    public ArrayList<AdSlotConfig> loadSlots(Context context, String section, String model, String pageUrl) {
        return getAdSlots(context, section, model, pageUrl);
    }

    public ArrayList<AdSlotConfig> getAdSlotConfigs(Context context, String section, String model, String pageUrl) {
        return getAdSlots(context, section, model, pageUrl);
    }

    public ArrayList<AdSlotConfig> fetchAdSlots(Context context, String section, String model, String pageUrl) {
        return getAdSlots(context, section, model, pageUrl);
    }

    public ArrayList<AdSlotConfig> fetchAds(Context context, String section, String model, String pageUrl) {
        return getAdSlots(context, section, model, pageUrl);
    }

    public ArrayList<AdSlotConfig> buildSlots(Context context, String section, String model, String pageUrl) {
        return getAdSlots(context, section, model, pageUrl);
    }

    public ArrayList<AdSlotConfig> buildAdSlots(Context context, String section, String model, String pageUrl) {
        return getAdSlots(context, section, model, pageUrl);
    }

    public ArrayList<AdSlotConfig> getSlots(Context context, String section, String model, String pageUrl) {
        return getAdSlots(context, section, model, pageUrl);
    }

    public ArrayList<AdSlotConfig> loadList(Context context, String section, String model, String pageUrl) {
        return getAdSlots(context, section, model, pageUrl);
    }

    public ArrayList<AdSlotConfig> getBanners(Context context, String section, String model, String pageUrl) {
        return getAdSlots(context, section, model, pageUrl);
    }

    public ArrayList<AdSlotConfig> getItems(Context context, String section, String model, String pageUrl) {
        return getAdSlots(context, section, model, pageUrl);
    }

    public ArrayList<AdSlotConfig> loadAds(Context context, String section, String model, String pageUrl) {
        return getAdSlots(context, section, model, pageUrl);
    }

    public ArrayList<AdSlotConfig> loadAdSlots(Context context, String section, String model, String pageUrl) {
        return getAdSlots(context, section, model, pageUrl);
    }

    public ArrayList<AdSlotConfig> loadAdSlots(Context context, String prefix, String section, String model, String pageUrl) {
        return getAdSlots(context, prefix, section, model, pageUrl);
    }

    public ArrayList<AdSlotConfig> loadBanners(Context context, String prefix, String section, String model, String pageUrl) {
        return getAdSlots(context, prefix, section, model, pageUrl);
    }

    /**
     * The first "banner" slot of a section whose slot group has the section's name, or null.
     */
    public AdSlotConfig createAdSlot(String section, String pageUrl) {
        for (AdSlotConfig slot : getAdUnits(section, section, pageUrl)) {
            if (TextUtils.equals(slot.slotType, "banner")) {
                return slot;
            }
        }
        return null;
    }

    // POSITIONS

    /**
     * The list positions of the page's slots, in the order of getAdSlots; -1 marks a slot without
     * a fixed position.
     */
    public Integer[] getAdPositions(String section, String model) {
        return getAdIds(section, model);
    }

    public Integer[] getAdSizes(String section, String model) {
        return getAdIds(section, model);
    }

    public Integer[] getSizes(String section, String model) {
        return getAdIds(section, model);
    }

    public Integer[] getSlotLayout(String section, String model) {
        return getAdIds(section, model);
    }

    public Integer[] getSpans(String section, String model) {
        return getAdIds(section, model);
    }

    public Integer[] getDisplayTypes(String section, String model) {
        return getAdIds(section, model);
    }

    // PAGE ADS (INTERSTITIAL)

    /**
     * The interstitial slot of a page: the first slot of the "interstitial" type in the model's
     * slot group, with the section's ad unit applied, or null.
     */
    public AdSlotConfig getInterstitialSlot(String section, String model, String pageUrl) {
        AdUnitConfigStore store = AdUnitConfigStore.getInstance();
        if (!store.hasConfig() || store.isInList(section)) {
            return null;
        }
        String adUnitPath = store.resolveAdUnit(section);
        List groups = (List) ((LinkedHashMap) store.config.models).get(model);
        if (adUnitPath == null || groups == null) {
            return null;
        }
        for (Object group : groups) {
            PathRouteBundle bundle = (PathRouteBundle) group;
            if (TextUtils.equals(bundle.root, "interstitial")) {
                PathRouteBundle copy = bundle.clone();
                copy.setPath(adUnitPath);
                if (copy.segments != null && copy.segments.length > 0) {
                    AdSlotConfig slot = copy.segments[0];
                    if (!TextUtils.isEmpty(pageUrl)) {
                        slot.session = pageUrl;
                    }
                    return slot;
                }
            }
        }
        return null;
    }

    /**
     * Asks for the interstitial of a page. Any earlier request still waiting is dropped; the new
     * one goes to the ad library (UEDFPHelper.showFullScreenAds shows a preloaded ad or loads one,
     * after the slot's delay). extras are added to the request's targeting; listener is told when
     * the ad is shown.
     */
    public synchronized void requestPageAds(FragmentActivity activity, String section, String model, String pageUrl, Bundle extras, ShowCallback listener) {
        if (activity == null) {
            return;
        }
        Log.d("AdManager", "requestPageAds: " + section + " | " + model + " | " + pageUrl);
        AdSlotConfig slot = getInterstitialSlot(section, model, pageUrl);
        if (slot == null) {
            return;
        }
        if (extras != null) {
            slot.mergeExtras(extras);
        }
        slot.mergeExtras(buildRequestBundle(activity, model));
        cancelRefresh();
        UEDFPHelper.getInstance().showFullScreenAds(activity, slot.toAdItem(), section,
                AdUnitConfigStore.getInstance().isAmazonAdsEnabled(), isPrebidEnabled(), new InterstitialShowListener(activity, listener));
    }

    /**
     * Tells the page's ShowCallback when its interstitial opens; the ad library keeps the show
     * times and the fragment.
     */
    static final class InterstitialShowListener implements OnInterstitialFragmentListener {
        final FragmentActivity activity;
        final ShowCallback listener;

        InterstitialShowListener(FragmentActivity activity, ShowCallback listener) {
            this.activity = activity;
            this.listener = listener;
        }

        @Override
        public void onInterstitialOpened() {
            if (listener != null) {
                listener.onShow();
            }
        }

        @Override
        public void onInterstitialClosed() {
            //do nothing
        }

        @Override
        public void onInterstitialFailedToLoad(int errorCode) {
            //do nothing
        }

        @Override
        public void onInterstitialLoaded() {
            //do nothing
        }

        @Override
        public boolean isStateSaved() {
            return activity.getSupportFragmentManager().isStateSaved();
        }
    }

    /**
     * Same, with the section built from a prefix and a name ("album_" + section id).
     */
    public void trackEvent(String prefix, FragmentActivity activity, String section, String model, String pageUrl, Bundle extras, ShowCallback listener) {
        String fullSection = prefix != null ? prefix + (section != null ? section : "") : section;
        requestPageAds(activity, fullSection, model, pageUrl, extras, listener);
    }

    public void showBannerAd(FragmentActivity activity, String section, String model, String pageUrl) {
        requestPageAds(activity, section, model, pageUrl, null, null);
    }

    public void configure(FragmentActivity activity, String section, String model, String pageUrl) {
        requestPageAds(activity, section, model, pageUrl, null, null);
    }

    public void setPageContext(FragmentActivity activity, String section, String model, String pageUrl) {
        requestPageAds(activity, section, model, pageUrl, null, null);
    }

    public void setupPageAds(FragmentActivity activity, String section, String model, String pageUrl) {
        requestPageAds(activity, section, model, pageUrl, null, null);
    }

    public void setupAds(FragmentActivity activity, String section, String model, String pageUrl) {
        requestPageAds(activity, section, model, pageUrl, null, null);
    }

    public void openSection(FragmentActivity activity, String section, String model, String pageUrl) {
        requestPageAds(activity, section, model, pageUrl, null, null);
    }

    public void openScreen(FragmentActivity activity, String section, String model, String pageUrl, ShowCallback listener) {
        requestPageAds(activity, section, model, pageUrl, null, listener);
    }

    public void setPageInfo(FragmentActivity activity, String section, String model, String pageUrl, ShowCallback listener) {
        requestPageAds(activity, section, model, pageUrl, null, listener);
    }

    public void loadPageAds(FragmentActivity activity, String section, String model, String pageUrl, ShowCallback listener) {
        requestPageAds(activity, section, model, pageUrl, null, listener);
    }

    public void loadConfig(FragmentActivity activity, String section, String model, String pageUrl, ShowCallback listener) {
        requestPageAds(activity, section, model, pageUrl, null, listener);
    }

    public void loadAds(FragmentActivity activity, String section, String model, String pageUrl, ShowCallback listener) {
        requestPageAds(activity, section, model, pageUrl, null, listener);
    }

    /**
     * Told the slot list of a page once its interstitial has been asked for.
     */
    public interface SlotsListener {
        void onSlots(List<AdSlotConfig> slots, boolean interstitialRequested);
    }

    /**
     * Asks for the interstitial of the page and hands the page's slot list to the listener.
     */
    public void requestResources(FragmentActivity activity, String section, String model, String pageUrl, SlotsListener listener) {
        AdSlotConfig interstitial = activity != null ? getInterstitialSlot(section, model, pageUrl) : null;
        requestPageAds(activity, section, model, pageUrl, null, null);
        if (listener != null) {
            listener.onSlots(getAdSlots(activity, section, model, pageUrl), interstitial != null);
        }
    }

    /**
     * Stops the pending interstitial request.
     */
    public void pause() {
        cancelRefresh();
    }

    // BANNERS

    /**
     * Loads a slot into a banner view (see AdManager2.loadAd): useAmazon and usePrebid select the
     * bidders of the request.
     */
    public void loadBanner(View bannerView, AdSlotConfig slot, boolean useAmazon, boolean usePrebid, BannerEventListener listener) {
        if (bannerView == null || slot == null) {
            return;
        }
        loadAd(bannerView, slot, useAmazon, usePrebid, listener);
    }

    public void load(View bannerView, AdSlotConfig slot, boolean useAmazon, boolean usePrebid, BannerEventListener listener) {
        loadBanner(bannerView, slot, useAmazon, usePrebid, listener);
    }

    /**
     * Loads the slot of a list row: the row is the banner view itself, or holds R.id.bannerview.
     * The row keeps its size from the slot's sizes, unless the slot is dynamic (shown only once an
     * ad arrives) or dynamic is asked for; then the row stays hidden until the ad loads. When the
     * ad loads or fails, listener is told and the list's adapter (a RecyclerView.Adapter) redraws.
     */
    public void loadBanner(View row, AdSlotConfig slot, Object adapter, boolean dynamic, BannerEventListener listener) {
        if (row == null || slot == null) {
            return;
        }
        View bannerView = row instanceof UEBannerView ? row : row.findViewById(R.id.bannerview);
        if (bannerView == null) {
            return;
        }
        if (!(dynamic || slot.interstitial)) {
            showAd(slot, row);
        }
        loadAd(bannerView, slot, AdUnitConfigStore.getInstance().isAmazonAdsEnabled(), isPrebidEnabled(),
                adapter instanceof RecyclerView.Adapter ? new AdapterRefresher((RecyclerView.Adapter) adapter, listener) : listener);
    }

    /**
     * Tells the row's listener, then redraws the list.
     */
    static final class AdapterRefresher implements BannerEventListener {
        final RecyclerView.Adapter adapter;
        final BannerEventListener listener;

        AdapterRefresher(RecyclerView.Adapter adapter, BannerEventListener listener) {
            this.adapter = adapter;
            this.listener = listener;
        }

        @Override
        public void onAdLoaded() {
            if (listener != null) {
                listener.onAdLoaded();
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onAdFailed(int errorCode) {
            if (listener != null) {
                listener.onAdFailed(errorCode);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void loadAd(View row, AdSlotConfig slot, Object adapter, boolean dynamic, BannerEventListener listener) {
        loadBanner(row, slot, adapter, dynamic, listener);
    }

    public void bindBanner(View row, AdSlotConfig slot, Object adapter, boolean dynamic, BannerEventListener listener) {
        loadBanner(row, slot, adapter, dynamic, listener);
    }

    /**
     * Loads a slot into a container (the sticky banner): the container is the banner view, or
     * holds one, or gets a new one.
     */
    public void loadAd(AdSlotConfig slot, ViewGroup container, BannerEventListener listener) {
        if (slot == null || container == null) {
            return;
        }
        UEBannerView bannerView = findBannerView(container);
        if (bannerView == null) {
            bannerView = new UEBannerView(container.getContext(), null);
            bannerView.setId(R.id.bannerview);
            container.addView(bannerView);
        }
        loadBannerView(bannerView, slot, AdUnitConfigStore.getInstance().isAmazonAdsEnabled(), isPrebidEnabled(), listener);
    }

    public void loadBannerAd(AdSlotConfig slot, ViewGroup container, BannerEventListener listener) {
        loadAd(slot, container, listener);
    }

    public void showAd(AdSlotConfig slot, ViewGroup container, BannerEventListener listener) {
        loadAd(slot, container, listener);
    }

    /**
     * Loads the banner slot of a section into a container.
     */
    public void loadBanner(ViewGroup container, String section, String pageUrl) {
        AdSlotConfig slot = createAdSlot(section, pageUrl);
        if (slot != null) {
            loadAd(slot, container, null);
        } else if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    public void loadFallbackAd(ViewGroup container, String section, String pageUrl) {
        loadBanner(container, section, pageUrl);
    }

    private static UEBannerView findBannerView(ViewGroup container) {
        if (container instanceof UEBannerView) {
            return (UEBannerView) container;
        }
        View view = container.findViewById(R.id.bannerview);
        if (view instanceof UEBannerView) {
            return (UEBannerView) view;
        }
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof UEBannerView) {
                return (UEBannerView) container.getChildAt(i);
            }
        }
        return null;
    }

    // BANNER VIEW SIZES

    /**
     * Gives the banner view of a row (R.id.bannerview, label R.id.txtbanner) the height of the
     * slot's tallest size; see the three-view form.
     */
    public static void showAd(AdSlotConfig slot, View row) {
        if (slot == null || row == null) {
            return;
        }
        applyBannerSlot(slot, row.findViewById(R.id.bannerview), row.findViewById(R.id.txtbanner));
    }

    public static void bindAdView(AdSlotConfig slot, View row) {
        showAd(slot, row);
    }

    public static void render(AdSlotConfig slot, View row) {
        showAd(slot, row);
    }

    public static void loadAd(AdSlotConfig slot, View row) {
        showAd(slot, row);
    }

    public static void bindAd(AdSlotConfig slot, View row) {
        showAd(slot, row);
    }

    public static void attachBanner(AdSlotConfig slot, View row) {
        showAd(slot, row);
    }

    public static void prepareBanner(AdSlotConfig slot, View row) {
        showAd(slot, row);
    }

    public static void prepareBannerView(AdSlotConfig slot, View row) {
        showAd(slot, row);
    }

    /**
     * A dynamic slot changes nothing (it stays hidden until an ad loads). Otherwise the banner
     * view is shown with a minimum height of the slot's tallest size (in dp), and the label is
     * shown unless the slot hides it. A slot without sizes changes nothing.
     */
    public static void applyBannerSlot(AdSlotConfig slot, View bannerView, View label) {
        if (slot == null || bannerView == null || bannerView.getContext() == null) {
            return;
        }
        if (slot.interstitial || TextUtils.equals("true", getConfigValue("force_dinamic_ad"))) {
            return;
        }
        if (slot.sizes != null && slot.sizes.length > 0) {
            int height = 0;
            for (int i = 0; i < slot.sizes.length; i++) {
                if (slot.sizes[i] != null && slot.sizes[i].height > height) {
                    height = slot.sizes[i].height;
                }
            }
            if (label != null) {
                // lazyLoad holds the slot's hide_label flag.
                label.setVisibility(slot.lazyLoad ? View.GONE : View.VISIBLE);
            }
            float density = bannerView.getContext().getResources().getDisplayMetrics().density;
            bannerView.setMinimumHeight(Math.round(height * density));
            bannerView.setVisibility(View.VISIBLE);
        }
    }

    public static void bindBanner(AdSlotConfig slot, View bannerView, View label) {
        applyBannerSlot(slot, bannerView, label);
    }

    public static void prepareBanner(AdSlotConfig slot, View bannerView, View label) {
        applyBannerSlot(slot, bannerView, label);
    }

    public static void setupStickyLabel(View container, AdSlotConfig slot, View label) {
        if (container == null) {
            return;
        }
        UEBannerView bannerView = container instanceof ViewGroup ? findBannerView((ViewGroup) container) : null;
        applyBannerSlot(slot, bannerView != null ? bannerView : container, label);
    }

    /**
     * The native ad container of a slot gets the slot's colours: the background from
     * bg_color_left (sourceTag) and the text of the body from title_color (pageTag). Colours that
     * don't parse are left as they are.
     */
    public static void applyNativeStyle(View container, AdSlotConfig slot, android.widget.TextView body) {
        if (slot == null) {
            return;
        }
        try {
            if (container != null && !TextUtils.isEmpty(slot.sourceTag)) {
                container.setBackgroundColor(android.graphics.Color.parseColor(slot.sourceTag));
            }
            if (body != null && !TextUtils.isEmpty(slot.pageTag)) {
                body.setTextColor(android.graphics.Color.parseColor(slot.pageTag));
            }
        } catch (IllegalArgumentException e) {
            Log.w("AdManager", "applyNativeStyle: bad colour for " + slot.primaryId);
        }
    }
}
