/*
 * Acts as the app-facing entry point for ad handling. Static init methods build the shared
 * UEDFPStructureContainer from an XML or JSON resource, and most lookups (positions, ad items,
 * custom items, configuration values) delegate to that container, often passing one of the three
 * static type arrays as the filter. Display methods take a UEAdItem from those lookups and load it
 * into a UEBannerView, a Melsadex view, a native ad view (falling back to the Facebook SDK when
 * the Google request fails) or a delayed full-screen interstitial fragment. The interstitial path
 * keeps state on the singleton: a main-thread Handler, the pending Runnable and the last
 * interstitial fragment, so a newer request cancels an older one still waiting. Static helpers
 * compute targeting key-values from random numbers, the clock and a daily screen counter kept in
 * default SharedPreferences.
 */
package com.ue.projects.framework.dfplibrary.dfpparse.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ue.projects.framework.dfplibrary.R;
import com.ue.projects.framework.dfplibrary.dfp.InterstitialBaseFragment;
import com.ue.projects.framework.dfplibrary.dfp.InterstitialDFPFragment;
import com.ue.projects.framework.dfplibrary.dfp.interstitial.InterstitialDFPSingleton;
import com.ue.projects.framework.dfplibrary.dfp.interstitial.OnInterstitialFragmentListener;
import com.ue.projects.framework.dfplibrary.dfp.utils.AdUtils;
import com.ue.projects.framework.dfplibrary.dfp.views.BannerView;
import com.ue.projects.framework.dfplibrary.dfp.views.BannerViewFactory;
import com.ue.projects.framework.dfplibrary.dfp.views.OnBannerViewListener;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEDFPStructure;
import com.ue.projects.framework.dfplibrary.dfpparse.parser.DfpXmlParser;
import com.ue.projects.framework.dfplibrary.melsadex.UEMelsadexManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.prebid.mobile.PrebidMobile;
import org.prebid.mobile.api.data.InitializationStatus;

public class UEDFPHelper {

    public static final String FULL_SCREEN_TAG = "uedfphelper_full_screen_ad";
    /**
     * Type names that getAdUnitTypeArray hands to the container for the model-based position and
     * item lookups.
     */
    public static final String[] TYPE_ARRAY = {"banner", "banner_patrocinio", "roba_autopromo", "roba","banner_autopromo","static_no_dfp","native", "native_appinstall", "native_content", "native", "roba_melsadex"};
    /**
     * Type names that getAdunitTypeListArray hands to the container for list-screen positions,
     * list items and the custom-position check.
     */
    public static final String[] TYPE_LIST_ARRAY = {"banner_list", "roba_autopromo_list", "roba_list","banner_autopromo_list", "native_appinstall", "native_content", "native","static_no_dfp_list"};
    /**
     * Type names that getAdunitTypeDetailArray hands to the container for detail-screen positions
     * and items.
     */
    public static final String[] TYPE_DETAIL_ARRAY = {"banner_detail", "roba_autopromo_detail", "roba_detail","banner_autopromo_detail","static_no_dfp_detail"};

    public static final String ADOMIK_PARAM = "ad_group";
    private static final String TAG = "UEDfpHelper";

    public static final String CONFIG_VIDEO_KEY = "video_key";
    public static final String CONFIG_ADS_REFRESH_TIME = "ads_refresh_time";
    public static final String CONFIG_SHOW_ROBA_BORDER = "ads_roba_border";
    /**
     * Preference keys for the daily screen counter: the count itself, and the timestamp at which
     * the current counting window began.
     */
    private static final String DFP_COUNT_SCREEN = "DFP_COUNT_SCREENS";
    private static final String DFP_COUNT_SCREEN_DATE = "DFP_COUNT_SCREENS_DATE";
    /**
     * Read only as raw text by getDiasSinInterstitials, with no parsing in this class.
     */
    public static final String CONFIG_DIAS_SIN_INTERSTITIALS_KEY = "dias_not_show_interstitial";
    public static final String CONFIG_INTERSTITIAL_SECONDS_AUTOCLOSE_KEY = "interstitial_seconds_to_close";
    public static final String CONFIG_FORCE_DINAMIC = "force_dinamic_ad";
    public static final String CONFIG_RELOAD_AD_WHEN_VISIBILITY_CHANGES = "reload_ad_when_visibility_changes";
    public static final String CONFIG_UNIVERSAL_ADSUNIT_KEY = "universal_adunits";
    public static final String CONFIG_UNIVERSAL_REPLACES_KEY = "replacement_universal_adunits";

    public static final String CONFIG_SEND_NEWS_KEY_VALUES = "keyValues_random";

    public static final String CONFIG_INDICE_ANTICIPADO_KEY = "indice_anticipado";

    public static final String CONFIG_MARCAPRO = "ofrecer_marca_pro_cada_n_paginas";
    public static final String CONFIG_MARCAPRO_TIMES = "frecuencia_oferta_marca_pro";

    public static final String CONFIG_ADS_VOLUME_KEY = "ads_volume";
    public static final String CONFIG_ADS_VOLUME_V2_KEY = "ads_volume_v2";

    public static final String CONFIG_UPDATE_DAYS_INTERVAL = "user_geo_days_interval";
    public static final String CONFIG_USE_AMAZON_ADS_KEY = "useAmazonAds";
    public static final String CONFIG_USE_PREBID_ADS_KEY = "usePrebidAds";
    public static final String CONFIG_USE_YIELD_LOVE_ADS_KEY = "useYieldLoveAdsContainer";
    public static final String CONFIG_USE_OUTBRAIN = "usa_outbrain";
    public static final String CONFIG_PREBID_SERVER_ACCOUNT_ID_KEY = "prebidServerAccountId";

    public static final String ORIGINAL_GAM_ID = "original_gam_id";

    public static final String KEY_VALUE_PREMIUM = "isPremium";
    public static final String KEY_VALUE_LOGGED = "isLogged";
    public static final String KEY_VALUE_CT = "ct";

    private static final String KEY_VALUE_RANDOM = "random";
    /**
     * Targeting keys written by getNewAmznSlotsKeyValues: dpvc carries the screen count, sj the
     * average bucket, ulh the hour, rndp the raw average and dotw the weekday.
     */
    private static final String KEY_VALUE_DPVC = "dpvc";
    private static final String KEY_VALUE_SJ = "sj";
    public static final String KEY_VALUE_PVID = "pvid";
    private static final String KEY_VALUE_ULH = "ulh";
    private static final String KEY_VALUE_RNDP = "rndp";

    private static final String KEY_VALUE_DOTW = "dotw";
    /**
     * Name of the UEAdItem param holding the numeric id passed to UEMelsadexManager; showMelsadex
     * hides the view when this param is missing or is not an integer.
     */
    private static final String MELSADEX_PARAM_ID = "melsadexId";

