/*
 * Builds ad request targeting and loads ad slots into views, reading every setting through
 * AdUnitConfigStore. buildRequestBundle gathers random values, a bucketed page average from an XML
 * resource, a screen count, the hour and the weekday into a Bundle. getAdUnits and getAdIds look
 * up the slot models for a root slot, keep those whose type is in adSlotTypes and bind them to the
 * resolved ad unit path. loadAd then routes each AdSlotConfig by type to the Melsadex SDK or to
 * loadBannerView, which swaps in a fresh inner view. One shared instance holds the main-thread
 * handler and the refresh task that cancelRefresh clears.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gi.elmundo.main.R;
import androidx.fragment.app.Fragment;

import com.ue.projects.framework.dfplibrary.dfp.views.BannerDFPView;
import com.ue.projects.framework.dfplibrary.dfp.views.BannerView;
import com.ue.projects.framework.dfplibrary.dfp.views.StaticAdsView;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;
import com.ue.projects.framework.dfplibrary.dfpparse.utils.UEDFPHelper;
import com.ue.projects.framework.dfplibrary.melsadex.LoadListener;
import com.ue.projects.framework.dfplibrary.melsadex.UEMelsadexManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.prebid.mobile.PrebidMobile;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import tv.melsadex.sdk.AdPlacementSettings;
import tv.melsadex.sdk.AdRequestSettings;
import tv.melsadex.sdk.MelsadexSDK;

/**
 * Holds the ad-loading flow for the app. It builds the targeting bundle for requests, picks the
 * slots to load for an ad unit, and sends each slot either to Melsadex or to a banner view.
 */
public class AdManager2 {

    // STATIC CONST
    public static final String[] adSlotTypes = new String[]{
            "banner", "banner_patrocinio", "roba_autopromo",
            "roba", "banner_autopromo", "static_no_dfp", "native",
            "native_appinstall", "native_content",
            "native",
            "roba_melsadex"
    };

    static {
        new AtomicBoolean(false);
    }

    /**
     * Set on the first getInstance call and returned by every later one.
     */
    public static AdManager2 instance;
    /**
     * Drawn once per process by buildRequestBundle (a value from 1 to 5) and sent as random2, so
     * that key stays fixed across requests while random1, random3 and random4 change on each call.
     */
    public static String sessionSeed = null;
    /**
     * The interstitial fragment of the page ads; page ads are shown through UEDFPHelper (see
     * AdManager.requestPageAds), which keeps its own.
     */
    public Fragment settingsHolder;
    /**
     * Bound to the main looper; cancelRefresh removes refreshTask from this handler's queue.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Orders slots by ascending list position (held in width).
     */
    public static final Comparator<AdSlotConfig> BY_POSITION = (first, second) -> first.width - second.width;
    public Runnable refreshTask;

    /**
     * Falls back to 5 when ads_refresh_time is absent or not an integer: "30" gives 30, "30s"
     * gives 5. The value is returned as read, with no unit conversion here.
     */
    public static Integer getRefreshTime() {
        int time = 5;
        String value = getConfigValue("ads_refresh_time");
        if (value != null) {
            try {
                time = Integer.parseInt(value);
            } catch (NumberFormatException ex) {
                time = 5;
            }
        }

        return Integer.valueOf(time);
    }

    public static String getConfigValue(String key) {
        return AdUnitConfigStore.getInstance().getConfigValue(key);
    }

    public static AdManager2 getInstance() {
        if (instance == null) {
            instance = new AdManager2();
        }

        return instance;
    }

