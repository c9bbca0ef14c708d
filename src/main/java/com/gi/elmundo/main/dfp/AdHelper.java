/*
 * AdHelper is a process-wide singleton on top of UEDFPHelper that turns section names into DFP ad
 * units, rewrites ad unit ids to the user's GAM id, decides when interstitials or subscription
 * screens appear, and controls the visibility of banner slots. checkAdStructure downloads and
 * parses the DFP JSON once, then updateGeoDFPData stores the geo interval and rewrites the video
 * settings. Every lookup goes through getValidAdUnit, which normalizes the edition and checks it
 * against the loaded structure. The show paths attach key-values (pvid, ct, app_version) before
 * delegating to the superclass, then show or hide the slot, its container and its label in the
 * load callbacks. Shared state lives in the singleton, the checkingDfpStructure flag,
 * PersistentData keys and the "ofrecer_EM_premium" preferences.
 */
package com.gi.elmundo.main.dfp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.SubscriptionSuccessActivity;
import com.gi.elmundo.main.application.ElMundoApplication;
import com.gi.elmundo.main.parser.ParseDataTask;
import com.gi.elmundo.main.purchases.PurchaseManager;
import com.gi.elmundo.main.utils.Utils;
import com.google.android.gms.ads.AdSize;
import com.ue.projects.framework.dfplibrary.dfp.interstitial.InterstitialDFPSingleton;
import com.ue.projects.framework.dfplibrary.dfp.interstitial.OnInterstitialFragmentListener;
import com.ue.projects.framework.dfplibrary.dfp.views.BannerView;
import com.ue.projects.framework.dfplibrary.dfp.views.OnBannerViewListener;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdParam;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdUnit;
import com.ue.projects.framework.dfplibrary.dfpparse.utils.UEDFPHelper;
import com.ue.projects.framework.dfplibrary.dfpparse.utils.UEDFPStructureContainer;
import com.ue.projects.framework.ueconnectivity.VolleyConnection;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEConfig;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UETaboolaConfig;
import com.ue.projects.framework.uecoreeditorial.noticias.UECMSListFragment;
import com.ue.projects.framework.uecoreeditorial.utils.PersistentData;
import com.ue.projects.framework.ueeventosdeportivos.fragments.agenda.UEResultadosAgendaFragment;
import com.ue.projects.framework.ueregistro.UERegistroManager;

import es.telvaro.uealtavoz.utils.LogUtils;

import io.didomi.sdk.Didomi;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

/**
 * Generador de los datos del DFP usados en los huecos de publicidad
 */
public class AdHelper extends UEDFPHelper {

    public static String AD_MODEL_PORTADILLA = "portadilla";

    /**
     * Key-value name that addSubscriptionKeyValues sends for subscribed or premium-web users.
     */
    private static final String KEY_VALUE_IS_PREMIUM = "ispremium";
    /**
     * Key-value name carrying the numeric app version code, added by addAppInfoKeyValues.
     */
    private static final String KEY_VALUE_APP_VERSION = "app_version";

    /**
     * Ad item id that marks Melsadex slots. It is the only entry of CUSTOM_ADS_FORMAT, and
     * showDetailAds routes it to showMelsadex.
     */
    public static final String MELSADEX_ID = "roba_melsadex";

    /**
     * Ad unit type names that getAdUnitTypeArray hands to the superclass.
     */
    public static final String[] ELMUNDO_DFP_TYPE_ARRAY = new String[]{"banner", "roba_autopromo", "roba", "banner_autopromo", "static_no_dfp", "native", "native_appinstall", "native_content", "native", "roba_melsadex"};

    /**
     * Compile-time switch for the "DFP_2.0" debug logs in the GeoDFP lookups. With false, those
     * log lines never run.
     */
    private static final Boolean SHOW_LOG_DFP = false;

    public static final String TRACKING_RESULTADOS = "resultados";
    public static final String TRACKING_CLASIFICACION = "clasificacion";
    public static final String TRACKING_CALENDARIO = "calendario";
    public static final String TRACKING_PORTADA = "portada";
    public static final String TRACKING_NOTICIA = "noticia";

    public static final String TRACKING_ALBUM = "album";


    /**
     * Config key read by ofrecerLoginPremium. Only the exact value "true" turns the premium login
     * offer on.
     */
    public static final String CONFIG_PREMEM ="ofrecer_em_prem_cada_n_paginas";
    /**
     * Config key read by ofrecerLoginPremiumTimes. It holds how many counted screens pass between
     * repeated subscription-success screens.
     */
    public static final String CONFIG_PREMEM_TIMES ="frecuencia_oferta_em_prem";

    /**
     * Days stored under "user_geo_days_interval" when the config value is missing or not all
     * digits.
     */
    private static final long DEFAULT_GEO_DFP_INTERVAL = 7;

    /**
     * Lazily created by getInstance and reused by every static helper in this class.
     */
    private static AdHelper INSTANCE;

    /**
     * Appended to the model for premium users. For example, "portadilla" becomes
     * "portadilla_premium" in getAdsListPremiumByModelGeoDFP.
     */
    public static final String AD_MODEL_PRREMIUM_SUFFIX = "_premium";

    public static final int INTERSTITIAL_LOADED_OK =  -1;

    /**
     * Builds the DFP edition name: slashes become underscores and spaces become hyphens, then the
     * prefix goes in front. With prefix "" and edition "deportes/futbol liga" the result is
     * "deportes_futbol-liga". It returns null only for a null edition; an edition that is not
     * validated still comes back as the normalized name.
     */
    private static String getValidAdUnit(String editionPrefix, String edition) {
        if (edition == null) return null;

        String edicion = editionPrefix + edition.replaceAll("/", "_").replaceAll(" ", "-");

        String validEdicion = findValidAdUnit(edicion);

        if (validEdicion == null) return edicion;
        else return validEdicion;
    }

    /**
     * Returns the edition only when the DFP structure is loaded and the singleton accepts it as a
     * valid ad unit. Otherwise it returns null, which the caller treats as a fallback and not as
     * an error.
     */
    private static String findValidAdUnit(String edition) {

        if (!UEDFPStructureContainer.getInstance().isDFPStructureAvailable()) {
            return null;
        }

        if (AdHelper.getInstance().isAdUnitValid(edition)) return edition;

        return null;
    }

    /**
     * Guards against overlapping downloads. It is set before the request and cleared on error,
     * after parsing and in onFinish, so a failed load can be retried on a later call.
     */
    private boolean checkingDfpStructure = false;