    /**
     * The interstitial task currently waiting on handler. Each showFullScreenAds call replaces it,
     * and cancelPendingFullAds clears it, so at most one task is queued at a time.
     */
    private Runnable runnable;

    private static UEDFPHelper INSTANCE;
    /**
     * Drawn once per process, from 1 to 5, on the first getNewAmznSlotsKeyValues call, and then
     * sent unchanged as random2, so it stays fixed for the whole app session.
     */
    private static String valueRandomBySession = null;

    /**
     * Top and bottom padding, applied only to the footer views that loadFooterAds creates.
     */
    private int default_margin_top = 0;
    private int default_margin_bottom = 0;
    private String mTestDevice;

    /**
     * Bound to the main looper so the delayed interstitial task runs on the UI thread, where the
     * fragment lookup and transaction take place.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The last interstitial fragment used. It is kept so a later request can show an ad it already
     * preloaded instead of adding a new fragment, and so setEnableShowInterstitials can reach it.
     */
    private InterstitialBaseFragment dfpFragment;

    /**
     * Protected so subclasses can override the hook methods at the end of the class; getInstance
     * itself only ever creates a plain UEDFPHelper.
     */
    protected UEDFPHelper() {

    }

    /**
     * Lazily creates the shared instance on the first call; every later call returns that same
     * object, which holds the interstitial handler, task and fragment.
     */
    public static UEDFPHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UEDFPHelper();
        }
        return INSTANCE;
    }

    /**
     * Inicia el UEDFPHelper con los datos de un xml
     *
     * @param context
     */
    public static void init(Context context, String resource, boolean useSync) {
        // A null context does nothing and leaves the structure unbuilt; useSync selects
        // createSyncDFPStructure or createAsyncDFPStructure on the container.
        if (context != null) {
            if (useSync) {
                UEDFPStructureContainer.getInstance().createSyncDFPStructure(context, resource);
            } else {
                UEDFPStructureContainer.getInstance().createAsyncDFPStructure(context, resource);
            }
        }
    }

    /**
     * Inicia el UEDFPHelper con los datos de un json en el raw
     *
     * @param context
     */
    public static void initWithJson(Context context, String resource) {
        if (context != null) {
            UEDFPStructureContainer.getInstance().createDFPStructureFromJson(context, resource);
        }
    }

    /**
     * Inicializamos el UEDFPHelper con un Android structure Json
     *
     * @param context
     * @param resource
     */
    public static void initAndroidStructureWithJson(Context context, String resource) {
        if (context != null) {
            UEDFPStructureContainer.getInstance().createDFPAndroidStructureFromJson(context, resource);
            // The volume is read from ads_volume and, when that is empty, from ads_volume_v2; only
            // a plain digit string is applied.
            String volume = UEDFPStructureContainer.getInstance().getConfigurationValue(CONFIG_ADS_VOLUME_KEY);
            if (TextUtils.isEmpty(volume)) {
                volume = UEDFPStructureContainer.getInstance().getConfigurationValue(CONFIG_ADS_VOLUME_V2_KEY);
            }
            if (volume != null && !TextUtils.isEmpty(volume) && TextUtils.isDigitsOnly(volume)) {
                // Zero mutes app ads outright, and any other number is read as a percentage, so
                // "40" becomes setAppVolume(0.4f). Strings such as "-5" or "0.5" fail isDigitsOnly
                // and leave the volume untouched.
                if (volume.equals("0")) {
                    MobileAds.setAppMuted(true);
                } else {
                    final float volumeMobileAds = Integer.parseInt(volume) / 100f;
                    MobileAds.setAppVolume(volumeMobileAds);
                }
            }
        }
    }

    /**
     * Unlike the static init methods this is an instance method, so the debug flag comes from the
     * overridable isPrebidServerDebugMode hook. The SDK is initialized only when the container
     * both enables Prebid and supplies a non-empty server account id.
     */
    public void initPrebidMobileSdk(Context context, UEDFPStructureContainer container){
        Log.d(TAG,"initPrebidMobileSdk: Comprobando si hay que inicializar Prebid");
        String prebidServerAccountId = container.getPrebidServerAccountId();
        boolean prebidIsEnabled = container.isPrebidAdsEnabled();
        if (!TextUtils.isEmpty(prebidServerAccountId) && prebidIsEnabled) {
            PrebidMobile.setPbsDebug(this.isPrebidServerDebugMode());
            PrebidMobile.setPrebidServerAccountId(prebidServerAccountId);
            PrebidMobile.initializeSdk(context, "https://prebid-server.rubiconproject.com/openrtb2/auction", (InitializationStatus status) -> {
                // On success the Google Mobile Ads version string goes to Prebid's compatibility
                // check; a failure is only logged and is not reported to any caller.
                if (status == InitializationStatus.SUCCEEDED) {
                    PrebidMobile.checkGoogleMobileAdsCompatibility(MobileAds.getVersion().toString());
                    Log.d("PrebidMobile", "SDK initialized successfully!");
                } else {
                    Log.d("PrebidMobile", "SDK initialization error: " + status.getDescription());
                }
            });
        }else{
            // When both conditions fail, only the disabled message is logged, because that check
            // is tested first.
            if (!prebidIsEnabled) {
                Log.d("PrebidMobile", "Prebid is disabled!");
            }else if (TextUtils.isEmpty(prebidServerAccountId)) {
                Log.d("PrebidMobile", "Prebid Server Account ID not found!");
            }
        }
    }

    /**
     * Inicia el UEDFPHelper con los datos de un json en el raw y añade el adomik
     *
     * @param context
     */
    public static void initWithJson(Context context, String resource, String adomik) {
        // Same as the two-argument form, but also passes the adomik value on to the container.
        if (context != null) {
            UEDFPStructureContainer.getInstance().createDFPStructureFromJson(context, resource, adomik);
        }
    }

    /**
     * Comprueba si se ha creado la UEDFPStructure o no.
     *
     * @return
     */
    public static boolean isDFPStructureAvailable() {
        return UEDFPStructureContainer.getInstance().isDFPStructureAvailable();
    }

    /**
     * Check if Amazon is enabled or disabled
     *
     * @return
     */
    public static boolean hasToLoadAmazon() {
        return UEDFPStructureContainer.getInstance().hasToShowAmazonAds();
    }

    /**
     * Check if Prebid is enabled or disabled
     *
     * @return
     */
    public static boolean hasToLoadPrebid() {
        return UEDFPStructureContainer.getInstance().hasToShowPrebidAds();
    }

    /**
     * Bundle con clave vlaor de amazon
     *
     * @param context
     * @param slot
     * @return
     */
    public static Bundle getNewAmznSlotsKeyValues(Context context, String slot) {
        if (valueRandomBySession == null) {
            valueRandomBySession = getValueRandom(5);
        }
        Bundle customData = new Bundle();
        // random1, random3 and random4 are fresh values from 1 to 20 on every call, unlike
        // random2, which stays fixed for the session.
        customData.putString("random1", getValueRandom(20));
        customData.putString("random2", valueRandomBySession);
        customData.putString("random3", getValueRandom(20));
        customData.putString("random4", getValueRandom(20));

        // The slot average feeds two keys: rndp gets it raw and sj gets its bucket. A slot missing
        // from the XML gives a null average, which getValueSjKvs turns into "-1". A null context
        // or empty slot gives "-1", which buckets to "0".
        String average = getAverageFromAmznSlot(context, slot);
        customData.putString(KEY_VALUE_SJ, getValueSjKvs(average));
        customData.putString(KEY_VALUE_RNDP, average);
        // dpvc reads the stored daily count without incrementing it; updateScreenCount has to be
        // called separately for this value to advance.
        customData.putString(KEY_VALUE_DPVC, Integer.toString(getScreenCount(context)));
        customData.putString(KEY_VALUE_ULH, getCurrentHour());
        customData.putString(KEY_VALUE_DOTW, getDayOfWeek());
        return customData;
    }

    // Es necesario que va del 1 al 7 teniendo en cuenta que el primero en ser 1 sea el Lunes
    private static String getDayOfWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday as 1 and Monday as 2, so Sunday moves to 7 and every other day
        // shifts down by one. For example, Monday (2) becomes "1" and Saturday (7) becomes "6".
        if (dayOfWeek == 1) {
            dayOfWeek = 7;
        } else {
            dayOfWeek -= 1;
        }
        return Integer.toString(dayOfWeek);
    }

    /**
     * Returns the count saved by updateScreenCount, or 0 if none was ever saved. It does not check
     * whether the counting window has expired, so a count from an earlier window is returned until
     * updateScreenCount runs.
     */
    public static int getScreenCount(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getInt(DFP_COUNT_SCREEN, 0);
    }

    /**
     * Increments and returns the screen count, first restarting it when no window exists yet or
     * the current one has run its course.
     */
    public static int updateScreenCount(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        long timestampLast = prefs.getLong(DFP_COUNT_SCREEN_DATE, 0);
        // The window restarts when no start time is stored or when a whole 24 hours have passed
        // since it, because getDaysBetweenTime truncates. A window started Monday 10:00 keeps
        // counting across midnight until Tuesday 10:00. Only a restart rewrites the start time.
        if (timestampLast == 0 || getDaysBetweenTime(timestampLast, new Date().getTime()) != 0) {
            prefs.edit().putLong(DFP_COUNT_SCREEN_DATE, new Date().getTime()).apply();
            prefs.edit().putInt(DFP_COUNT_SCREEN, 0).apply();
        }
        // After a restart this reads the 0 just written, because apply updates the in-memory
        // preferences immediately; the first screen of a window therefore returns 1.
        int screensCount = prefs.getInt(DFP_COUNT_SCREEN, 0) + 1;
        prefs.edit().putInt(DFP_COUNT_SCREEN, screensCount).apply();
        return screensCount;
    }

    /**
     * Hour of day on the 24-hour clock with two digits, e.g. "09" at 9:15 am and "21" at 9:15 pm.
     */
    public static String getCurrentHour() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH", Locale.getDefault());
        return sdf.format(Calendar.getInstance().getTime());
    }

    /**
     * Whole days between two millisecond timestamps, truncated toward zero: a 47-hour gap gives 1
     * and a 23-hour gap gives 0. When the first argument is the later time, the result is
     * negative.
     */
    public static int getDaysBetweenTime(Long timestampLast, Long timestampNow) {
        long difDays = TimeUnit.DAYS.convert((timestampNow - timestampLast), TimeUnit.MILLISECONDS);
        return (int) difDays;
    }

    /**
     * Returns a uniform integer from 1 to maxValue inclusive, as a string. Math.random() is below
     * 1, so for maxValue 20 the floor ranges from 0 to 19, and adding 1 gives 1 to 20.
     */
    public static String getValueRandom(int maxValue) {
        Double value = Math.floor(Math.random() * maxValue) + 1;
        return Integer.toString(value.intValue());
    }

    /**
     * Buckets an average into "0" to "4", with each lower bound inclusive: 0.49 gives "0", 0.5
     * gives "1", 4.2 gives "2" and 7 gives "4". A null input gives "-1", a negative number matches
     * no range and keeps index 0, and a non-numeric string makes parseDouble throw
     * NumberFormatException.
     */
    public static String getValueSjKvs(String av) {
        int index = -1;
        if (av != null) {
            index = 0;
            double value = Double.parseDouble(av);
            if (value >= 0 && value < 0.5) {
                index = 0;
            } else if (value >= 0.5 && value < 3) {
                index = 1;
            } else if (value >= 3 && value < 5) {
                index = 2;
            } else if (value >= 5 && value < 7) {
                index = 3;
            } else if (value >= 7) {
                index = 4;
            }
        }

        return Integer.toString(index);
    }

    /**
     * Parses R.xml.dfp_slots_average on every call and looks the slot name up in the resulting
     * map; a slot absent from that file yields null.
     */
    public static String getAverageFromAmznSlot(Context context, String slot) {
        if (context != null && !TextUtils.isEmpty(slot)) {
            Map<?, ?> defaults = DfpXmlParser.getDefaultsFromXml(context, R.xml.dfp_slots_average);
            return (String) defaults.get(slot);
        } else {
            return "-1";
        }
    }

    /**
     * Exposed to subclasses together with getRunnable so they can reach the handler and the
     * pending interstitial task.
     */
    protected Handler getHandler() {
        return handler;
    }

    protected Runnable getRunnable() {
        return runnable;
    }

    /**
     * Removes the queued interstitial task if it has not run yet, then forgets it; with nothing
     * queued, the call does nothing.
     */
    public void cancelPendingFullAds() {
        if (this.runnable != null) {
            handler.removeCallbacks(runnable);
            this.runnable = null;
        }
    }

    public int getDefault_margin_top() {
        return default_margin_top;
    }

    public void setDefault_margin_top(int default_margin_top) {
        this.default_margin_top = default_margin_top;
    }

    public int getDefault_margin_bottom() {
        return default_margin_bottom;
    }

    public void setDefault_margin_bottom(int default_margin_bottom) {
        this.default_margin_bottom = default_margin_bottom;
    }

    /**
     * Lista de posiciones de todos los anuncios para una sección
     *
     * @param section
     * @param types
     * @return
     */
    public Integer[] getAdsPositions(String section, String... types) {
        return UEDFPStructureContainer.getInstance().getPositionsList(section, types);
    }

    /**
     * Muestra un anuncio fullscreen
     *
     * @param activity
     * @param item
     */
    public void showFullScreenAds(final FragmentActivity activity, final UEAdItem item, final String section, final boolean useAmazon, final OnInterstitialFragmentListener listener) {
        // Delegates with Prebid turned off. Re-entering the synchronized block on the same object
        // is allowed because Java monitors are reentrant.
        synchronized (this) {
            showFullScreenAds(activity, item, section, useAmazon, false, listener);
        }
    }

    /**
     * A null item does nothing. Each call first cancels any task still waiting, so only the most
     * recent request can show. If InterstitialDFPSingleton is locked, the call returns with
     * nothing queued.
     */
    public void showFullScreenAds(final FragmentActivity activity, final UEAdItem item, final String section, final boolean useAmazon, final boolean usePrebid, final OnInterstitialFragmentListener listener) {
        synchronized (this) {
            if (item != null) {
                cancelPendingFullAds();
                if (InterstitialDFPSingleton.getInstance().isLocked()) {
                    return;
                }
                runnable = () -> {
                    // Runs after the item's delay on the main thread, so the activity is checked
                    // at that moment rather than at call time; a null activity or destroyed
                    // fragment manager drops the request silently.
                    if (activity != null && !activity.getSupportFragmentManager().isDestroyed()) {
                        boolean shown = false;
                        // An interstitial already loaded on the kept fragment is shown first. A
                        // new load starts only when none is loaded or showLoadedInterstitial
                        // returns false.
                        if (dfpFragment != null && dfpFragment.getInterstitialAd() != null) {
                            Log.d(InterstitialDFPFragment.class.getSimpleName(), "show preloaded ad " + item.getAdUnitId());
                            shown = dfpFragment.showLoadedInterstitial();
                        }
                        if (!shown) {
                            // Reuses the headless fragment registered under FULL_SCREEN_TAG when
                            // present, so repeated requests do not stack fragments.
                            // commitAllowingStateLoss lets the add go through even after the
                            // activity has saved its state.
                            Fragment fragment_ad = activity.getSupportFragmentManager().findFragmentByTag(FULL_SCREEN_TAG);
                            if (fragment_ad == null) {
                                dfpFragment = InterstitialDFPFragment.newInstance();
                                activity.getSupportFragmentManager().beginTransaction()
                                        .add(dfpFragment, FULL_SCREEN_TAG).commitAllowingStateLoss();
                            } else {
                                // Only InterstitialDFPFragment instances may be added under
                                // FULL_SCREEN_TAG, because the fragment found there is cast to
                                // that class.
                                dfpFragment = (InterstitialDFPFragment) fragment_ad;
                            }

                            // The listener is replaced on every request, so its callbacks carry
                            // this call's activity, section and item along with the caller's
                            // listener.
                            dfpFragment.setOnInterstitialDFPFragmentListener(new OnInterstitialFragmentListener() {
                                @Override
                                public void onInterstitialClosed() {
                                    if (listener != null) {
                                        listener.onInterstitialClosed();
                                    }
                                }

                                @Override
                                public void onInterstitialFailedToLoad(int errorCode) {
                                    // undo the last-shown mark for this item
                                    UEDFPStructureContainer.getInstance().resetLastShowMedia(activity, section, item);
                                    if (listener != null) {
                                        listener.onInterstitialFailedToLoad(errorCode);
                                    }
                                }

                                @Override
                                public void onInterstitialLoaded() {
                                    if (listener != null) {
                                        listener.onInterstitialLoaded();
                                    }
                                }

                                @Override
                                public void onInterstitialOpened() {
                                    // The mark is recorded when the ad opens, not when it loads,
                                    // so an ad that loads but is never shown leaves the
                                    // container's last-shown record unchanged.
                                    UEDFPStructureContainer.getInstance().setLastShowMedia(activity, section, item);
                                    if (listener != null) {
                                        listener.onInterstitialOpened();
                                    }
                                }

                                @Override
                                public boolean isStateSaved() {
                                    // Lets the fragment ask whether the activity has already saved
                                    // its state.
                                    return activity.getSupportFragmentManager().isStateSaved();
                                }
                            });

                            dfpFragment.setAdUnitId(item.getAdUnitId());
                            dfpFragment.setContentUrl(item.getContentUrl());
                            dfpFragment.loadAd(item.getParams(), true, useAmazon, usePrebid, item.getAmazonInterstitialSizes(), item.getFirstPrebidSize());
                        }
                    }
                };
                // getDelay is in seconds, so a delay of 3 posts the task 3000 ms later; a delay of
                // 0 still queues the task rather than running it inline.
                handler.postDelayed(runnable, item.getDelay() * 1000L);
            }
        }
    }

    /**
     * Does nothing until the first interstitial request has created or found a fragment.
     */
    public void setEnableShowInterstitials(boolean state) {
        if (dfpFragment != null) {
            dfpFragment.setEnableShowInterstitial(state);
        }
    }

    public void pauseFullAds() {
    }

    public List<UEAdItem> getAdsItemsList(String section, String model, String... types) {
        return UEDFPStructureContainer.getInstance().getUEAdItemsList(section, model, types);
    }

    /**
     * This subType overload goes to the container's by-model lookup, while the overload above goes
     * to its plain list lookup.
     */
    public List<UEAdItem> getAdsItemsList(String section, String model, String subType, String... types) {
        return UEDFPStructureContainer.getInstance().getUEAdItemsListByModel(section, model, subType, types);
    }

    /**
     * Return the list of positions for a ListType adunits for a section
     * @param section
     * @return
     */
    public Integer[] getAdsTypeListPositions(String section) {
        // Alias of getPositionsArrayTypeList; the same pattern repeats for the detail and by-model
        // position getters below.
        return getPositionsArrayTypeList(section);
    }

    /**
     * Return the list of positions for a ListType adunits for a section
     *
     * @param section
     * @return
     */
    public Integer[] getPositionsArrayTypeList(String section) {
        // Filters by getAdunitTypeListArray, so a subclass that overrides that getter changes the
        // result.
        return UEDFPStructureContainer.getInstance().getPositionsList(section, getAdunitTypeListArray());
    }

    /**
     * Return the list of positions for a ListDetail adunits for a section
     * @param section
     * @return
     */
    public Integer[] getAdsTypeDetailPositions(String section) {
        return getPositionsArrayTypeDetail(section);
    }

    /**
     * Return the list of positions for a ListDetail adunits for a section
     * @param section
     * @return
     */
    public Integer[] getPositionsArrayTypeDetail(String section) {
        return UEDFPStructureContainer.getInstance().getPositionsList(section, getAdunitTypeDetailArray());
    }

    /**
     * Return all positions for a given section and model
     * @param section
     * @param model
     * @return
     */
    public Integer[] getAdsPositionsByModel(String section, String model) {
        return getPositionsArrayTypeByModel(section, model);
    }

    /**
     * Return all positions for a given section and model for several ad units types
     * @param section
     * @param model
     * @return
     */
    public Integer[] getPositionsArrayTypeByModel(String section, String model) {
        return UEDFPStructureContainer.getInstance().getPositionsListByModel(section, model, getAdUnitTypeArray());
    }

    /**
     * Makes the same container call as getPositionsArrayTypeByModel.
     */
    public Integer[] getPositionsArrayTypeByModelGeoDfp(String section, String model) {
        return UEDFPStructureContainer.getInstance().getPositionsListByModel(section, model, getAdUnitTypeArray());
    }

    /**
     * Return all adsUnits for a given section
     * @param section
     * @param model
     * @return
     */
    public List<UEAdItem> getAdsListTypeList(String section, String model) {
        return getUEAdItemsListTypeList(section, model);
    }

    public List<UEAdItem> getUEAdItemsListTypeList(String section, String model) {
        return UEDFPStructureContainer.getInstance().getUEAdItemsList(section, model, getAdunitTypeListArray());
    }

    /**
     * Return all ListDetail adsUnits for a given section
     * @param section
     * @param model
     * @return
     */
    public List<UEAdItem> getAdsListTypeDetail(String section, String model) {
        return getUEAdItemsListTypeDetail(section, model);
    }

    public List<UEAdItem> getUEAdItemsListTypeDetail(String section, String model) {
        return UEDFPStructureContainer.getInstance().getUEAdItemsList(section, model, getAdunitTypeDetailArray());
    }

    /**
     * Return para el section def obtenemos la lista de ad para el formato fotogaleria
     * @param section
     * @param adAdvise
     * @return
     */
    public List<UEAdItem> getAdsListTypeFotogaleria(String section, String adAdvise) {
        return UEDFPStructureContainer.getInstance().getUEAdItemsListTypeFotogaleria(section, adAdvise);
    }



    public Integer[] getAdsTypeFotogaletiaPositions(String section) {
        return UEDFPStructureContainer.getInstance().getPositionsArrayTypeFotogaleria(section);
    }

    public List<UEAdItem> getAdsByModel(String section, String model, String subType) {
        return UEDFPStructureContainer.getInstance().getUEAdItemsListByModel(section, model, subType);
    }

    public boolean isModelValid(String section) {
        return UEDFPStructureContainer.getInstance().isModelValid(section);
    }

    public boolean isAdUnitValid(String adUnitId) {
        return UEDFPStructureContainer.getInstance().isAdUnitValid(adUnitId);
    }

    /**
     * Return the list of adsUnits for a section and model
     *
     * @param section
     * @param model
     * @return
     */
    public List<UEAdItem> getAdsListByModel(String section, String model, String subType) {
        return getUEAdItemsArrayTypeByModel(section, model, subType);
    }

    /**
     * Return the list of adsUnits for a section, model and several ad units types
     *
     * @param section
     * @param model
     * @return
     */
    public List<UEAdItem> getUEAdItemsArrayTypeByModel(String section, String model, String subType) {
        return UEDFPStructureContainer.getInstance().getUEAdItemsListByModel(section, model, subType, getAdUnitTypeArray());
    }

    /**
     * Passes param and extraParam through unchanged to the container, together with the full type
     * array.
     */
    public List<UEAdItem> getUEAdItemsListByModelGeoDFP(String section, String model, String param, String extraParam, String subType) {
        return UEDFPStructureContainer.getInstance().getUEAdItemsListByModelGeoDFP(section, model, param, extraParam, subType, getAdUnitTypeArray());
    }

    /**
     * Here key and value go to the container's four-argument by-model lookup, with no type filter.
     */
    public List<UEAdItem> getUEAdItemsTypeByModel(String section, String model, String key, String value) {
        return UEDFPStructureContainer.getInstance().getUEAdItemsListByModel(section, model, key, value);
    }

    /**
     * Return UEDFPStructure  to get values manually
     * @return
     */
    public UEDFPStructure getDfpStructure() {
        return UEDFPStructureContainer.getInstance().getDfpStructure();
    }

    public boolean hasTypeListCustomPosition(String section) {
        return hasListTypeCustomPosition(section);
    }

    /**
     * True si hay custom position en la sección que tiene el formato list o list_detail.
     *
     * @param section
     * @return
     */
    public boolean hasListTypeCustomPosition(String section) {
        return UEDFPStructureContainer.getInstance().hasCustomPosition(section, getAdunitTypeListArray());
    }

    /**
     * True si hay custom position en la sección que tiene el formato list o list_detail.
     *
     * @param section
     * @param formatTypes
     * @return
     */
    public boolean hasCustomPosition(String section, String formatTypes) {
        return UEDFPStructureContainer.getInstance().hasCustomPosition(section, formatTypes);
    }

    public boolean hasCustomPositionByModel(String section, String model, String key) {
        return UEDFPStructureContainer.getInstance().hasCustomPositionByModel(section, model, key);
    }

    /*
     * Devuelve un UEAdItem custom para cuando se pasa a hacer digest de una lista, por orden necesitamos saber la posicion y tipoficar la seccion
     */
    public UEAdItem getCustomTypeListInOrder(String section, int pos) {
        return UEDFPStructureContainer.getInstance().getUEAdItemCustomTypeList(section, pos);
    }

    /*
     * Devuelve un UEAdItem custom para cuando se pasa a hacer digest de una lista, por orden necesitamos saber la posicion y tipoficar la seccion
     */
    public UEAdItem getCustomByModelInOrder(String section, String model, int pos) {
        return UEDFPStructureContainer.getInstance().getUEAdItemCustomByModel(section, model, pos);
    }

    public UEAdItem getCustomInOrder(String section, String adAdvise, int pos) {
        return UEDFPStructureContainer.getInstance().getUEAdItemCustomTypeList(section, adAdvise, pos);
    }

    public UEAdItem getCustomByModelInOrder(String section, String model, String key, int pos) {
        return UEDFPStructureContainer.getInstance().getUEAdItemCustomTypeListByModel(section, model, key, pos);
    }

    /**
     * Obtenemos la lista de adds custom que se muestran en una lista
     * @param section
     * @param adAdvise
     * @return
     */
    public UEAdItem[] getCustomList(String section, String adAdvise) {
        // getAdUnit must find a unit for this section and adAdvise, because its result is used
        // directly to read the custom items.
        UEDFPStructureContainer container = UEDFPStructureContainer.getInstance();
        return container.getAdUnit(section, adAdvise).getCustomItems();
    }

    /**
     * Crea un UEBannerView y carga en él el anuncio del UEAdItem.
     *
     * @param context
     * @return
     */
    public UEBannerView getAndShowAds(Context context, UEAdItem item, boolean amazon, OnBannerViewListener listener) {
        // The view is returned right after loadAd is called; load results reach the caller only
        // through the listener.
        UEBannerView bannerView = new UEBannerView(context);
        showAds(bannerView, item, amazon, listener);
        return bannerView;
    }

    public BannerView getNewBannerView(Context context, UEAdItem item) {
        // The container flag comes from hasToLoadInYieldLoveAdsContainer, which returns false
        // unless a subclass overrides it.
        return BannerViewFactory.newInstance(context, item, hasToLoadInYieldLoveAdsContainer(item.isCanelaActive()));
    }

    public void showAds(UEBannerView bannerView, UEAdItem item, boolean useAmazon, OnBannerViewListener listener) {
        showAds(bannerView, item, useAmazon, false, listener);
    }

    public void showAds(UEBannerView bannerView, UEAdItem item, boolean useAmazon, boolean usePrebid, OnBannerViewListener listener) {
        // The listener is attached before loadAd, so any callback raised during the load already
        // has a receiver.
        bannerView.setOnBannerViewListener(listener);
        bannerView.loadAd(item, useAmazon, usePrebid);
    }

    /**
     * Any failure, such as a missing or non-numeric melsadexId, hides the view rather than leaving an
     * empty slot.
     */
    public void showMelsadex(View bannerView, UEAdItem item, OnBannerViewListener listener) {
        try {
            // The id comes from the item's params; geMelsadexPageSlotUrl supplies the page URL
            // when the item has no content URL.
            int params = getMelsadexId(item.getParams().getString(MELSADEX_PARAM_ID));
            String pageUrl = !TextUtils.isEmpty(item.getContentUrl()) ? item.getContentUrl() : geMelsadexPageSlotUrl();
            UEMelsadexManager.Companion.getInstance().load(bannerView, listener, params, pageUrl, enableMelsadexValidationMode());
        } catch (Exception e) {
            // The view is hidden only when it exists and has a context; a null view is left alone.
            if (bannerView != null && bannerView.getContext() != null) {
                bannerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Overridable default page URL, used by showMelsadex when the item carries no content URL of
     * its own.
     */
    protected String geMelsadexPageSlotUrl() {
        return "www.sportsnews.example";
    }

    /**
     * Overridable parse of the id. Integer.parseInt throws NumberFormatException on null or
     * non-numeric text, and showMelsadex catches it.
     */
    protected int getMelsadexId(String idMelsadexValue) {
        return Integer.parseInt(idMelsadexValue);
    }

    /**
     * Generic View entry point with Prebid turned off; the five-argument overload below decides
     * how the view is handled.
     */
    public void showAds(View bannerView, UEAdItem item, boolean amazon, OnBannerViewListener listener) {
        showAds(bannerView, item, amazon, false, listener);
    }

    /**
     * Melsadex items are checked before the view type. A non-Melsadex item in a view that is not a
     * UEBannerView loads nothing and calls no listener.
     */
    public void showAds(View bannerView, UEAdItem item, boolean amazon, boolean usePrebid, OnBannerViewListener listener) {
        if (item.isTypeMelsadex()) {
            showMelsadex(bannerView, item, listener);
        } else if (bannerView instanceof UEBannerView) {
            showAds(((UEBannerView) bannerView), item, amazon, usePrebid, listener);
        }
    }

    /**
     * Only forwards to showNativeContentAds, so overriding that protected method changes the whole
     * native loading path.
     */
    public void showNativeAds(Context context, UEAdItem item, OnNativeDFPViewListener listener) {
        showNativeContentAds(context, item, listener);
    }

    /**
     * Asigna a cada vista de NativeAdView los assets del NativeAd.
     *
     * @param nativeAd El anuncio de origen que contiene todos los assets.
     * @param adView   La vista que contendra los assets del anuncio nativo
     */
    public ViewGroup fillNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // A null ad or view returns adView unchanged. Each asset view is optional: a missing id is
        // skipped, and a present view is either shown with data or hidden with GONE.
        if (nativeAd != null && adView != null) {
            // Set the media view. Media content will be automatically populated in the media view once
            // adView.setNativeAd() is called.
            View adNativeViewgroup = adView.findViewById(R.id.dfp_native_unified_block);
            TextView adNativeBody = (TextView) adView.findViewById(R.id.dfp_native_unified_body);
            ImageView adNativeImage = (ImageView) adView.findViewById(R.id.dfp_native_unified_image);
            TextView adNativeHeadline = (TextView) adView.findViewById(R.id.dfp_native_unified_headline);
            TextView adNativeAdvertiser = (TextView) adView.findViewById(R.id.dfp_native_unified_advertiser);
            ImageView adNativeIcon = (ImageView) adView.findViewById(R.id.dfp_native_unified_icon);
            TextView adNativePrice = (TextView) adView.findViewById(R.id.dfp_native_unified_price);
            RatingBar adNativerating = (RatingBar) adView.findViewById(R.id.dfp_native_unified_rating);
            MediaView adNativeMediaView = (MediaView) adView.findViewById(R.id.dfp_native_unified_media);

            if (adNativeViewgroup != null) {
                adNativeViewgroup.setVisibility(View.VISIBLE);
            }

            // The body is hidden only when it is null, while the headline below is also hidden
            // when it is an empty string.
            if (adNativeBody != null) {
                if (nativeAd.getBody() != null) {
                    adNativeBody.setVisibility(View.VISIBLE);
                    adNativeBody.setText(nativeAd.getBody());
                } else {
                    adNativeBody.setVisibility(View.GONE);
                }
            }

            if (adNativeHeadline != null) {
                if (!TextUtils.isEmpty(nativeAd.getHeadline())) {
                    adNativeHeadline.setText(nativeAd.getHeadline());
                    adNativeHeadline.setVisibility(View.VISIBLE);
                } else {
                    adNativeHeadline.setVisibility(View.GONE);
                }
            }

            // With video content, the MediaView is shown and the image hidden. Otherwise the
            // MediaView is hidden and the first image is shown, or hidden when the ad has none.
            // With no MediaView in the layout or no media content, the image view keeps its
            // previous state.
            if (adNativeMediaView != null && nativeAd.getMediaContent() != null) {
                if (nativeAd.getMediaContent().getVideoController().hasVideoContent()) {
                    adNativeMediaView.setVisibility(View.VISIBLE);
                    if (adNativeImage != null) {
                        adNativeImage.setVisibility(View.GONE);
                    }
                } else {
                    adNativeMediaView.setVisibility(View.GONE);
                    if (adNativeImage != null) {
                        if (nativeAd.getImages().size() > 0){
                            adNativeImage.setVisibility(View.VISIBLE);
                            adNativeImage.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
                        }else{
                            adNativeImage.setVisibility(View.GONE);
                        }

                    }
                }
            }


            if (adNativeAdvertiser != null) {
                if (nativeAd.getAdvertiser() != null) {
                    adNativeAdvertiser.setVisibility(View.VISIBLE);
                    adNativeAdvertiser.setText(nativeAd.getAdvertiser());
                } else
                    adNativeAdvertiser.setVisibility(View.GONE);
            }

            // Registering the asset views tells NativeAdView which view shows which asset; this
            // applies only to views present in the layout.
            if (adNativeHeadline != null) {
                adView.setHeadlineView(adNativeHeadline);
            }

            if (adNativeBody != null) {
                adView.setBodyView(adNativeBody);
            }

            if (adNativeImage != null) {
                adView.setImageView(adNativeImage);
            }

            adView.setNativeAd(nativeAd);

            // Set other ad assets.
            if (adNativeAdvertiser != null) {
                adView.setAdvertiserView(adNativeAdvertiser);
            }
            if (adNativeMediaView != null) {
                adView.setMediaView(adNativeMediaView);
            }
            // Rating, price and icon views are only registered here and are not given any data by
            // this method.
            if (adNativerating != null) {
                adView.setStarRatingView(adNativerating);
            }
            if (adNativePrice != null) {
                adView.setPriceView(adNativePrice);
            }
            if (adNativeIcon != null) {
                adView.setIconView(adNativeIcon);
            }
        }
        return adView;
    }

    /**
     * Unregisters the previous binding first, so a recycled view can be bound to a new ad.
     */
    public ViewGroup fillFacebookNativeView(Context context, com.facebook.ads.NativeAd nativeAd, ViewGroup adView) {
        if (adView != null && nativeAd != null) {
            nativeAd.unregisterView();
            // Add the Ad view into the ad container.
            adView.setVisibility(View.VISIBLE);
            // Create native UI using the ad metadata.
            ImageView nativeAdIcon = adView.findViewById(R.id.facebook_native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.facebook_native_ad_title);
            TextView nativeAdBody =  adView.findViewById(R.id.facebook_native_ad_body);
            com.facebook.ads.MediaView nativeAdMedia = adView.findViewById(R.id.facebook_native_ad_media);
            TextView nativeAdSocialContext =  adView.findViewById(R.id.facebook_native_ad_social_context);
            TextView nativeAdCallToAction =  adView.findViewById(R.id.facebook_native_ad_call_to_action);
            LinearLayout adChoicesContainer = adView.findViewById(R.id.facebook_native_ad_choices_icon_container);
            TextView sponseredLabel = (TextView)adView.findViewById(R.id.native_ad_sponsored_label);
            // The parent of adView must be a NativeAdLayout for this cast, and the layout must
            // contain the choices container, which is used without a null check. Its old children
            // are removed so repeated fills do not stack options icons.
            AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, (NativeAdLayout) adView.getParent());
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
            // Title and body use INVISIBLE rather than GONE when empty, keeping their space so the
            // layout does not shift.
            if (nativeAdTitle != null) {
                if (!TextUtils.isEmpty(nativeAd.getAdvertiserName())) {
                    nativeAdTitle.setVisibility(View.VISIBLE);
                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                }else
                    nativeAdTitle.setVisibility(View.INVISIBLE);
            }
            if (nativeAdBody != null) {
                if (!TextUtils.isEmpty(nativeAd.getAdBodyText())) {
                    nativeAdBody.setVisibility(View.VISIBLE);
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                }else
                    nativeAdBody.setVisibility(View.INVISIBLE);
            }
            // Social context is shown when present but never hidden, so an empty value leaves
            // whatever visibility the view already had.
            if (nativeAdSocialContext != null) {
                if (!TextUtils.isEmpty(nativeAd.getAdSocialContext())) {
                    nativeAdSocialContext.setVisibility(View.VISIBLE);
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                }
            }
            // The call-to-action text is set even when the view is made invisible.
            if (nativeAdCallToAction != null) {
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            }
            if( sponseredLabel != null) {
                sponseredLabel.setText(nativeAd.getSponsoredTranslation());
            }
            // Register the Title and CTA button to listen for clicks
            List<View> clickableViews = new ArrayList<>();
            // Only title and call-to-action are passed as clickable views; media and icon views go
            // to registerViewForInteraction as separate arguments.
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            nativeAd.registerViewForInteraction(adView, nativeAdMedia,nativeAdIcon,clickableViews);
        }
        return adView;
    }

    /**
     * Logica para llamar a mostrar el anuncio de facebook nativo
     * @param nativeAd
     * @param actionListener
     */
    protected void showFacebookNativeAds(com.facebook.ads.NativeAd nativeAd, NativeAdListener actionListener){
        // The listener is attached through the load config, so it receives this load's error and
        // loaded callbacks.
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(actionListener)
                        .build());
    }

    /**
     * @param item
     * @param adLoader
     */
    private void loadAd(UEAdItem item, AdLoader adLoader) {
        // Builds one Ad Manager request in order: the content URL when non-empty, the item's
        // custom params, then the app-wide builder hook with false as its flag, and finally hands
        // it to the loader.
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        if (!TextUtils.isEmpty(item.getContentUrl())) {
            builder.setContentUrl(item.getContentUrl());
        }
        if (item.getParams() != null) {
            AdUtils.INSTANCE.adCustomParams(builder, item.getParams());
        }
        UEDFPStructureContainer data = UEDFPStructureContainer.getInstance();
        // The container's builder interface is optional; when none is set, the request carries
        // only the item's own data.
        if (data != null && data.getAdBuilderInterface() != null) {
            data.getAdBuilderInterface().appManagementBuilder(builder, false);
        }
        adLoader.loadAd(builder.build());
    }

    /**
     * @param c
     * @param item
     * @param listener
     */
    protected void showNativeContentAds(final Context c, final UEAdItem item, final OnNativeDFPViewListener listener) {
        // The loaded NativeAd goes straight to the listener with its item; no view is filled here,
        // and the caller usually passes it to fillNativeAdView.
        AdLoader adLoader = new AdLoader.Builder(c, item.getAdUnitId()).forNativeAd(
                nativeAd -> {
                    if (listener != null) {
                        listener.onNativeViewContentAdLoaded(nativeAd, item);
                    }
                }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                boolean hasFacebookSDK = false;
                // The Facebook SDK is probed by class name at runtime, so the fallback only runs
                // in apps that ship it.
                try {
                    Class.forName("com.facebook.ads.NativeAdListener");
                    hasFacebookSDK = true;
                } catch (ClassNotFoundException e) {
                    // Facebook SDK not available
                }
                // The fallback needs all four conditions: a context, the SDK class, a non-empty
                // Facebook id on the item, and a listener of the Facebook subtype. Otherwise the
                // Google error code is reported, and nothing at all is reported when the listener
                // or the error is null.
                if (c != null && hasFacebookSDK && !TextUtils.isEmpty(item.getAdUnitFacebookId()) && listener instanceof OnFacebookNativeDFPViewListener) {
                    showFacebookNativeAd(c, item, listener);
                } else if (listener != null && loadAdError != null) {
                    listener.onNativeViewAdFailed(item, loadAdError.getCode());
                }
            }
        }).build();
        loadAd(item, adLoader);
    }

    /**
     * From showNativeContentAds this is reached only after the instanceof check, so the listener
     * there is non-null and of the Facebook subtype; any other caller must pass such a listener,
     * because it is called and cast without checks.
     */
    protected void showFacebookNativeAd(Context c, UEAdItem item, OnNativeDFPViewListener listener) {
        final com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(c, item.getAdUnitFacebookId());
        showFacebookNativeAds(nativeAd, new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                listener.onNativeViewAdFailed(item,adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The identity check ignores loaded callbacks for any ad object other than the one
                // created here.
                if (nativeAd != null && nativeAd == ad) {
                    ((OnFacebookNativeDFPViewListener)listener).onFacebookNativeViewContentAdLoaded(nativeAd, item);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });
    }

    public boolean hasToSendNewsKeyValues() {
        return UEDFPStructureContainer.getInstance().hasToSendNewsKeyValues();
    }

    public String getConfigValue(String key) {
        return UEDFPStructureContainer.getInstance().getConfigurationValue(key);
    }

    public void setConfigValue(String key, String value) {
        UEDFPStructureContainer.getInstance().setConfigurationValue(key, value);
    }

    /**
     * Returns 0 when the value is missing or not all digits: "10" gives 10, while "-1" or "1.5"
     * give 0.
     */
    public long getInterstitialsSecondsToClose() {
        String secondsString = getConfigValue(CONFIG_INTERSTITIAL_SECONDS_AUTOCLOSE_KEY);
        if (!TextUtils.isEmpty(secondsString) && TextUtils.isDigitsOnly(secondsString)) {
            return Long.parseLong(secondsString);
        }
        return 0;
    }

    /**
     * This flag and the two below compare against a case-sensitive "true", so "TRUE", "1" or a
     * missing value all read as false.
     */
    public boolean forceDinamicAd() {
        String forceDinamic = getConfigValue(CONFIG_FORCE_DINAMIC);
        return TextUtils.equals("true", forceDinamic);
    }

    public boolean reloadAdsWhenVisibilityChanges() {
        String reaload = getConfigValue(CONFIG_RELOAD_AD_WHEN_VISIBILITY_CHANGES);
        return TextUtils.equals("true", reaload);
    }

    public boolean showAdsRobaBorders() {
        String robaBorders = getConfigValue(CONFIG_SHOW_ROBA_BORDER);
        return TextUtils.equals("true", robaBorders);
    }

    public String getDiasSinInterstitials() {
        return getConfigValue(CONFIG_DIAS_SIN_INTERSTITIALS_KEY);
    }

    /**
     * Defaults to 5 when the value is missing or not an integer; any integer, including 0 or a
     * negative number, is returned as parsed.
     */
    public Integer getAdsRefreshTime() {
        int number = 5;
        String value = getConfigValue(CONFIG_ADS_REFRESH_TIME);
        if (value != null) {
            try {
                number = Integer.parseInt(value);
            } catch (NumberFormatException ex) {
                // keep the default value
            }
        }
        return number;
    }

    /*
     * Carga de anuncios como Footer
     */
    @Deprecated
    public UEBannerView loadFooterAds(Context context, UEBannerView footerView, final UEAdItem adItem, final ViewGroup adClass, boolean amazon, OnBannerViewListener listener) {
        // A null item reports DFP_ERROR_NO_UEADITEM (-2) through the listener, which must then be
        // non-null.
        if (adItem != null) {
            // A footer is created and attached only when none is passed in, so callers reuse the
            // returned view on later calls to avoid attaching a second footer.
            if (footerView == null) {
                footerView = new UEBannerView(context);
                footerView.setPadding(0, default_margin_top, 0, default_margin_bottom);

                if (adClass instanceof ListView) {
                    ((ListView) adClass).addFooterView(footerView);
                } else {
                    adClass.addView(footerView);
                }
            }
            // Hidden before every load; this method itself never makes the footer visible again.
            footerView.setVisibility(View.GONE);

            showAds(footerView, adItem, amazon, listener);
        } else {
            listener.onBannerViewAdFailedToLoad(UEDFPHelperError.DFP_ERROR_NO_UEADITEM.getValue());
        }
        return footerView;
    }
    /************* VIDEO ***************/

    public void setVideo(String video) {
        UEDFPStructureContainer.getInstance().setVideoDFP(video);
    }

    /**
     * Obtiene la url que apunta al video que se ha definido en el CONFIG del dfp.json
     *
     * @return
     */
    public String getVideoAdsUrl() {
        return UEDFPStructureContainer.getInstance().getVideoAdsUrl();
    }

    /**
     * Negative error codes passed to onBannerViewAdFailedToLoad; only DFP_ERROR_NO_UEADITEM is
     * raised within this class.
     */
    public enum UEDFPHelperError {
        DFP_ERROR_NO_UEADUNIT(-1),
        DFP_ERROR_NO_UEADITEM(-2);

        private int value;

        UEDFPHelperError(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Obtenemos los names de los Adunit apartir de los tipos basicos.
     * @return
     */
    public String[] getAdUnitTypeArray() {
        // The type-based lookups above call these getters, so a subclass override changes every
        // such filter; they return the shared static arrays themselves.
        return TYPE_ARRAY;
    }

    public String[] getAdunitTypeListArray() {
        return TYPE_LIST_ARRAY;
    }

    public String[] getAdunitTypeDetailArray() {
        return TYPE_DETAIL_ARRAY;
    }

    /**
     * Callbacks for native loads started through showNativeAds; the failure callback receives the
     * ad library's error code.
     */
    public interface OnNativeDFPViewListener{
        void onNativeViewContentAdLoaded(NativeAd nativeAd, UEAdItem item);
        void onNativeViewAdFailed(UEAdItem item, int errorCode);
    }

    /**
     * A listener of this subtype enables the Facebook fallback in showNativeContentAds, which then
     * delivers the Facebook ad through the extra method.
     */
    public interface OnFacebookNativeDFPViewListener extends OnNativeDFPViewListener{
        void onFacebookNativeViewContentAdLoaded(com.facebook.ads.NativeAd nativeDFPView, UEAdItem item);
    }

    /**
     * Overridable hooks. The defaults turn off Melsadex validation mode, Yield Love containers and
     * Prebid server debug.
     */
    protected boolean enableMelsadexValidationMode() {
        return false;
    }

    /**
     * Receives the item's canela flag from getNewBannerView, but this default ignores it.
     */
    public boolean hasToLoadInYieldLoveAdsContainer(boolean isCanelaActive){
        return false;
    }

    protected boolean isPrebidServerDebugMode(){
        return false;
    }
}