    /**
     * Builds a fresh Bundle of string targeting values on each call. The rndp and sj pair comes
     * from the dfp_slots_average XML: the entry whose key equals pageType supplies the average,
     * which is sent as rndp and bucketed into sj. When context is null or pageType is empty, rndp
     * is "-1" and sj is 0; when pageType has no entry, rndp is null and sj stays -1.
     */
    public static Bundle buildRequestBundle(Context context, String pageType) {
        double rndbAverage = -1.0D;
        int sjIntFromAverage = -1;
        int pagesWithoutAds = 0;
        if (sessionSeed == null) {
            sessionSeed = randomDigits(5);
        }

        Bundle adRequestBundle = new Bundle();
        adRequestBundle.putString("random1", "" + randomDigits(20));
        adRequestBundle.putString("random2", "" + sessionSeed);
        adRequestBundle.putString("random3", "" + randomDigits(20));
        adRequestBundle.putString("random4", "" + randomDigits(20));
        String requestFromAverage;
        if (context != null && !TextUtils.isEmpty(pageType)) {
            HashMap allAverages = new HashMap();
            XmlResourceParser parser = null;

            try {
                Resources resources = context.getResources();
                if (resources == null) {
                    Log.e("DfpXmlParser", "Could not find the resources of the current context while trying to set defaults from an XML.");
                } else {
                    parser = resources.getXml(R.xml.dfp_slots_average);
                    String tagName = null;
                    String key = null;
                    String value = null;

                    // Entries are read by hand with the pull parser, whose event codes are
                    // START_TAG (2), END_TAG (3), TEXT (4) and END_DOCUMENT (1). Text is stored
                    // under the open key or value tag, and each closing entry tag commits the pair
                    // and resets both, so an entry missing either part is logged and dropped.
                    for (int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
                        switch (eventType) {
                            case 2:
                                tagName = parser.getName();
                                break;
                            case 3:
                                if (StringUtils3.areEqual(parser.getName(), "entry")) {
                                    if (key != null && value != null) {
                                        allAverages.put(key, value);
                                    } else {
                                        Log.w("DfpXmlParser", "An entry in the defaults XML has an invalid key and/or value tag.");
                                    }

                                    key = null;
                                    value = null;
                                }

                                // Clearing the tag on every end tag keeps the whitespace text
                                // between tags from overwriting key or value.
                                tagName = null;
                                break;
                            case 4:
                                if (tagName != null) {
                                    if (tagName.equals("key")) {
                                        key = parser.getText();
                                    } else if (tagName.equals("value")) {
                                        value = parser.getText();
                                    } else {
                                        Log.w("DfpXmlParser", "Encountered an unexpected tag while parsing the defaults XML.");
                                    }
                                }
                        }
                    }
                }
            } catch (XmlPullParserException e) {
                Log.e("DfpXmlParser", "Encountered an error while parsing the defaults XML file.", e);
            } catch (IOException e) {
                Log.e("DfpXmlParser", "Encountered an error while parsing the defaults XML file.", e);
            } finally {
                // The parser is closed even when parsing fails, and any entries read before the
                // error are still used for the lookup below.
                if (parser != null) {
                    parser.close();
                }
            }

            requestFromAverage = (String) allAverages.get(pageType);
        } else {
            requestFromAverage = "-1";
        }

        // Buckets are half-open: 0 to below 0.5 gives 0, 0.5 to below 3 gives 1, 3 to below 5
        // gives 2, 5 to below 7 gives 3, 7 and up gives 4, and negatives fall to 0. Example: "4.2"
        // gives sj 2, "-1" gives sj 0. A non-numeric value makes Double.parseDouble throw
        // NumberFormatException, which is not caught here.
        if (requestFromAverage != null) {
            rndbAverage = Double.parseDouble(requestFromAverage);
            if (rndbAverage >= 0.0D && rndbAverage < 0.5D) {
                sjIntFromAverage = 0;
            } else if (rndbAverage >= 0.5D && rndbAverage < 3.0D) {
                sjIntFromAverage = 1;
            } else if (rndbAverage >= 3.0D && rndbAverage < 5.0D) {
                sjIntFromAverage = 2;
            } else if (rndbAverage >= 5.0D && rndbAverage < 7.0D) {
                sjIntFromAverage = 3;
            } else if (rndbAverage >= 7.0D) {
                sjIntFromAverage = 4;
            } else {
                sjIntFromAverage = 0;
            }
        }

        adRequestBundle.putString("sj", Integer.toString(sjIntFromAverage));
        adRequestBundle.putString("rndp", requestFromAverage);
        String hour = "";
        // HH is the 24-hour clock, so ulh runs from 00 to 23 in the device's default time zone.
        SimpleDateFormat hourFormat = new SimpleDateFormat("HH", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        hour = hour + hourFormat.format(cal.getTime());
        // dpvc carries the screen count UEDFPHelper keeps for this context.
        pagesWithoutAds = UEDFPHelper.getScreenCount(context);
        adRequestBundle.putString("dpvc", Integer.toString(pagesWithoutAds));
        adRequestBundle.putString("ulh", hour);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // Monday becomes 1 and Sunday becomes 7
        adRequestBundle.putString("dotw", Integer.toString(day != 1 ? day - 1 : 7));

        return adRequestBundle;
    }

    /**
     * Returns a whole number from 1 to max as a string, not a string of max digits: with max 20,
     * floor(random * 20) + 1 lies in 1..20. With max 0 the result is always "1".
     */
    public static String randomDigits(int max) {
        return Integer.toString((int) Math.floor(Math.random() * (double) max) + 1);
    }

    /**
     * True only when config is loaded, usePrebidAds is exactly the string "true" and the Prebid
     * SDK reports that it has initialized.
     */
    public static boolean isPrebidEnabled() {
        AdUnitConfigStore store = AdUnitConfigStore.getInstance();
        boolean enabled = store.hasConfig() && TextUtils.equals("true", store.getConfigValue("usePrebidAds"));

        if (enabled) {
            // The SDK has a context and has finished initializing
            if (PrebidMobile.isSdkInitialized()) {

                return true;
            }
        }

        return false;
    }

    public static boolean isReloadOnVisibilityChange() {
        // Case-sensitive match: only "true" turns this on, and a missing key gives false.
        return TextUtils.equals("true", getConfigValue("reload_ad_when_visibility_changes"));
    }

    /**
     * Also cancels full-screen ads pending in UEDFPHelper. Nulling refreshTask after removing it
     * makes a second call skip the handler step.
     */
    public final void cancelRefresh() {
        UEDFPHelper.getInstance().cancelPendingFullAds();
        if (this.refreshTask != null) {
            this.mainHandler.removeCallbacks(this.refreshTask);
            this.refreshTask = null;
        }
    }

    /**
     * Used as the Melsadex page slot URL when the slot carries no session.
     */
    public String getDefaultPageUrl() {
        return "www.news-portal.example";
    }

    /**
     * Returns the shared static array itself, so a change to it changes the filter that getAdUnits
     * and getAdIds apply.
     */
    public String[] getAdSlotTypes() {
        return adSlotTypes;
    }

    /**
     * Returns an empty list when baseAdUnit is in the store's list, when no ad unit path resolves
     * or when rootSlot has no models. Each model for rootSlot whose root is one of adSlotTypes is
     * cloned, given the resolved path on the clone rather than on the stored model, and its
     * segments are appended. When pageUrl is non-empty, every slot's session is set to it, and
     * loadAd later uses that session as the Melsadex page URL.
     */
    public ArrayList<AdSlotConfig> getAdUnits(String baseAdUnit, String rootSlot, String pageUrl) {
        ArrayList parsedSlots = new ArrayList();
        AdUnitConfigStore store = AdUnitConfigStore.getInstance();
        List slotTypes = null;
        String[] allowedSlots = this.getAdSlotTypes();
        String adUnitPath = null;

        if (store.isInList(baseAdUnit)) {
            return new ArrayList();
        }

        // When universal_adunits is present, adUnits is not checked. Either way the list is sorted
        // by position.
        if (store.hasConfig() && ((HashMap) store.config.config).containsKey("universal_adunits")) {
            if (store.isInList(baseAdUnit)) {
                return new ArrayList();
            }

            parsedSlots = new ArrayList();
            adUnitPath = store.resolveAdUnit(baseAdUnit);
            List slotConfigs = (List) ((LinkedHashMap) store.config.models).get(rootSlot);
            if (adUnitPath != null && slotConfigs != null) {
                // An empty adSlotTypes leaves the filter null, which lets every model through.
                if (allowedSlots.length > 0) {
                    slotTypes = Arrays.asList(allowedSlots);
                }

                Iterator configIterator = slotConfigs.iterator();

                while (configIterator.hasNext()) {
                    PathRouteBundle pathBundle = (PathRouteBundle) configIterator.next();
                    if (slotTypes == null || slotTypes.contains(pathBundle.root)) {
                        PathRouteBundle modifiedPathBundle1 = pathBundle.clone();
                        modifiedPathBundle1.setPath(adUnitPath);
                        parsedSlots.addAll(Arrays.asList(modifiedPathBundle1.segments));
                    }
                }
            }

            // Sorting runs after all models are merged, so slots from different models interleave
            // by position: widths 3 and 1 from one model and 2 from another come out 1, 2, 3.
            Collections.sort(parsedSlots, BY_POSITION);
            if (!TextUtils.isEmpty(pageUrl)) {
                Iterator slotIterator = parsedSlots.iterator();

                while (slotIterator.hasNext()) {
                    AdSlotConfig slot = (AdSlotConfig) slotIterator.next();
                    slot.session = pageUrl;
                }
            }
        } else {
            if (store.isInList(baseAdUnit)) {
                return new ArrayList();
            }

            parsedSlots = new ArrayList();
            // This branch also needs the adUnits map; without it the list stays empty.
            if (store.hasConfig() && (LinkedHashMap) store.config.adUnits != null) {
                adUnitPath = store.resolveAdUnit(baseAdUnit);
                List slotConfigs = (List) ((LinkedHashMap) store.config.models).get(rootSlot);
                if (adUnitPath != null && slotConfigs != null) {
                    List slotTypeFilter = null;
                    if (allowedSlots.length > 0) {
                        slotTypeFilter = Arrays.asList(allowedSlots);
                    }

                    Iterator configIterator = slotConfigs.iterator();

                    while (configIterator.hasNext()) {
                        PathRouteBundle pathBundle = (PathRouteBundle) configIterator.next();
                        if (slotTypeFilter == null || slotTypeFilter.contains(pathBundle.root)) {
                            PathRouteBundle modifiedPathBundle2 = pathBundle.clone();
                            modifiedPathBundle2.setPath(adUnitPath);
                            parsedSlots.addAll(Arrays.asList(modifiedPathBundle2.segments));
                        }
                    }
                }

                Collections.sort(parsedSlots, BY_POSITION);
                if (!TextUtils.isEmpty(pageUrl)) {
                    Iterator slotIterator = parsedSlots.iterator();

                    while (slotIterator.hasNext()) {
                        AdSlotConfig slot = (AdSlotConfig) slotIterator.next();
                        slot.session = pageUrl;
                    }
                }
            }
        }

        return parsedSlots;
    }

    /**
     * Collects the width of every segment in each matching model for rootSlot and sorts them in
     * natural Integer order, so models holding [3, 1] and [2] give [1, 2, 3]. Duplicates are kept.
     * Returns an empty array when baseAdUnit is listed, when there is no config, or when no path
     * or models resolve.
     */
    public Integer[] getAdIds(String baseAdUnit, String rootSlot) {
        AdUnitConfigStore store = AdUnitConfigStore.getInstance();
        String[] allowedSlots = this.getAdSlotTypes();
        String adUnitPath = null;

        if (store.isInList(baseAdUnit)) {
            return new Integer[0];
        }

        ArrayList adIds = new ArrayList();
        if (store.hasConfig() && (LinkedHashMap) store.config.adUnits != null) {
            adUnitPath = store.resolveAdUnit(baseAdUnit);
            List slotTypes = (List) ((LinkedHashMap) store.config.models).get(rootSlot);
            if (adUnitPath != null && slotTypes != null) {
                List slotTypeFilter = null;
                if (allowedSlots.length > 0) {
                    slotTypeFilter = Arrays.asList(allowedSlots);
                }

                Iterator iterator = slotTypes.iterator();

                while (iterator.hasNext()) {
                    PathRouteBundle pathBundle = (PathRouteBundle) iterator.next();
                    if (slotTypeFilter == null || slotTypeFilter.contains(pathBundle.root)) {
                        Integer[] adWidths = null;
                        if (pathBundle.segments != null) {
                            adWidths = new Integer[pathBundle.segments.length];

                            for (int i = 0; i < adWidths.length; ++i) {
                                adWidths[i] = pathBundle.segments[i].width;
                            }
                        }

                        adIds.addAll(Arrays.asList(adWidths));
                    }
                }
            }

            Collections.sort(adIds);
        }

        return (Integer[]) adIds.toArray(new Integer[adIds.size()]);
    }

    /**
     * Integer.parseInt throws NumberFormatException for null or non-numeric text; loadAd catches
     * that and hides the view.
     */
    public int parseMelsadexId(String adUnitId) {
        return Integer.parseInt(adUnitId);
    }

    /**
     * roba_melsadex slots go to Melsadex. Other slots load only when the view is a UEBannerView, and any
     * other view is left untouched.
     */
    public final void loadAd(View bannerView, AdSlotConfig adSlot, boolean resetRefreshOnFail, boolean isVisible, BannerEventListener listeners) {
        if (TextUtils.equals(adSlot.slotType, "roba_melsadex")) {
            try {
                // A missing or malformed melsadexId extra, or any exception from the SDK calls
                // below, ends in the catch, which hides the view instead of loading.
                String melsadexIdValue = adSlot.getExtrasBundle().getString("melsadexId");
                int melsadexId = this.parseMelsadexId(melsadexIdValue);
                String session = adSlot.session;
                // An unset or empty session falls back to getDefaultPageUrl.
                if (TextUtils.isEmpty(session)) {
                    session = this.getDefaultPageUrl();
                }

                // The empty block waits for any thread holding MelsadexInitLock.LOCK to release it
                // before the placement is created.
                synchronized (UEMelsadexManager.Companion) {
                }
                // Placement settings are built with debug enabled on every request.
                AdPlacementSettings adPlacementSettings = (new AdPlacementSettings.Builder()).enableDebug().build();
                AdRequestSettings requestSettings = (new AdRequestSettings.Builder()).pageSlotUrl(session).build();
                // LoadListener receives the target view together with the caller's listeners.
                LoadListener melsadexRequestListener = new LoadListener(bannerView, listeners);
                MelsadexSDK.INSTANCE.createInReadPlacement(bannerView.getContext(), melsadexId, adPlacementSettings)
                        .requestAd(requestSettings, melsadexRequestListener);
                return;
            } catch (Exception e) {
                // When bannerView is null, getContext in the try has already thrown, and this
                // check keeps the catch from throwing again.
                if (bannerView != null && bannerView.getContext() != null) {
                    bannerView.setVisibility(View.GONE);
                }
            }
        } else if (bannerView instanceof UEBannerView) {
            this.loadBannerView((UEBannerView) bannerView, adSlot, resetRefreshOnFail, isVisible, listeners);
        }
    }

    /**
     * Replaces the inner ad view: removes the old children and destroys the previous one before
     * building the new one. Only the exact types static_no_dfp_list and static_no_dfp_detail get a
     * StaticAdsView. Every other type gets a BannerDFPView. The slot loads as the ad library item
     * (AdSlotConfig.toAdItem); the two flags are the Amazon and Prebid bids.
     */
    public void loadBannerView(final UEBannerView bannerView, final AdSlotConfig adSlot, final boolean resetRefreshOnFail, final boolean isVisible, final BannerEventListener listener) {
        // The listener is attached before any check, so it is set even when the slot is rejected
        // below.
        bannerView.setOnBannerViewListener(listener);
        // A null slot or primaryId logs an error and loads nothing.
        if (adSlot != null && adSlot.primaryId != null) {
            // With no context, nothing is rebuilt: the existing inner view is kept and reloaded
            // below with the new slot.
            if (bannerView.getContext() != null) {
                // Old children are removed and the previous ad view destroyed before the new one
                // is added, so the outer view ends up holding just the new one.
                bannerView.removeAllViews();
                if (bannerView.adView != null) {
                    bannerView.adView.destroy();
                }

                Context context = bannerView.getContext();
                getInstance();
                RelativeLayout layout = null;

                BannerView adView = null;
                {
                    if (TextUtils.equals(adSlot.slotType, "static_no_dfp_list") || TextUtils.equals(adSlot.slotType, "static_no_dfp_detail")) {
                        StaticAdsView staticNoDfpView = new StaticAdsView(context);
                        layout = staticNoDfpView;
                        adView = staticNoDfpView;
                    } else {
                        BannerDFPView dfpBannerView = new BannerDFPView(context);
                        layout = dfpBannerView;
                        adView = dfpBannerView;
                    }
                }

                bannerView.adView = adView;
                // addView comes before reading the layout params because adding a child that has
                // none gives it the parent's default params; only when those are
                // RelativeLayout.LayoutParams are they adjusted below.
                bannerView.addView(layout);
                ViewGroup.LayoutParams viewLayoutParams = ((View) bannerView.adView).getLayoutParams();
                if (viewLayoutParams != null && viewLayoutParams instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewLayoutParams;
                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the ad sizes to its content
                    // and is centered horizontally.
                    params.width = -2;
                    params.height = -2;
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    params.alignWithParent = true;
                }

                // The inner view reports to the same listener held by the outer view.
                bannerView.adView.setOnBannerViewListener(bannerView.listener);
                if (bannerView.adView instanceof BannerDFPView) {
                    BannerDFPView dfpView = (BannerDFPView) bannerView.adView;
                    // Scrollbars and overscroll effects are turned off for DFP banners only.
                    dfpView.setVerticalScrollBarEnabled(false);
                    dfpView.setHorizontalScrollBarEnabled(false);
                    dfpView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                }
            }
            if (bannerView.adView != null) {
                // Runs for a freshly built view and, when context was null, for the kept one.
                bannerView.adView.loadAd(adSlot.toAdItem(), resetRefreshOnFail, isVisible);
            }
        } else {
            Logger7.error("AdUnitId not set");
        }

    }
}