    /**
     * Starts the asynchronous download of the DFP structure from the edition's urlDfp. A null
     * context, a structure that is already loaded, an uninitialized master, an empty URL or a
     * download already in progress makes the call return at once.
     */
    public static void checkAdStructure(final Context context) {

        if (context == null) {
            return;
        }

        // All four conditions must hold. The last one keeps repeated calls during a pending
        // download from issuing a second request.
        boolean hasToLoadDFP = !isDFPStructureAvailable() && UEMaster.isInitialized() &&
                !TextUtils.isEmpty(UEMaster.getMaster(context).getEdition().getUrlDfp()) &&
                !AdHelper.getInstance().checkingDfpStructure;
        if (hasToLoadDFP) {
            AdHelper.getInstance().checkingDfpStructure = true;

            String dfpUrl = UEMaster.getMaster(context).getEdition().getUrlDfp();
            if (dfpUrl != null) {
                VolleyConnection.Companion.getInstance(context).createGetRequest(dfpUrl, true, new VolleyConnectionListener() {
                    @Override
                    public void onSuccess(String json) {
                        Log.e("LOADING_INIT_CONF", "LOADED DFP json");
                        new ParseDataTask<Boolean>(new ParseDataTask.OnParseTaskListener<Boolean>() {
                            @Override
                            public Boolean parseJson(String json) {
                                // Initializes the structure before updateGeoDFPData, so the config
                                // values that method reads come from the JSON that was just
                                // parsed.
                                initAndroidStructureWithJson(context, json);
                                updateGeoDFPData(context);
                                AdHelper.getInstance().checkingDfpStructure = false;
                                return true;
                            }

                            @Override
                            public void onFinish(Boolean result) {
                                Log.e("LOADING_INIT_CONF", "Parsed DFP json");
                                AdHelper.getInstance().checkingDfpStructure = false;
                            }
                        }).execute(json);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        Log.e("LOADING_INIT_CONF", "ERROR LOADING DFP");
                        // Clearing the flag on failure lets the next checkAdStructure call try the
                        // download again.
                        AdHelper.getInstance().checkingDfpStructure = false;
                    }
                });
            }
        }
    }

    /**
     * Returns the master config's Taboola switch, and false when the master is not initialized,
     * the context is null, or the config or its Taboola section is missing.
     */
    public static boolean isTaboolaEnable(Context context) {
        if (UEMaster.isInitialized() && (context != null)) {
            UEConfig uConfig = UEMaster.getMaster(context).getmConfig();
            if (uConfig != null) {
                UETaboolaConfig uTaboola = uConfig.getTaboolaConfig();
                if (uTaboola != null) {
                    return uTaboola.getUsaTaboola();
                }
            }
        }
        return false;
    }

    /**
     * Se encarga de mostrar info de debug de ads si esta activado.
     *
     * @param viewHueco debe ser el parent view
     * @param adItem adItem
     * @param txtbanner txtbanner del hueco
     */
    public static void showDebugAdsInfo(View viewHueco, UEAdItem adItem, View txtbanner) {
        // Needs the slot view, its context and a label view. Any null makes the call return
        // without changes.
        if (viewHueco == null || viewHueco.getContext() == null || txtbanner == null) {
            return;
        }

        final Context context = viewHueco.getContext();

        // Both persisted flags, debug mode and debug ads, must be true before the label is
        // repurposed to show ad info.
        boolean isDebugMode = PersistentData.Companion.getBool(context, "DEBUG_MODE_ENABLED", false);
        boolean useDebugAds = PersistentData.Companion.getBool(context, "use_publi_debug", false);

        if (isDebugMode && useDebugAds) {
            showDebugAdsInfoContent(context, txtbanner, adItem);
        }
    }

    /**
     * Replaces the label text with the ad unit id. Tapping the label copies the full item
     * description to the clipboard and shows a toast. txtbanner must be a TextView, because it is
     * cast directly.
     */
    public static void showDebugAdsInfoContent(final Context context, View txtbanner, UEAdItem adItem) {
        String text = adItem.getAdUnitId();
        ((TextView) txtbanner).setText(text);

        // The description is built once, here, so the copied text reflects the item as it was when
        // the label was set up.
        final String adInfo = getStringAdItem(adItem);
        txtbanner.setOnClickListener(v -> {
            copyText(context,  adInfo);
            Toast.makeText(context, "Texto copiado", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Joins the item's fields into one " | "-separated line. Sizes and params are formatted by
     * getAdSizes and getAdParams.
     */
    public static String getStringAdItem(UEAdItem adItem) {
        return "adUnitFacebookId:" + adItem.getAdUnitFacebookId() + " | adUnitId: " + adItem.getAdUnitId() + " | adUnitSegment: " + adItem.getAdUnitSegment() + " | adUnitSufix: " + adItem.getAdUnitSufix() + " | contentUrl: " + adItem.getContentUrl() + " | delay: " + adItem.getDelay() + " | fixedPosition: " + adItem.getFixedPosition() + " | tipo: " + adItem.getId() + "  position: " + adItem.getPosition() + " | preload: " + adItem.isPreload() + " | refresh: " + adItem.isRefresh() + " | sizes: " + getAdSizes(adItem.getSizes()) + " | params: " + getAdParams(adItem.getUEAdParams()) + " | urlAds: " + adItem.getUrlAds();
    }

    /**
     * Formats sizes as a bracketed list. Sizes 320x50 and 300x250 give "[(height:50,
     * width:320),(height:250, width:300)]". A null or empty array gives "[]".
     */
    private static String getAdSizes(AdSize[] ueAdParams) {
        String params = "[";
        if (ueAdParams != null) {
            for (int i = 0; i < ueAdParams.length; i++) {
                params += "(height:" + ueAdParams[i].getHeight() + ", width:" + ueAdParams[i].getWidth();

                // Only the last entry closes without a comma, so no trailing separator appears
                // before "]".
                if (i == ueAdParams.length - 1) {
                    params += ")";
                } else {
                    params += "),";
                }
            }
        }
        params += "]";
        return params;
    }

    /**
     * Same format as getAdSizes, with key:value pairs. One param k=v gives "[(k:v)]", and null
     * gives "[]".
     */
    private static String getAdParams(UEAdParam[] ueAdParams) {
        String params = "[";
        if (ueAdParams != null) {
            for (int i = 0; i < ueAdParams.length; i++) {
                params += "(" + ueAdParams[i].getKey() + ":" + ueAdParams[i].getValue();

                if (i == ueAdParams.length - 1) {
                    params += ")";
                } else {
                    params += "),";
                }
            }
        }
        params += "]";
        return params;
    }

    /**
     * Puts the text on the system clipboard as plain text with an empty label.
     */
    private static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("", text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Stores the geo refresh interval in days, then rewrites the video settings to the user's GAM
     * id. A config value of "14" stores 14, while a missing value, "7d" or "-3" store the default
     * 7. A digit string too long for a long makes parseLong throw.
     */
    public static void updateGeoDFPData(Context context) {
        String geoDaysInterval = AdHelper.getInstance().getConfigValue("user_geo_days_interval");
        long geoDFPDaysInterval = DEFAULT_GEO_DFP_INTERVAL;
        if (!TextUtils.isEmpty(geoDaysInterval) && TextUtils.isDigitsOnly(geoDaysInterval)) {
            geoDFPDaysInterval = Long.parseLong(geoDaysInterval);
        }
        PersistentData.Companion.setLong(context, "user_geo_days_interval", geoDFPDaysInterval);

        updateVideoGeoDFP(context);
    }
    /**
     * Swaps the original GAM id for the stored gpt_ad_id inside both the "video_key" config value
     * and the video ads URL. This happens only when the original id is set and differs from the
     * stored one, and each target is skipped when it is null.
     */
    private static void updateVideoGeoDFP(Context context){
        String config_video_key = AdHelper.getInstance().getConfigValue("video_key");
        String gpt_ad_id = PersistentData.Companion.getString(context, "gpt_ad_id", "");
        String original_gam_id = AdHelper.getInstance().getConfigValue("original_gam_id");
        String config_video_ads_url = AdHelper.getInstance().getVideoAdsUrl();

        if (!TextUtils.isEmpty(original_gam_id) && !gpt_ad_id.equals(original_gam_id)) {
            if (config_video_key != null) {
                String key = config_video_key.replace(original_gam_id, gpt_ad_id);
                AdHelper.getInstance().setConfigValue("video_key", key);
            }
            if (config_video_ads_url != null) {
                String video = config_video_ads_url.replace(original_gam_id, gpt_ad_id);
                AdHelper.getInstance().setVideo(video);
            }
        }

    }

    /**
     * Rewrites each item's ad unit id in place and returns the same list. With original id "1234"
     * and stored id "5678", "/1234/elmundo/portada" becomes "/5678/elmundo/portada". A null list
     * is returned as null, and a list is left untouched when the ids match or the original id is
     * empty.
     */
    public static List<UEAdItem> updateDFPHuecosListGamId(Context context, List<UEAdItem> huecoList) {
        String original_gam_id = AdHelper.getInstance().getConfigValue("original_gam_id");
        String gpt_ad_id = PersistentData.Companion.getString(context, "gpt_ad_id", "");

        if (huecoList != null && !TextUtils.isEmpty(original_gam_id) && !gpt_ad_id.equals(original_gam_id)) {
            for (int i = 0; i < huecoList.size(); i++) {
                String adsUnitId = huecoList.get(i).getAdUnitId().replace(original_gam_id, gpt_ad_id);
                huecoList.get(i).setAdUnitId(adsUnitId);
            }
        }
        return huecoList;
    }

    /**
     * Single-unit variant of updateDFPHuecosListGamId. It tolerates a null unit or a null ad unit
     * id, so callers may run it before their own null check.
     */
    public static UEAdUnit updateDFPGamId(Context context, UEAdUnit huecoList) {
        String original_gam_id = AdHelper.getInstance().getConfigValue("original_gam_id");
        String gpt_ad_id = PersistentData.Companion.getString(context, "gpt_ad_id", "");

        if (!TextUtils.isEmpty(original_gam_id) && huecoList != null && huecoList.getAdUnitId() != null && !gpt_ad_id.equals(original_gam_id)) {
            String adsUnitId = huecoList.getAdUnitId().replace(original_gam_id, gpt_ad_id);
            huecoList.setAdUnitId(adsUnitId);
        }
        return huecoList;
    }
    /**
     * The conditions differ from the list variant. The stored id must be non-empty, the original
     * id only non-null, and equal ids are not checked. An empty input string is returned
     * unchanged.
     */
    public static String updateDFPGamIdVideo(Context context, String huecoList) {
        String original_gam_id = AdHelper.getInstance().getConfigValue("original_gam_id");
        String gpt_ad_id = PersistentData.Companion.getString(context, "gpt_ad_id", "");
        if (!TextUtils.isEmpty(huecoList) && original_gam_id != null && !gpt_ad_id.isEmpty()) {
            String adsUnitId = huecoList.replace(original_gam_id, gpt_ad_id);
            return adsUnitId;
        }
        return huecoList;
    }

    /**
     * Returns the first item whose id is "banner" from the model's list. It returns null when the
     * lookup returns null or no banner item exists.
     */
    public UEAdItem getFirstUEAdItem(String edition, String model, String contentId) {
        List<UEAdItem> adItems = getAdsListByModel(edition, model, contentId);
        if (adItems == null)
            return null;

        for (UEAdItem item : adItems) {
            if (item.getId().equals("banner"))
                return item;
        }
        return null;
    }

    /**
     * Uses the same dfp_margin_vertical dimension for the top and bottom default margins. A
     * missing resource is ignored and the previous margins stay.
     */
    public void setDefaultMargins(Context context) {
        try {
            if (context != null && context.getResources() != null) {
                setDefault_margin_bottom(context.getResources().getDimensionPixelOffset(R.dimen.dfp_margin_vertical));
                setDefault_margin_top(context.getResources().getDimensionPixelOffset(R.dimen.dfp_margin_vertical));
            }
        } catch (Resources.NotFoundException nfe) {
        }
    }

    /**
     * Notified from onInterstitialLoaded after the singleton's shown flag has been reset.
     */
    public interface FullscreenAdsListener {
        void onLoaded();
    }

    /** Metodo para mostrar publicidad intersticial **/
    public void requestFullScreenAds(FragmentActivity activity, String id, String model) {
        // Convenience overload: it locks this instance and forwards with an empty prefix, no
        // content id, no bundle and no listener.
        synchronized (AdHelper.this) {
            requestFullScreenAds("", activity, id, model, null,false);
        }
    }
    /** Metodo para mostrar publicidad intersticial **/
    public void requestFullScreenAds(FragmentActivity activity, String id, String model, String contentId) {
        // Same as the overload above, but it passes the content id through.
        synchronized (AdHelper.this) {
            requestFullScreenAds("", activity, id, model, contentId,false);
        }
    }
    public void requestFullScreenAds(FragmentActivity activity, String id, String model, String contentId, FullscreenAdsListener listener) {
        // Variant that also passes a listener, which is notified when the interstitial has loaded.
        synchronized (AdHelper.this) {
            requestFullScreenAds("", activity, id, model, contentId, false, null, listener);
        }
    }
    /**
     * Forwards with no bundle and no listener.
     */
    public synchronized void requestFullScreenAds(String prefix, FragmentActivity activity, String id, String model, String contentId, boolean interstitialShowed) {
        requestFullScreenAds(prefix, activity, id, model, contentId, interstitialShowed, null, null);
    }

    /**
     * Metodo para mostrar publicidad intersticial.
     *
     * @param prefix            prefijo para el adUnitId
     * @param activity          actividad donde se mostrara la intersticial
     * @param id                id/adUnitId
     * @param model             tipo de posicion
     * @param contentId         url del contenido
     * @param b                 bundle que debe ser enviado junto a la request, por si se quieren enviar parametros adicionales
     * @param listener          listener para catchear el evento
     */
    public synchronized void requestFullScreenAds(String prefix, FragmentActivity activity, String id, String model, String contentId, boolean interstitialShowed, Bundle b, FullscreenAdsListener listener) {
        // Order of checks: null activity, visible consent notice, premium counter, install age, ad
        // unit resolution. Only a request that passes all of them reaches showFullScreenAds.
        if (activity == null)
            return;

        try {
            // While the Didomi consent notice is showing, no interstitial is requested. A Didomi
            // exception is only logged, and the request goes on.
            if (Didomi.getInstance().isReady() && Didomi.getInstance().isNoticeVisible())
                return;
        } catch (Exception e) {
            Log.d("AdHelper", "requestFullScreenAds: Didomi Exception");
        }

        Log.d("AdHelper", "requestFullScreenAds: " + id + " | " + prefix + " | " + model + " | "+ contentId);

        //Mostrar dialogos de suscripcion exitosa
        SharedPreferences prefs = activity.getSharedPreferences("ofrecer_EM_premium", Context.MODE_PRIVATE);

        // Premium users run a screen counter instead of getting an interstitial straight away.
        // Non-premium calls store -1, so the first premium call after that reads -1, increments it
        // to 0 and counts as the first time.
        if (PurchaseManager.get(activity).isPremium()) {

            int i = prefs.getInt("COUNT_SCREENS", 0);

            i++;
            boolean isFirstTime = (i == 0);
            boolean userLogged = UERegistroManager.getInstance().isUsuarioLogado(activity);

            // Except on the first time, logged-in users, and users with the offer switched off,
            // leave here without the counter advancing.
            if (!isFirstTime && (userLogged || !ofrecerLoginPremium().booleanValue()))
                return;

            prefs.edit().putInt("COUNT_SCREENS", i).apply();
            Log.d("ofrecer_EM_premium", "contador = " + i);

            // With a threshold of 5, calls 1 to 4 only store the counter and continue to the
            // interstitial logic below. Call 5 shows the subscription screen and resets the
            // counter to 0.
            if (isFirstTime || i >= ofrecerLoginPremiumTimes()) {
                Intent subscriptionSuccessIntent = new Intent(activity, SubscriptionSuccessActivity.class);

                Bundle bundle = new Bundle();
                bundle.putBoolean("FIRST_TIME", isFirstTime);
                subscriptionSuccessIntent.putExtras(bundle);

                // The screen opens only when Google Play services are available and the
                // subscription is not a SwG one. The counter is reset in either case.
                if (Utils.isGmsAvailable(activity) && !PurchaseManager.get(activity).isPremiumSwg()) {
                    activity.startActivity(subscriptionSuccessIntent);
                }

                prefs.edit().putInt("COUNT_SCREENS", 0).apply();

                return;
            }
        }else{
            // Marks a non-premium state, so that becoming premium later triggers the first-time
            // screen.
            prefs.edit().putInt("COUNT_SCREENS", -1).apply();
        }

        long firstAppOpenTime = ElMundoApplication.getInstance().getFechaPrimeraApertura(activity);
        // The install-age rule is skipped when the first-open time is 0 or less, or when the
        // custom interval has elapsed (it is consumed later, when shown). Example: "3" sets fechaMin to now
        // minus 3 days. A first open later than that means the app is younger than 3 days, and no
        // interstitial is shown. Values that are not all digits, including negatives, disable the
        // rule.
        if (firstAppOpenTime > 0 && !hasCustomTimeElapsed(activity)) {
            String daysSinceAppInstall = getDiasSinInterstitials();
            if (!TextUtils.isEmpty(daysSinceAppInstall) && TextUtils.isDigitsOnly(daysSinceAppInstall)) {
                Calendar fechaMin = Calendar.getInstance();
                fechaMin.add(Calendar.DATE, -Integer.parseInt(daysSinceAppInstall));
                if (firstAppOpenTime > fechaMin.getTimeInMillis()) {
                    return; // No han pasado suficientes dias desde la primera apertura
                }
            }
        }

        //Mostrar intersticial
        id = getValidAdUnit(prefix, id); // Añade el prefijo al adUnit
        // getValidAdUnit returns null only for a null id.
        if (id == null) {
            return; // Sin seccion no hay adUnit
        }

        // Called before each new interstitial request, after all the checks above have passed.
        cancelPendingFullAds();

        String adUnitTypeIntersticial = "interstitial";
        // The ad unit type is always "interstitial" on this path.
        showFullScreenAds(activity, id, model, adUnitTypeIntersticial, contentId, b, listener);
    }

    /**
     * Overload with no extra bundle and no listener.
     */
    private void showFullScreenAds(FragmentActivity activity, String edition, String model, String adunitType, String contentId) {
        showFullScreenAds(activity, edition, model, adunitType, contentId, null);
    }

    /**
     * Overload with no listener.
     */
    private void showFullScreenAds(FragmentActivity activity, String edition, String model, String adunitType, String contentId, Bundle b) {
        showFullScreenAds(activity, edition, model, adunitType, contentId, b, null);
    }

    /**
     * Loads and shows the interstitial for a resolved edition. Subscribers and premium-web users
     * are skipped, and the model must declare the requested ad unit type.
     */
    private void showFullScreenAds(FragmentActivity activity, String edition, String model, String adunitType, String contentId, Bundle b, FullscreenAdsListener listener) {

        if (PurchaseManager.get(activity).isSubscribed()) return;
        if (UERegistroManager.getInstance().isPremiumWeb(activity)) return;

        if (!UEDFPStructureContainer.getInstance().hasAdUnitModel(model, adunitType))
            return;

        UEAdUnit adUnit = UEDFPStructureContainer.getInstance().getAdUnit(edition, model, adunitType);
        // updateDFPGamId accepts null, so the rewrite can run before the null check below.
        updateDFPGamId(activity, adUnit);

        if (adUnit == null)
            return;

        UEAdItem aditem0 = adUnit.getItem(0);

        if (activity == null || activity.getApplicationContext() == null)
            return;

        // isCustomizedTime runs only when hasToShowAds is false, because of the short-circuit.
        // When it returns true it also records the current time, which starts the next custom
        // interval.
        if (UEDFPStructureContainer.getInstance().hasToShowAds(activity, edition, aditem0) || isCustomizedTime(activity)) {
            // Uses the model's first item in order for this ad unit type. Key-values, the extra
            // bundle and the content URL are added to it before the request.
            UEAdItem adItem = getCustomByModelInOrder(edition, model, adunitType, 0);

            addNewsAmznSlotsKeyValues(activity, adItem);
            addAppInfoKeyValues(activity, adItem);

            if (b != null) {
                adItem.addParams(b);
            }

            if (TextUtils.isEmpty(contentId) == false) {
                adItem.setContentUrl(contentId);
            }

            showFullScreenAds(activity, adItem, edition, hasToLoadAmazon(), hasToLoadPrebid(), new OnInterstitialFragmentListener() {

                @Override
                public void onInterstitialClosed() {
                }

                @Override
                public void onInterstitialFailedToLoad(int errorCode) {
                }

                @Override
                public void onInterstitialLoaded() {
                    // Resets the singleton's shown flag when the ad loads, then notifies the
                    // caller's listener if there is one.
                    InterstitialDFPSingleton.getInstance().setInterstitialShowed(false);

                    if (listener != null) {
                        listener.onLoaded();
                    }
                }

                @Override
                public void onInterstitialOpened() {

                }

                @Override
                public boolean isStateSaved() {
                    // Reports whether the activity's FragmentManager has saved its state.
                    return activity.getSupportFragmentManager().isStateSaved();
                }
            });
        }
    }

    /**
     * Returns true, and stores now as the last custom time, when at least INTERSTITIAL_CUSTOM_TIME
     * seconds have passed. With 60 seconds, a gap of 90 s returns true and a gap of 30 s returns
     * false. Without the key it always returns false.
     */
    private boolean isCustomizedTime(Context context) {
        if (PersistentData.Companion.containsKey(context, "INTERSTITIAL_CUSTOM_TIME")) {
            int interstitialTime = PersistentData.Companion.getInt(context, "INTERSTITIAL_CUSTOM_TIME");
            long millisNow = System.currentTimeMillis();
            long milliSecondsDif = millisNow - PersistentData.Companion.getLong(context, "last_custom_interstitial_time");
            // The 1000L factor makes the multiplication run in long arithmetic before the
            // millisecond comparison.
            if (milliSecondsDif >= (interstitialTime * 1000L)) {
                PersistentData.Companion.setLong(context, "last_custom_interstitial_time", millisNow);
                return true;
            }
        }
        return false;
    }

    /**
     * Same elapsed-time test as isCustomizedTime without writing the timestamp. This lets the
     * install-age rule be bypassed without spending the interval.
     */
    private boolean hasCustomTimeElapsed(Context context) {
        return PersistentData.Companion.containsKey(context, "INTERSTITIAL_CUSTOM_TIME")
                && System.currentTimeMillis() - PersistentData.Companion.getLong(context, "last_custom_interstitial_time")
                >= PersistentData.Companion.getInt(context, "INTERSTITIAL_CUSTOM_TIME") * 1000L;
    }

    /**
     * Adds "ispremium" only for subscribed or premium-web users. For anyone else the method
     * returns before touching the item.
     */
    private void addSubscriptionKeyValues(Context context, UEAdItem adItem) {
        Bundle bundle = new Bundle();
        if (PurchaseManager.get(context).isSubscribed() || UERegistroManager.getInstance().isPremiumWeb(context)) {
            bundle.putString(KEY_VALUE_IS_PREMIUM, "isnone of 1");
        } else {
            return;
        }

        adItem.addParams(bundle);
    }

    /**
     * Sends the app version code as a string key-value on each request it is applied to.
     */
    private void addAppInfoKeyValues(Context context, UEAdItem adItem) {
        Bundle bundle = new Bundle();

        int appVersionCode = Utils.getAppVersionCode(context);
        bundle.putString(KEY_VALUE_APP_VERSION, String.valueOf(appVersionCode));

        adItem.addParams(bundle);
    }

    //Añade key publicitarias necesarias para Amazon Slots
    private void addNewsAmznSlotsKeyValues(Context context, UEAdItem ueAdItem){
        // Collects the Amazon slot key-values in one bundle and adds them to the item in a single
        // addParams call.
        Bundle bundle = new Bundle();

        // The premium and logged-in flags are sent only as "1" when true. When false, the keys are
        // absent rather than "0".
        if (Utils.checkIsPremiumUser(context)){
            bundle.putString("isPremium", "1");
        }

        if (UERegistroManager.getInstance().isUsuarioLogado(context)){
            bundle.putString("isLogged", "1");
        }

        // Identificador de la vista de pagina
        String pvidKeyValue = UUID.randomUUID().toString().concat(String.valueOf(System.currentTimeMillis()));
        // Builds pvid from a random UUID followed by the current millis, encoded from UTF-8 bytes.
        // Base64.DEFAULT keeps the encoder's line wrapping and trailing newline.
        bundle.putString("pvid", Base64.encodeToString(pvidKeyValue.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));

        String adUnitId = ueAdItem.getAdUnitId();
        // Ultimo segmento del adUnitId
        if (!TextUtils.isEmpty(adUnitId) && adUnitId.contains("/")){
            // ct is the text after the last slash, so "/1234/elmundo/portada" gives "portada". Ids
            // without a slash send no ct.
            String ct = adUnitId.substring(adUnitId.lastIndexOf("/") +1);
            bundle.putString("ct", ct);
        }
        ueAdItem.addParams(bundle);
    }

    /**
     * Parses the item id as an int. A non-numeric id makes parseInt throw NumberFormatException.
     */
    @Override
    protected int getMelsadexId(String adItemId) {
        List<String> melsadexIdsLists = Arrays.asList("84242", "127546", "127547", "128779", "128780");

        return Integer.parseInt(adItemId);
    }

    @Override
    protected String geMelsadexPageSlotUrl() {
        // Fixed host sent as the Melsadex page slot URL, whatever the section.
        return "www.elmundo.es";
    }


    @Override
    public Integer[] getAdsPositionsByModel(String edicion, String model) {
        String dfpEdicion = getValidAdUnit("", edicion);
        if (dfpEdicion == null) return null;
        return super.getAdsPositionsByModel(dfpEdicion, model);
    }

    @Override
    public List<UEAdItem> getAdsListByModel(String edicion, String model, String contentId) {
        String dfpEdicion = getValidAdUnit("", edicion);

        if (dfpEdicion == null) return null;

        return super.getAdsListByModel(dfpEdicion, model, contentId);
    }

    /**
     * Premium users get the "_premium" variant of the model, then the normal GeoDFP lookup runs
     * with it.
     */
    public List<UEAdItem> getAdsListPremiumByModelGeoDFP(Context context, String edicion, String model, String contentId) {

        if (Utils.checkIsPremiumUser(context)) {
            model += AD_MODEL_PRREMIUM_SUFFIX;
        }

        return getAdsListByModelGeoDFP(context, edicion, model, contentId);
    }

    /**
     * Like getAdsListByModel, but the returned items have their ad unit ids rewritten to the
     * user's GAM id.
     */
    public List<UEAdItem> getAdsListByModelGeoDFP(Context context, String edicion, String model, String contentId) {
        String dfpEdicion = getValidAdUnit("", edicion);
        if (dfpEdicion == null) return null;

        if (SHOW_LOG_DFP) LogUtils.debug("DFP_2.0", "getAdsListByModel: seccion: " + dfpEdicion + " modelo: " + model);
        List<UEAdItem> listHuecos = super.getAdsListByModel(dfpEdicion, model, contentId);
        listHuecos = updateDFPHuecosListGamId(context, listHuecos);

        return listHuecos;
    }

    /**
     * Prefixed variant of getAdsPositionsByModel. The prefix is joined to the normalized edition.
     */
    public Integer[] getAdsPositionsByModel(String editionPrefix, String edicion, String model) {
        String dfpEdicion = getValidAdUnit(editionPrefix, edicion);
        if (dfpEdicion == null) {
            return null;
        }
        return super.getAdsPositionsByModel(dfpEdicion, model);
    }

    @Override
    public String[] getAdUnitTypeArray() {
        return ELMUNDO_DFP_TYPE_ARRAY;
    }

    /**
     * Prefixed variant of getAdsListByModel.
     */
    public List<UEAdItem> getAdsListByModel(String editionPrefix, String edicion, String model, String contentId) {
        String dfpEdicion = getValidAdUnit(editionPrefix, edicion);
        if (dfpEdicion == null) return null;
        return super.getAdsListByModel(dfpEdicion, model, contentId);
    }

    /**
     * Prefixed variant of getAdsListByModelGeoDFP. It also rewrites the GAM ids.
     */
    public List<UEAdItem> getAdsListByModelGeoDFP(Context context, String editionPrefix, String edicion, String model, String contentId) {
        String dfpEdicion = getValidAdUnit(editionPrefix, edicion);
        if (dfpEdicion == null) return null;

        if (SHOW_LOG_DFP) LogUtils.debug("DFP_2.0", "getAdsListByModel: seccion: " + dfpEdicion + " modelo: " + model);
        List<UEAdItem> listHuecos = super.getAdsListByModel(dfpEdicion, model, contentId);
        listHuecos = updateDFPHuecosListGamId(context, listHuecos);
        return listHuecos;
    }

    /**
     * Delegates with the Prebid flag from hasToLoadPrebid().
     */
    public void showAds(String editionPrefix, UEBannerView adView, UEAdItem adItem, boolean isCustomMade, OnBannerViewListener onBannerDFPViewListener, Context context) {
        showAds(adView, adItem, isCustomMade, hasToLoadPrebid(), onBannerDFPViewListener);
    }


    @Override
    public void showAds(UEBannerView adView, UEAdItem adItem, boolean isCustomMade, final boolean loadPrebid, OnBannerViewListener onBannerDFPViewListener) {
        showAds(adView, adItem, isCustomMade, loadPrebid, onBannerDFPViewListener, false);
    }

    /**
     * A slot is dynamic when the item says so, when showAndHide is set, or when forceDinamicAd()
     * is true. Dynamic slots stay hidden until an ad loads, while fixed slots are shown straight
     * away and keep their space.
     */
    public void showAds(UEBannerView adView, UEAdItem adItem, boolean isCustomMade, final boolean hasToLoadPrebid, OnBannerViewListener onBannerDFPViewListener, final boolean showAndHide) {
        final boolean dinamic = adItem.isDinamic() || showAndHide || forceDinamicAd();

        View viewHueco = null;
        // The banner's parent is treated as the slot container and is where the label is looked
        // up.
        if (adView.getParent() instanceof View) {
            viewHueco = (View) adView.getParent();
        }

        View txtBanner = null;
        // Melsadex items never get a label view.
        if (adView.getParent() instanceof ViewGroup && !adItem.isTypeMelsadex()) {
            txtBanner = ((ViewGroup) adView.getParent()).findViewById(R.id.txtbanner);
        }

        if (viewHueco != null) {
            viewHueco.setVisibility(View.VISIBLE);
        }

        if (txtBanner != null) {
            txtBanner.setVisibility(View.VISIBLE);
        }

        // The banner is made visible first, then hidden again for dynamic slots, so each path
        // leaves a defined visibility.
        adView.setVisibility(View.VISIBLE);
        if (dinamic) {
            if (viewHueco != null) {
                viewHueco.setVisibility(View.GONE);
            }
            adView.setVisibility(View.GONE);
        }

        // The label is hidden up front when the item hides labels or the slot is dynamic. The load
        // callback may show it again.
        if ((txtBanner != null) && (adItem.isHideLabel() || dinamic)) {
            txtBanner.setVisibility(View.GONE);
        }

        // The key-values are attached before delegating to the superclass.
        addNewsAmznSlotsKeyValues(adView.getContext(), adItem);
        addAppInfoKeyValues(adView.getContext(), adItem);

        // Final copies so that the anonymous listener can capture the container and label.
        final View v = viewHueco;
        final View txtbanner = txtBanner;

        super.showAds(adView, adItem, isCustomMade, hasToLoadPrebid, new OnBannerViewListener() {
            @Override
            public void onBannerViewAdLoaded() {
                // On load, the container and banner are shown, and the label is shown unless the
                // item hides it.
                if (v != null) {
                    v.setVisibility(View.VISIBLE);
                }
                adView.setVisibility(View.VISIBLE);

                if (txtbanner != null) {
                    if (adItem.isHideLabel() == false){
                        txtbanner.setVisibility(View.VISIBLE);
                    }
                }

                if (txtbanner != null) {
                    AdSize adSize = adView.getAdViewSize();

                    // A "roba" ad whose size height is 299 keeps the label hidden.
                    if (adItem.getId().equalsIgnoreCase("roba") && adSize != null && adSize.getHeight() == 299) {
                        txtbanner.setVisibility(View.GONE);
                    }

                    // A 1x1 result collapses a dynamic slot entirely. A fixed slot keeps its space
                    // and only turns its label INVISIBLE.
                    if (adSize != null && adSize.getHeight() == 1 && adSize.getWidth() == 1) {
                        if (dinamic) {
                            if (v != null) {
                                v.setVisibility(View.GONE);
                            }
                            adView.setVisibility(View.GONE);
                        } else {
                            txtbanner.setVisibility(View.INVISIBLE);
                        }
                    }
                }

                if (onBannerDFPViewListener != null) {
                    onBannerDFPViewListener.onBannerViewAdLoaded();
                }
            }

            @Override
            public void onBannerViewAdFailedToLoad(int e) {
                // Only dynamic slots are hidden on failure. Fixed slots stay visible with their
                // reserved space.
                if (dinamic) {
                    if (v != null) {
                        v.setVisibility(View.GONE);
                    }
                    adView.setVisibility(View.GONE);
                    if (txtbanner != null) {
                        txtbanner.setVisibility(View.GONE);
                    }
                }

                if (onBannerDFPViewListener != null) {
                    onBannerDFPViewListener.onBannerViewAdFailedToLoad(e);
                }
            }
        });
    }

    /**
     * Dispatches a detail-page slot by item id. A null item shows nothing.
     */
    public void showDetailAds(String edition, View view, UEAdItem adItem, final OnBannerViewListener onBannerDFPViewListener) {
        if (adItem == null) {
            return;
        }

        // Ids in CUSTOM_ADS_FORMAT bypass the banner path. Of those, only Melsadex is handled; any
        // other shows nothing.
        if (!isCustomAdItem(adItem.getId())) {
            // The slot view must contain R.id.bannerview, which is cast to UEBannerView. Without
            // it nothing is shown.
            UEBannerView adView = (UEBannerView) view.findViewById(R.id.bannerview);
            if (adView != null) {
                // The edition is passed in the editionPrefix position of the six-argument showAds.
                showAds(edition, adView, adItem, false, onBannerDFPViewListener, view.getContext());
            }
        } else {
            if (TextUtils.equals(adItem.getId(), MELSADEX_ID)) {
                showMelsadex(view, adItem, onBannerDFPViewListener);
            }
        }
    }

    /**
     * Returns true only for ids listed in CUSTOM_ADS_FORMAT. A null id returns false.
     */
    public boolean isCustomAdItem(String adItem) {
        for (String s : CUSTOM_ADS_FORMAT) {
            if (TextUtils.equals(adItem, s)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Instance field read by isCustomAdItem.
     */
    private final String[] CUSTOM_ADS_FORMAT = new String[]{MELSADEX_ID};

    /**
     * Loads only the first "banner" item of the model into the view. The isFirst flag stops later
     * banner items from loading.
     */
    public void loadBannerView(String edition, String model, String contentId, final View v, boolean canHide) {
        if (v == null) return;

        List<UEAdItem> listHuecos = getAdsListByModel(edition, model, contentId);

        if (listHuecos == null) return;

        boolean isFirst = true;
        for (UEAdItem adItemDFP : listHuecos) {
            if (isFirst && adItemDFP.getId().equals("banner")) {
                isFirst = false;
                loadBannerView(adItemDFP, v, canHide, null);
            }
        }
    }

    /**
     * Metodo para cargar un BannerView, y no tener que usar un newInstance de HuecoListFragment
     *
     * @param adItemDFP   adItemDFP
     * @param v          vista del hueco
     * @param canHide    canHide
     * @param onBannerViewListener listener de carga del banner
     */
    public void loadBannerView(UEAdItem adItemDFP, final View v, boolean canHide, OnBannerViewListener onBannerViewListener) {
        // When the slot cannot hide, setMaxSize first reserves the tallest declared height, so the
        // layout does not jump when the ad arrives.
        if (v != null && adItemDFP != null) {
            if (!canHide) {
                setMaxSize(adItemDFP, v);
            }

            startLoadDefaultHuecoList(v, adItemDFP, null, canHide, onBannerViewListener);
        }
    }

    /**
     * Looks up the "directos" edition with the "directo" model, whatever the edition and model
     * arguments are. It loads the first banner item and shows or hides the banner according to the
     * result.
     */
    public void loadBannerView(String edition, String model, String contentId, final UEBannerView bannerView) {
        if (bannerView != null) {
            List<UEAdItem> listHuecos = AdHelper.getInstance().getAdsListByModel("directos", "directo", contentId);

            if (listHuecos == null)
                return;

            boolean showAmazon = UEDFPStructureContainer.getInstance().hasToShowAmazonAds();
            boolean showPrebid = hasToLoadPrebid();

            boolean isFirst = true;
            for (UEAdItem adItemDFP : listHuecos) {
                if (isFirst && adItemDFP.getId().equals("banner")) {
                    isFirst = false;
                    UEDFPHelper.getInstance().showAds(bannerView, adItemDFP, showAmazon, showPrebid, new OnBannerViewListener() {
                        @Override
                        public void onBannerViewAdLoaded() {
                            bannerView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onBannerViewAdFailedToLoad(int e) {
                            bannerView.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }
    }

    /**
     * Overload with showAndHide false and no listener.
     */
    public void startLoadDefaultHuecoList(View viewHueco, UEAdItem adItem, RecyclerView.Adapter adapter) {
        startLoadDefaultHuecoList(viewHueco, adItem, adapter, false);
    }

    /**
     * Overload with no load listener.
     */
    public void startLoadDefaultHuecoList(View viewHueco, UEAdItem adItem, RecyclerView.Adapter adapter, final boolean showAndHide) {
        startLoadDefaultHuecoList(viewHueco, adItem, adapter, showAndHide, null);
    }

    /**
     * Loads one ad slot, which may sit inside a RecyclerView adapter. The adapter is refreshed on
     * load, and on failure the slot is asked to hide itself.
     */
    public void startLoadDefaultHuecoList(View viewHueco, final UEAdItem adItem, final RecyclerView.Adapter adapter, final boolean showAndHide, final OnBannerViewListener bannerViewListener) {
        final boolean dinamic = adItem.isDinamic() || showAndHide || forceDinamicAd();

        View bannerViewAux = null;
        View txtBannerAux = null;

        // A BannerView or a Melsadex item is its own banner and has no label. Otherwise the slot must
        // contain R.id.bannerview, and R.id.txtbanner is optional.
        if (viewHueco instanceof BannerView || adItem.isTypeMelsadex()) {
            bannerViewAux = viewHueco;
        } else {
            bannerViewAux = viewHueco.findViewById(R.id.bannerview);
            txtBannerAux = viewHueco.findViewById(R.id.txtbanner);
        }

        //Si no es bannerview y no posee la structura correcta de bannerview + txtbanner ni tipo melsadex se ignora el hueco.
        boolean isBannerViewStruct = bannerViewAux != null;
        if (isBannerViewStruct) {
            final View v = viewHueco;
            final View bannerView = bannerViewAux;
            final View txtbanner = txtBannerAux;

            // Dynamic slots start hidden and are revealed only when an ad loads.
            if (dinamic) {
                bannerView.setVisibility(View.GONE);
                v.setVisibility(View.GONE);
            }

            if ((txtbanner != null) && (adItem.isHideLabel() || dinamic)) {
                txtbanner.setVisibility(View.GONE);
            }

            // Attaches pvid, ct and the premium and logged-in flags before the request.
            addNewsAmznSlotsKeyValues(bannerView.getContext(),adItem);

            showAds(bannerView, adItem, hasToLoadAmazon(), hasToLoadPrebid(), new OnBannerViewListener() {
                @Override
                public void onBannerViewAdLoaded() {
                    v.setVisibility(View.VISIBLE);
                    bannerView.setVisibility(View.VISIBLE);

                    if (txtbanner != null) {
                        if (adItem.isHideLabel() == false){
                            txtbanner.setVisibility(View.VISIBLE);
                        }
                    }

                    // The size checks need a UEBannerView and a label. For a BannerView or
                    // Melsadex slot, txtbanner is null, so these checks are skipped.
                    if (txtbanner != null && bannerView instanceof UEBannerView) {
                        AdSize adSize = ((UEBannerView) bannerView).getAdViewSize();
                        if (adSize != null && adSize.getHeight() == 1 && adSize.getWidth() == 1) {
                            if (dinamic) {
                                v.setVisibility(View.GONE);
                                bannerView.setVisibility(View.GONE);
                            } else {
                                txtbanner.setVisibility(View.INVISIBLE);
                            }
                        }

                        if (adItem.getId().equalsIgnoreCase("roba") && adSize != null && adSize.getHeight() == 299) {
                            txtbanner.setVisibility(View.GONE);
                        }
                    }

                    if (adapter != null) {
                        // A position that is set and inside the adapter range refreshes just that
                        // row. Anything else, including -1, refreshes the whole adapter.
                        if (adItem.getPosition() != -1 && adItem.getPosition() < adapter.getItemCount()) {
                            adapter.notifyItemChanged(adItem.getPosition());
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    if (bannerViewListener != null) {
                        bannerViewListener.onBannerViewAdLoaded();
                    }
                }

                @Override
                public void onBannerViewAdFailedToLoad(int errorCode) {
                    if (dinamic) {
                        v.setVisibility(View.GONE);
                        bannerView.setVisibility(View.GONE);
                        if (txtbanner != null) {
                            txtbanner.setVisibility(View.GONE);
                        }
                    }

                    if (adapter != null) {
                        // Only these two adapter types are asked to drop the slot. Any other
                        // adapter just gets a refresh.
                        if (adapter instanceof UECMSListFragment.CMSListArrayAdapter) {

                            ((UECMSListFragment.CMSListArrayAdapter) adapter).hideHueco(adItem, null);

                        } else if (adapter instanceof UEResultadosAgendaFragment.UEResultadoAgendaAdapter) {
                            ((UEResultadosAgendaFragment.UEResultadoAgendaAdapter) adapter).hideHueco(adItem, null);
                        }

                        // Refreshes the slot's row when a position is set. With -1 it refreshes
                        // everything.
                        if (adItem.getPosition() != -1) {
                            adapter.notifyItemChanged(adItem.getPosition());
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    if (bannerViewListener != null) {
                        bannerViewListener.onBannerViewAdFailedToLoad(errorCode);
                    }
                }
            });
        }

        // Runs whether or not a banner was found. With no label view, showDebugAdsInfo returns at
        // once.
        showDebugAdsInfo(viewHueco, adItem, txtBannerAux);
    }

    /**
     * Case-sensitive match, so a missing or null value, or "TRUE", gives false.
     */
    public Boolean ofrecerLoginPremium() {
        return TextUtils.equals("true", getConfigValue(AdHelper.CONFIG_PREMEM));
    }

    /**
     * Integer.valueOf throws NumberFormatException when the config value is missing or not a whole
     * number.
     */
    public Integer ofrecerLoginPremiumTimes() {
        return Integer.valueOf(getConfigValue(AdHelper.CONFIG_PREMEM_TIMES));
    }

    /**
     * Looks up the banner and label by their standard ids and applies the size rules. A null item
     * does nothing.
     */
    public void setMaxSize(UEAdItem adItemDFP, View v) {
        if (adItemDFP == null) {
            return;
        }
        UEBannerView bannerView = v.findViewById(R.id.bannerview);
        View txtbanner = v.findViewById(R.id.txtbanner);
        setMaxSize(adItemDFP, bannerView, txtbanner);
    }

    /**
     * Reserves the tallest declared height for fixed slots. Sizes 320x50 and 300x250 give a
     * minimum height of 250 dp, converted to pixels. Dynamic items, missing sizes and a null
     * banner or context leave the view untouched.
     */
    public void setMaxSize(UEAdItem adItemDFP, UEBannerView bannerView, View txtbanner) {
        if (adItemDFP == null || bannerView == null || bannerView.getContext() == null) {
            return;
        }

        if (adItemDFP.isDinamic() || forceDinamicAd()) {
            return;
        }

        if (adItemDFP.getSizes() != null && adItemDFP.getSizes().length > 0) {
            AdSize[] sizeArrayAux = adItemDFP.getSizes();
            int height = 0;
            for (AdSize size : sizeArrayAux) {
                if (size.getHeight() > height) {
                    height = size.getHeight();
                }
            }

            // The label follows the item's hideLabel setting here, before any ad has loaded.
            if (txtbanner != null) {
                int visibility = View.VISIBLE;
                if (adItemDFP.isHideLabel()) {
                    visibility = View.GONE;
                }
                txtbanner.setVisibility(visibility);
            }

            bannerView.setMinimumHeight(com.ue.projects.framework.uecoreeditorial.utils.Utils.dpToPx(bannerView.getContext(), height));
            bannerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean isPrebidServerDebugMode() {
        return false;
    }


    /**
     * Created on first call and reused afterwards. The static helpers above all go through this
     * accessor.
     */
    public static AdHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AdHelper();
        }
        return INSTANCE;
    }
}
