/*
 * Collects the app's analytics: public track* and send* helpers build a map of event parameters
 * and pass it on by one of two routes. One is trackEvent, which logs the event to Firebase
 * Analytics and copies it as JSON to a monitoring or debug URL. The other is trackEventAction,
 * which adds login, section and origin fields and hands the map to Analitica.sendAnalyticAction.
 * Purchase-funnel data lives in static fields and in purchaseExtraParams: paywall-display and
 * add-to-cart calls fill them, and trackPurchase reads them and then resets part of them, so their
 * order of calls matters. The default SharedPreferences pass the login origin and the purchase
 * origin from one call to a later one, and two static tab ids let getOrigenAnalytic remember the
 * tab system that was opened last.
 */
package com.gi.elmundo.main.analitica;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.preference.PreferenceManager;

import com.android.volley.VolleyError;
import com.gi.elmundo.main.application.ElMundoApplication;
import com.gi.elmundo.main.datatypes.juegos.JuegoNavigationType;
import com.gi.elmundo.main.holders.paywall.PaywallOrigen;
import com.gi.elmundo.main.purchases.ISkuItem;
import com.gi.elmundo.main.purchases.PurchaseManager;
import com.gi.elmundo.main.purchases.SkuItem;
import com.gi.elmundo.main.utils.DidomiUtils;
import com.gi.elmundo.main.utils.SnackbarItem;
import com.gi.elmundo.main.utils.SnackbarManager;
import com.gi.elmundo.main.utils.Utils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ue.projects.framework.ueanalitica.firebase.UEFirebaseTracker;
import com.ue.projects.framework.ueanalitica.manager.UETrackingManager;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.ueconnectivity.VolleyConnection;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyJSONObjectConnectionListener;
import com.ue.projects.framework.uecoreeditorial.application.UECoreApplication;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEOzoneSubscription;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;
import com.ue.projects.framework.ueregistro.UERegistroManager;

import io.didomi.sdk.Didomi;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so the mutable fields below are process-wide state shared by all callers
 * and threads, and nothing here synchronizes access to them.
 */
public class StatsTracker {

    /**
     * trackEvent writes isLoginForce under this key as the text "true" or "false" into every
     * non-null parameter map it sends.
     */
    public static final String OBLIGATORY = "obligatorio";

    // params
    public static final String VALUE_LOGIN = "inicia sesion";
    private static final String VALUE_ELMUNDO = "elmundo";
    public static final String MY_SECTION = "mimundo";
    private static final String PARAM_BE_PAGE_URL = "be_page_url";
    private static final String PARAM_BE_PAGE_KW = "be_page_kw";
    private static final String PARAM_BE_PAGE_C_TYPE = "be_page_content_type";
    public static final String RED_SOCIAL = "red_social";
    public static final String ORIGEN = "origen";
    public static final String PREF_LOGIN_ORIGEN = "pref_login_origen";
    public static final String ORIGEN_MENU = "menu";
    public static final String ORIGEN_NAVBAR = "navigation bar";
    public static final String ORIGEN_SIGNWALL = "signwall";
    public static final String PAYWALL = "- paywall";
    public static final String ORIGEN_PAYWALL = "paywall-estatico";
    public static final String ORIGEN_SUBS_DONE = "suscripcion_realizada";
    public static final String ORIGEN_COMMENTARIES = "comentarios";
    public static final String ORIGEN_LOGIN_TOOLBAR = "login_header_piano";
    public static final String ORIGEN_LOGIN_PAYWALL_STATIC = "login_paywallshown_manual";
    public static final String ORIGEN_LOGIN_PIANO_DEFAULT = "login_paywallshown_piano";
    public static final String ORIGEN_LOGIN_BANNER = "login_cintillo";
    public static final String ORIGEN_LOGIN_PAYWALL_MENU = "login_menulateral";
    public static final String ORIGEN_LOGIN_CONSENTLESS = "login_consentmode";
    public static final String ORIGEN_LOGIN_PIANO_MASTERS = "login_especialmasters";
    public static final String ORIGEN_LOGIN_PIANO_JUEGOS = "login_juegos_piano";
    public static final String ORIGEN_LOGIN_JUEGOS = "signwall_juegos";
    public static final String ORIGEN_LOGIN_PIANO_RICH = "login_especialricos";
    public static final String ORIGEN_LOGIN_PIANO_COMPANIES = "login_especial_mejores_empresas";
    public static final String ORIGEN_LOGIN_PIANO_SCHOOLS = "login_especialcolegios";
    public static final String ORIGEN_LOGIN_PIANO_UNIVERSITIES = "login_especialuniversidades";
    public static final String EVENT_EXIT_FLOW = "exit_flow";
    private static final String PARAM_EVENT_ACTION = "event_action";
    public static final String ID = "id";
    public static final String TYPE = "type";
    private static final String BE_PAGE_REFERER = "be_page_url_referrer";
    public static final String CARD_CLICK = "card_click";
    public static final String CARD_CLICK_SIMPLE = "card_click_simple";
    public static final String CARD_CLICK_DETAIL = "card_click_detail";
    public static final String CARD_CLICK_COMPLETE = "card_click_complete";
    public static final String CARD_PLAYER = "card_player";

    public static final String CARD_TEAM = "card_team";
    public static final String CLICK_EVENT = "click_event";
    /**
     * Evaluates to "inicia sesion_notice".
     */
    public static final String VALUE_LOGIN_NOTICE = VALUE_LOGIN + "_notice";

    // #region bs_product_conversion_params
    public static final String BE_PRODUCT_LOGIN_CONVERSION = "be_product_login_conversion";
    public static final String BE_PRODUCT_ENTRY_CONVERSION = "be_product_entry_conversion";

    public static final String BE_PRODUCT_CONTENT_PREMIUM = "be_product_content_premium_detail_conver";
    public static final String BE_PRODUCT_URL_CONVERSION = "be_product_url_conversion";
    public static final String BE_TEXT_JOURNALIST = "be_text_journalist";
    public static final String BE_PAGE_NEWS_ID = "be_page_newsid";
    public static final String BE_PAGE_NEWS_TITLE = "be_page_article_title";
    public static final String BE_PAGE_MULTIMEDIA = "be_page_multimedia";
    public static final String BE_PAGE_NO_CONSENT = "be_page_no_consent";
    public static final String BE_PAGE_URL_WEB = "be_page_url_web";
    public static final String BE_PAGE_ADS = "be_page_publi";
    public static final String BE_ONCLICK = "be_onclick";
    public static final String APP_STORE_TYPE = "app_store_type";
    // #endregion

    // #region registration
    public static final String EVENT_SHOW_LOGIN = "showlogin";
    public static final String EVENT_LB_LOGIN_ONBOARD = "onboarding_login";
    public static final String EVENT_LB_CLOSE_LOGIN = "cerrar pantalla login-registro_aspa";
    public static final String EVENT_LOGIN_SUCCESS = "login_success";
    public static final String EVENT_LOGIN_EMAIL = "login_email";
    public static final String EVENT_LOGIN_PASS = "login_contrasena";
    public static final String EVENT_ASPA_LOGIN_INICIO = "aspalogininicio";
    public static final String EVENT_CLICK_INIT_LOGIN = "login_click_iniciar";
    public static final String EVENT_REGISTER_SUCCESS = "registro_success";
    public static final String REGISTRO_CHANNEL = "registro";
    public static final String EVENT_REGISTER_SEND_EMAIL_UNIFY = "registro_unificado_envio_email";
    public static final String EVENT_REGISTER_CONTACT_UNIFY = "registro_unificado_datos_contacto";
    public static final String EVENT_CLICK_NEXT_LOGIN = "login_click_siguiente";
    public static final String EVENT_OFERTA_SUCCESS = "oferta_success";
    public static final String EVENT_REGISTER_CLICK_CREATE = "registro_click_crear";
    public static final String LOGIN_CHANNEL = "login";
    private static final String VALUE_REFERER = "com.elmundo";

    private static final String VALUE_DENY = "deny";
    private static final String VALUE_ACCEPT = "accept";
    // #endregion

    // #region consent
    public static final String CONSENT_ACCEPT_VALUE = "0";
    /**
     * Evaluates to " - consent accept"; the leading space and dash let it be appended straight
     * onto another label, as is CONSENT_DENIED below.
     */
    public static final String CONSENT_ACCEPT = " - consent " + VALUE_ACCEPT;
    public static final String CONSENT_DENIED_VALUE = "1";
    public static final String CONSENT_DENIED = " - consent " + "denied";
    /**
     * Concatenates to "comscoreconsent0", the event name sent by trackFirebaseComscoreConsent0.
     */
    private static final String COMSCORE_CONSENT_0 = "comscoreconsent" + CONSENT_ACCEPT_VALUE;
    private static final String PARAM_EVENT_CATEGORY = "event_category";
    public static final String EVENT_SHOW_CONSENT = "popup_consentimiento";
    private static final String CONSENT_POLICY = "consent_policy";
    private static final String PARAM_EVENT_LABEL = "event_label";
    // #endregion

    private static final String PARAM_ACTION_CLICK = "be_onclick";

    // #region on_boarding
    public static final String CLICK_ON_TAG = "clickOnTag";

    public static final String OZONE_OFFER_DISCOUNT = "ozone_offer_discount";
    public static final String OZONE_OFFER_ID = "ozone_offer_id";
    public static final String OZONE_OFFER_NAME = "ozone_offer_name";
    public static final String OZONE_OFFER_PRICE = "ozone_offer_price";
    public static final String ORIGEN_ONBOARDING = "onboarding";
    public static final String EVENT_SHOW_ONBOARDING = "show_onboarding";
    public static final String EVENT_BACK = "page_back";
    public static final String PREF_PURCHASE_FROM = "pref_purchaseFrom";
    public static final String EVENT_APUESTA_AGENDA = "apuestaAgenda";
    // #endregion

    // #region paywall_purchases
    public static final String VALUE_PIANO_EVENT_CATEGORY = "ecommerce";
    public static final String VALUE_PIANO_EVENT_SHOW = "prevpaywallShown";
    public static final String VALUE_PIANO_JUEGOS_CATEGORY = "bannerSuscripcionJuegos";
    public static final String VALUE_PIANO_JUEGOS_SHOW = "impresion";
    public static final String VALUE_EVENT_ADD_TO_CART = "add_to_cart";
    public static final String PARAM_CARD_CLICK_MORE = "ver_mas";
    public static final String PARAM_CARD_CLICK_PLAYER = "jugador";
    public static final String PARAM_CARD_CLICK_TEAM = "equipo";
    public static final String BE_PRODUCT_ENTRY_CONVERSION_PAYWALL_NOTICIA_PIANO = "suscribete_paywallshown_piano";
    public static final String BE_PRODUCT_ENTRY_CONVERSION_PAYWALL_STATIC = "suscribete_paywallshown_manual";
    public static final String BE_PRODUCT_ENTRY_CONVERSION_BANNER = "suscribete_cintillo";
    public static final String BE_PRODUCT_ENTRY_TOOLBAR = "suscribete_header_piano";
    public static final String BE_PRODUCT_ENTRY_CONVERSION_MENU = "suscribete_menulateral";
    public static final String BE_PRODUCT_ENTRY_CONVERSION_CONSENT = "suscribete_consentmode";
    public static final String BE_PRODUCT_ENTRY_CONVERSION_MASTERS = "suscribete_especialmasters";
    public static final String BE_PRODUCT_ENTRY_CONVERSION_JUEGOS = "suscribete_juego_premium_piano";
    public static final String BE_PRODUCT_ENTRY_CONVERSION_RICH = "suscribete_especialricos";
    public static final String BE_PRODUCT_ENTRY_CONVERSION_COMPANIES = "suscribete_especial_mejores_empresas";
    public static final String BE_PRODUCT_ENTRY_CONVERSION_SCHOOLS = "suscribete_especialcolegios";
    public static final String BE_PRODUCT_ENTRY_CONVERSION_UNIVERSITIES = "suscribete_especialuniversidades";
    public static final String EVENT_PRODUCT_CLICK = "product_click";
    public static final String VALUE_OTHER_OFFER = "ver otras ofertas de suscripcion";


    /**
     * Filled by putPurchaseProcessExtraParams and copied into every purchase event.
     * clearPurchaseParams swaps in a new map instead of emptying this one, so a reference taken
     * earlier keeps the old entries.
     */
    public static Map<String, Object> purchaseExtraParams = new HashMap<>();
    private static final String VALUE_GOOGLE_STORE = "Google Store";
    public static final String EVENT_ADD_WHITELIST = "add_wishlist";
    // #endregion

    // #region juegos
    public static final String SWIPE_NOTICIAS = "swipe_noticias";
    public static final String VALUE_JUEGOS_SECTION = "juegos";
    public static final String VALUE_JUEGOS_TITLE = VALUE_JUEGOS_SECTION;
    public static final String VALUE_JUEGOS_ARCHIVO = "archivo";

    public static final String VALUE_JUEGOS_SIGNWALL_EVENT_CATEGORY = "signwall_juegos";
    public static final String VALUE_JUEGOS_SIGNWALL_DISPLAY_EVENT_LABEL = "impresion_signwall_juegos";
    public static final String VALUE_JUEGOS_SIGNWALL_REGISTER_EVENT_LABEL = "registrate_signwall_juegos";
    public static final String VALUE_JUEGOS_SIGNWALL_LOGIN_EVENT_LABEL = "login_signwall_juegos";
    public static final String VALUE_JUEGOS_SIGNWALL_EVENT_NAME = "signwall shown";
    // #endregion

    public static String beProductJournalistConversion;
    /**
     * Nothing in this class gives these conversion fields a value. putBeProductParams and
     * putPurchaseProcessExtraParams only read them, and clearConversionParams resets the
     * journalist, section, subsection, news id and title fields to null.
     */
    public static String beProductSectionConversion;
    public static String beProductSubsectionConversion;
    public static String beProductNewsIDconversion;
    public static String beProductTitleConversion;
    /**
     * Set by setEntryConversion, for example from a paywall origin through
     * getEntryConversionByOrigen, and reset only by clearPurchaseParams; clearConversionParams
     * leaves it in place.
     */
    public static String beProductEntryConversion;
    /**
     * Holds "0" when the user was logged in at add-to-cart time and "1" otherwise. It is read by
     * trackPurchase, and nothing in this class ever resets it.
     */
    public static String beProductLoginConversion;
    /**
     * Read only by trackEventAction on the registro channel; the news-id field is added only when
     * the journalist field is non-empty.
     */
    public static String beSignwallJournalistConversion;
    public static String beSignwallNewsIDconversion;
    public static final String VALUE_ACCEPT_AND_GO_TO_APP = "aceptar y accede al mundo";
    public static final String VALUE_ACCEPT_AND_CONTINUE = "aceptar y continuar";
    public static final String VALUE_DECLINE_AND_SUBS = "rechazar y suscribirse";
    private static final String ANALITICA_LOGIN_CHANNEL_FROM = "";


    /**
     * Copied into each event map by trackEvent as the OBLIGATORY parameter.
     */
    public static boolean isLoginForce = false;

    /**
     * trackPurchase tests whether the stored purchase origin contains this text, while
     * trackLoginRegisterSuccess needs the stored login origin to equal it exactly.
     */
    public static final String VALUE_FROM_CONSENT = "pop-up consent";
    private static final String VALUE_FROM_NO_CONSENT = "no pop-up consent";
    public static final String BE_PAGE_SECTION = "be_page_section";
    /**
     * Action codes for trackFabricOpenOnWebCustomEvent; any other int sends no event there.
     */
    public static final int CLICK_OPEN_ON_WEB = 4;
    public static final int SHOW_OPEN_ON_WEB = 3;
    /**
     * Fallback base for the debug mirror when no custom debug URL is stored; the event name is
     * added after a slash.
     */
    public static final String DEFAULT_DEBUG_URL = "https://www.google.es/monitoring";
    public static final String EVENT_CAT_FUNNEL_ONBOARDING = "funnel onboarding";
    public static final String EVENT_LB_SECTIONS_ONBOARD = "onboarding_secciones";
    public static final String EVENT_LB_WELCOME_ONBOARD = "onboarding_welcome";
    public static final String EVENT_LOGOUT = "logout";

    private static final String NUEVA_DESCARGA = "nueva_descarga";
    private static final String ACTUALIZACION = "actualizacion";
    private static final String NORMAL = "normal";
    public static final String EXCEPTION_ERROR = "exceptionError";
    private static final String EVENT_ACTION_CLICK = "click";
    private static final String EVENT_ACTION_IMPRESSION = "impression";
    private static final String USER_NIL_ID = "user_nil_id";

    public static final String PAGE_SECTION_OFFER = "oferta";

    /**
     * Prefix for be_page_url in addCommonParams: a from of "login" gives "elmundo:android:login",
     * and a null from gives "elmundo:android:null" through Java string concatenation.
     */
    private static final String VALUE_BE_PAGE_URL_BASE = "elmundo:android:";
    public static final String ONBOARDING_CHANNEL = "onboarding";

    public static final String WITH_ADS = "con publi";
    public static final String WITH_OUT_ADS = "sin publi";
    public static final String UNSPECIFIED = "sin especificar";

    /**
     * Looks the raw origin up as a PaywallOrigen and returns the matching "suscribete_*"
     * conversion label; for example MENU gives "suscribete_menulateral". Any origin whose type is
     * not listed returns an empty string, and putBeProductParams later skips that value.
     */
    public static String getEntryConversionByOrigen(String origen) {
        PaywallOrigen paywallOrigen = PaywallOrigen.Companion.getTypeByValue(origen);
        switch (paywallOrigen) {
            case PAYWALL_STATIC:
                origen = BE_PRODUCT_ENTRY_CONVERSION_PAYWALL_STATIC;
                break;
            case NOTICIA_PIANO:
                origen = BE_PRODUCT_ENTRY_CONVERSION_PAYWALL_NOTICIA_PIANO;
                break;
            case BANNER_PORTADA:
                origen = BE_PRODUCT_ENTRY_CONVERSION_BANNER;
                break;
            case TOOLBAR_BUTTON:
                origen = BE_PRODUCT_ENTRY_TOOLBAR;
                break;
            case MENU:
                origen = BE_PRODUCT_ENTRY_CONVERSION_MENU;
                break;
            case CONSENT:
                origen = BE_PRODUCT_ENTRY_CONVERSION_CONSENT;
                break;
            case MASTERS:
                origen = BE_PRODUCT_ENTRY_CONVERSION_MASTERS;
                break;
            case JUEGOS:
                origen = BE_PRODUCT_ENTRY_CONVERSION_JUEGOS;
                break;
            case RICH:
                origen = BE_PRODUCT_ENTRY_CONVERSION_RICH;
                break;
            case COMPANIES:
                origen = BE_PRODUCT_ENTRY_CONVERSION_COMPANIES;
                break;
            case SCHOOLS:
                origen = BE_PRODUCT_ENTRY_CONVERSION_SCHOOLS;
                break;
            case UNIVERSITIES:
                origen = BE_PRODUCT_ENTRY_CONVERSION_UNIVERSITIES;
                break;
            default:
                origen = "";
        }

        return origen;
    }
    /**
     * Tab-tracking state for getOrigenAnalytic: the parent id of the last tab system entered and
     * the tab that was selected on entry. clearTabsOrigenParams resets both, and so does opening
     * any item that is neither a tab nor a tab container.
     */
    private static String currentTabsSystemId = null;
    private static String defaultSelectedId = null;

    /**
     * The Huawei check runs at call time, but the event is posted 5000 ms later, when
     * app_store_type is worked out. The no-argument Handler binds to the calling thread's Looper,
     * so this must be called on a thread that has one, such as the main thread.
     */
    public static void sendPrimeraEjecucion(final Context context) {
        final boolean isHuawei = Utils.isHmsAvailable(context) && !Utils.isGmsAvailable(context);

        new Handler().postDelayed(() -> {
            Map<String, Object> params = new HashMap<>();
            params.put("app_store", isHuawei ? "huawei" : "google");
            params.put(APP_STORE_TYPE, getAppStoreType(context));
            trackEvent(context, "primeraEjecucion", params);
        }, 5000);
    }

    /**
     * Turns the registration manager's "NOT LOGGED" marker, in any letter case, into null, so
     * callers such as trackEvent can test for an empty id instead of a sentinel.
     */
    public static String getUserId(Context context) {
        String userID = UERegistroManager.getInstance().getNilLogin(context);
        if (userID != null && userID.equalsIgnoreCase("NOT LOGGED")) {
            userID = null;
        }
        return userID;
    }

    /**
     * Puts the article's title, id and URL next to the common params built from section; with a
     * null channel, trackEventAction forwards the map without adding the channel-based fields.
     */
    public static void trackAddWhiteList(Context context, String section, String noticiaId, String title, String url) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(BE_PAGE_NEWS_TITLE, title);
        params.put(BE_PAGE_NEWS_ID, noticiaId);
        params.put(BE_PAGE_URL_WEB, url);
        addCommonParams(context, section, params);

        trackEventAction(EVENT_ADD_WHITELIST, null, null, section, null, params);
    }

    /**
     * Used by trackAddToCartCompleteEvent when there is no CMS item, so article data from an
     * earlier screen does not leak into that event. It leaves the entry and login conversions
     * alone.
     */
    private static void clearConversionParams() {
        beProductJournalistConversion = null;
        beProductSectionConversion = null;
        beProductSubsectionConversion = null;
        beProductNewsIDconversion = null;
        beProductTitleConversion = null;
    }

    /**
     * add params from bs_product_conversion category
     */
    private static void putBeProductParams(Map<String, Object> params) {
        // Only non-empty values are written, so a missing conversion leaves its key out of the
        // event rather than sending an empty string. Five of the keys are literals here; only the
        // entry conversion uses its constant.
        if (!TextUtils.isEmpty(beProductJournalistConversion)) {
            params.put("be_product_journalist_conversion", beProductJournalistConversion);
        }
        if (!TextUtils.isEmpty(beProductNewsIDconversion)) {
            params.put("be_product_newsID_conversion", beProductNewsIDconversion);
        }
        if (!TextUtils.isEmpty(beProductTitleConversion)) {
            params.put("be_product_title_conversion", beProductTitleConversion);
        }
        if (!TextUtils.isEmpty(beProductSectionConversion)) {
            params.put("be_product_section_conversion", beProductSectionConversion);
        }
        if (!TextUtils.isEmpty(beProductSubsectionConversion)) {
            params.put("be_product_subsection_conversion", beProductSubsectionConversion);
        }
        if (!TextUtils.isEmpty(beProductEntryConversion)) {
            params.put(BE_PRODUCT_ENTRY_CONVERSION, beProductEntryConversion);
        }
    }

    /**
     * Called at the end of trackPurchase and at the start of trackPianoJuegosDisplay, so each
     * purchase flow starts without the previous flow's entry conversion and extras.
     */
    public static void clearPurchaseParams() {
        beProductEntryConversion = null;
        purchaseExtraParams = new HashMap<>();
    }

    public static void setEntryConversion(String text) {
        beProductEntryConversion = text;
    }

    /**
     * Writes into the static purchaseExtraParams and then copies the whole map into params.
     * Entries therefore pile up across paywall and add-to-cart calls until clearPurchaseParams
     * runs, and trackPurchase sends the latest values. Any value that is missing becomes "sin
     * especificar" instead of being left out.
     */
    private static void putPurchaseProcessExtraParams(Context context, Map<String, Object> params, CMSItem cmsItem, String multimediaTypes) {
        if (cmsItem != null) {
            String detailConver = getPremiumDetail(cmsItem);
            purchaseExtraParams.put(BE_PRODUCT_CONTENT_PREMIUM, detailConver);

            // With a link, both URL keys get it; an item without a link gets the UNSPECIFIED text
            // for both keys.
            if (!TextUtils.isEmpty(cmsItem.getLink())) {
                purchaseExtraParams.put(BE_PRODUCT_URL_CONVERSION, cmsItem.getLink());
                purchaseExtraParams.put(BE_PAGE_URL_WEB, cmsItem.getLink());
            } else {
                purchaseExtraParams.put(BE_PRODUCT_URL_CONVERSION, UNSPECIFIED);
                purchaseExtraParams.put(BE_PAGE_URL_WEB, UNSPECIFIED);
            }
        } else {
            // A null item gives all three content keys the text "sin especificar".
            purchaseExtraParams.put(BE_PRODUCT_CONTENT_PREMIUM, UNSPECIFIED);
            purchaseExtraParams.put(BE_PRODUCT_URL_CONVERSION, UNSPECIFIED);
            purchaseExtraParams.put(BE_PAGE_URL_WEB, UNSPECIFIED);
        }

        if (!TextUtils.isEmpty(beProductJournalistConversion)) {
            purchaseExtraParams.put(BE_TEXT_JOURNALIST, beProductJournalistConversion);
        } else {
            purchaseExtraParams.put(BE_TEXT_JOURNALIST, UNSPECIFIED);
        }
        if (!TextUtils.isEmpty(beProductNewsIDconversion)) {
            purchaseExtraParams.put(BE_PAGE_NEWS_ID, beProductNewsIDconversion);
        } else {
            purchaseExtraParams.put(BE_PAGE_NEWS_ID, UNSPECIFIED);
        }

        // be_page_no_consent is "1" when DidomiUtils reports consent as disabled and "0"
        // otherwise.
        boolean consentStatus = DidomiUtils.Companion.haveConsentDisabled(context);
        String noConsent = consentStatus ? "1" : "0";

        purchaseExtraParams.put(BE_PAGE_NO_CONSENT, noConsent);
        purchaseExtraParams.put(APP_STORE_TYPE, getAppStoreType(context));
        purchaseExtraParams.put(BE_PAGE_MULTIMEDIA, multimediaTypes);

        // putAll replaces any entries in params that share these keys, so these values win over
        // whatever the caller put earlier.
        params.putAll(purchaseExtraParams);
    }

    /**
     * Picks the label from two flags: a premium preview gives PREMIUM_PREVIEW, a fully premium
     * item gives PREMIUM_COMPLETE, and any item that is not premium gives OPEN.
     */
    private static String getPremiumDetail(CMSItem cmsItem) {
        String value = "";
        if(cmsItem.isPremium()){
            if(cmsItem.isPreview()){
                value = PremiumDetailConver.PREMIUM_PREVIEW.getValue();
            }else{
                value = PremiumDetailConver.PREMIUM_COMPLETE.getValue();
            }
        }else{
            value = PremiumDetailConver.OPEN.getValue();
        }
        return value;
    }

    /**
     * Looks up the subscription by SKU code in the master configuration; no keys are added when
     * the product, its code or that subscription is null. When a subscription is found, the
     * product must be a SkuItem, because it is cast to one to check for an introductory price.
     */
    private static void addOzoneParams(Context context, ISkuItem saleProduct, HashMap<String, Object> params) {
        if (saleProduct != null && saleProduct.getCode() != null) {
            UEOzoneSubscription ozoneSubscription = UEMaster.getOzoneSubscription(context, saleProduct.getCode());
            if (ozoneSubscription != null) {
                params.put(OZONE_OFFER_ID, ozoneSubscription.getId());
                boolean hasIntroductoryPrice = ((SkuItem) saleProduct).getPricingIntro() != null;
                String ozoneOfferDiscount = TextUtils.isEmpty(ozoneSubscription.getDiscount()) ? UNSPECIFIED : ozoneSubscription.getDiscount();
                // With an introductory price, the discounted name and price are sent and that
                // price gets no fallback; otherwise a missing base price becomes "sin
                // especificar". The discount gets the same fallback in both branches.
                if (hasIntroductoryPrice) {
                    params.put(OZONE_OFFER_NAME, Utils.cleanText(ozoneSubscription.getNameWithDiscount()));
                    params.put(OZONE_OFFER_DISCOUNT, ozoneOfferDiscount);
                    params.put(OZONE_OFFER_PRICE, ozoneSubscription.getPriceWithDiscount());
                } else {
                    String ozoneOfferPrice = TextUtils.isEmpty(ozoneSubscription.getPrice()) ? UNSPECIFIED : ozoneSubscription.getPrice();
                    params.put(OZONE_OFFER_NAME, Utils.cleanText(ozoneSubscription.getName()));
                    params.put(OZONE_OFFER_DISCOUNT, ozoneOfferDiscount);
                    params.put(OZONE_OFFER_PRICE, ozoneOfferPrice);
                }
            }
        }
    }

    /**
     * The three games signwall helpers share the category and article fields. This one sends an
     * impression under the "signwall shown" event, and the login and register helpers below send a
     * click_event that differs only in its label.
     */
    public static void trackJuegosSignwall(String juego, String title, JuegoNavigationType type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(PARAM_EVENT_CATEGORY, VALUE_JUEGOS_SIGNWALL_EVENT_CATEGORY);
        params.put(PARAM_EVENT_LABEL, VALUE_JUEGOS_SIGNWALL_DISPLAY_EVENT_LABEL);
        addJuegoToLoginEvent(params, juego, title, type);
        trackEventAction(VALUE_JUEGOS_SIGNWALL_EVENT_NAME, null, null, null, null, params);
    }

    public static void trackJuegosLogin(String juego, String title, JuegoNavigationType type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(PARAM_EVENT_CATEGORY, VALUE_JUEGOS_SIGNWALL_EVENT_CATEGORY);
        params.put(PARAM_EVENT_LABEL, VALUE_JUEGOS_SIGNWALL_LOGIN_EVENT_LABEL);
        addJuegoToLoginEvent(params, juego, title, type);
        trackEventAction(CLICK_EVENT, null, null, null, null, params);
    }

    public static void trackJuegosRegister(String juego, String title, JuegoNavigationType type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(PARAM_EVENT_CATEGORY, VALUE_JUEGOS_SIGNWALL_EVENT_CATEGORY);
        params.put(PARAM_EVENT_LABEL, VALUE_JUEGOS_SIGNWALL_REGISTER_EVENT_LABEL);
        addJuegoToLoginEvent(params, juego, title, type);
        trackEventAction(CLICK_EVENT, null, null, null, null, params);
    }

    /**
     * Always sets the section to "juegos" and subsection1 to the game; subsection2 is "archivo"
     * only for archive navigation.
     */
    private static void addJuegoToLoginEvent(HashMap<String, Object> params, String juego, String title, JuegoNavigationType type) {
        params.put(BE_PAGE_NEWS_TITLE, title);
        params.put(BE_PAGE_SECTION, VALUE_JUEGOS_SECTION);
        params.put("be_page_subsection1", juego);
        if (type == JuegoNavigationType.ARCHIVO) {
            params.put("be_page_subsection2", VALUE_JUEGOS_ARCHIVO);
        }
    }

    /**
     * Since && binds tighter than ||, the test is: the item itself came from the nav bar, or its
     * MenuItem parent did, and in either case the item has a name. Any other case, including a
     * null item, records "sin especificar".
     */
    public static void addNavBarOrigen(MenuItem menuItem, HashMap<String, String> params) {
        if (menuItem != null && (menuItem.isFromNavBar() || menuItem.getParent() instanceof MenuItem && menuItem.getParent().isFromNavBar()) && menuItem.getName() != null) {
            params.put("origen", ORIGEN_NAVBAR);
        } else {
            params.put("origen", UNSPECIFIED);
        }
    }

    /**
     * Clears the nav-bar flag on one level only: on the item if it is set there, otherwise on a
     * MenuItem parent. This stops a later origin lookup from reporting the nav bar again.
     */
    public static void clearNavBarOrigen(MenuItem menuItem) {
        if (menuItem != null) {
            if (menuItem.isFromNavBar()) {
                menuItem.setFromNavBar(false);
            } else if (menuItem.getParent() instanceof MenuItem && menuItem.getParent().isFromNavBar()) {
                menuItem.getParent().setFromNavBar(false);
            }
        }
    }

    public static void clearTabsOrigenParams() {
        currentTabsSystemId = null;
        defaultSelectedId = null;
    }

    /**
     * Builds the origin recursively from the root down. Root "A" with child "B" gives "menu A_B",
     * assuming Utils.cleanText leaves those names unchanged. The item must not be null.
     */
    public static String generateMenuOrigen(MenuItem item) {
        String analyticOrigen;
        if (item.getParent() instanceof MenuItem) {
            analyticOrigen = generateMenuOrigen(item.getParent()) + "_" + Utils.cleanText(item.getName());
        } else {
            analyticOrigen = "menu " + Utils.cleanText(item.getName());
        }
        return analyticOrigen;
    }

    /**
     * logic for tabs MenuItems
     */
    public static String getOrigenAnalytic(MenuItem currentMenuItem) {
        // For a tab, the real origin is sent only on entering a tab system or re-reporting its
        // remembered tab. Entering system P on tab A records P and A; switching to tab B returns
        // "sin especificar" and forgets A, so going back to A also returns "sin especificar" until
        // another system or a plain item resets the state. Tab containers leave the state alone. A
        // tab item must have a parent, whose id is read.
        if (currentMenuItem.isInTab()) {

            String parentId = currentMenuItem.getParent().getId();
            String currentMenuItemId = currentMenuItem.getId();

            boolean isTabsSystem = TextUtils.equals(currentTabsSystemId, parentId);
            if (!isTabsSystem || TextUtils.equals(defaultSelectedId, currentMenuItemId)) {
                currentTabsSystemId = parentId;
                defaultSelectedId = currentMenuItemId;
            } else {
                defaultSelectedId = null;
                return UNSPECIFIED;
            }
        } else if (!currentMenuItem.isTabs()) {
            currentTabsSystemId = null;
            defaultSelectedId = null;
        }
        return getOrigenAnalyticRecursive(currentMenuItem);
    }

    /**
     * Priority order: the item's own origin, then a menu path when its extras mark it as opened
     * from the menu, then the result for its MenuItem parent, and last "sin especificar" at the
     * root.
     */
    public static String getOrigenAnalyticRecursive(MenuItem currentMenuItem) {
        String analyticOrigen;
        String fullMenuOrigen;
        if (!TextUtils.isEmpty(currentMenuItem.getOrigen())) {
            analyticOrigen = currentMenuItem.getOrigen();
        } else {
            if (currentMenuItem.getExtras() != null && TextUtils.equals(
                    currentMenuItem.getExtras().getString(ORIGEN, null), ORIGEN_MENU)) {
                analyticOrigen = generateMenuOrigen(currentMenuItem);
            } else {
                if (currentMenuItem.getParent() != null && currentMenuItem.getParent() instanceof MenuItem) {
                    fullMenuOrigen = getOrigenAnalyticRecursive(currentMenuItem.getParent());
                    analyticOrigen = fullMenuOrigen;
                } else {
                    analyticOrigen = UNSPECIFIED;
                }
            }
        }
        return analyticOrigen;
    }

    /**
     * Sends every offer field as "sin especificar", because no SKU is known at this point, and
     * stores entryConversion so that a later add-to-cart or purchase event carries it.
     */
    public static void productPremiumClick(String from, String entryConversion) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(BE_PRODUCT_ENTRY_CONVERSION, entryConversion);
        params.put(OZONE_OFFER_DISCOUNT, UNSPECIFIED);
        params.put(OZONE_OFFER_ID, UNSPECIFIED);
        params.put(OZONE_OFFER_NAME, UNSPECIFIED);
        params.put(OZONE_OFFER_PRICE, UNSPECIFIED);
        setEntryConversion(entryConversion);
        trackEventAction(EVENT_PRODUCT_CLICK, null, null, from, null, params);
    }

    public static void trackErrorComentario(Context context) {
        trackFirebaseSimpleEvent(context, "errorComentarios");
    }

    /**
     * This and the simple comment and vote events below go out through the NoClean route, so their
     * names keep their case as written.
     */
    public static void trackFabricOpenMenuCustomEvent(Context context, String text) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", text);
        trackFirebaseSimpleEventNoClean(context, "mainMenuButton", params);
    }

    /**
     * Only SHOW_OPEN_ON_WEB and CLICK_OPEN_ON_WEB map to an event name; any other action leaves
     * the name empty and nothing is sent. The section goes out under the "url" key and the item id
     * under "titulo".
     */
    public static void trackFabricOpenOnWebCustomEvent(Context context, int action, String section, String itemId) {
        String eventName = "";

        switch (action) {
            case SHOW_OPEN_ON_WEB:
                eventName = "showOOW";
                break;

            case CLICK_OPEN_ON_WEB:
                eventName = "clickOOW";
                break;
        }

        if (!TextUtils.isEmpty(eventName)) {
            Map<String, Object> params = new HashMap<>();
            params.put("url", section);
            params.put("titulo", itemId);
            trackFirebaseSimpleEvent(context, eventName, params);
        }
    }

    public static void trackFabricEventName(Context context, FabricEvent fabricEvent) {
        trackFirebaseSimpleEvent(context, fabricEvent.getName());
    }

    public static void trackVotacion(Context context, String idNoticia) {
        Map<String, Object> params = new HashMap<>();
        params.put("voto", idNoticia);
        trackFirebaseSimpleEventNoClean(context, "valorarComentario", params);
    }

    public static void trackComment(Context context, String idNoticia) {
        Map<String, Object> params = new HashMap<>();
        params.put("noticia", idNoticia);
        trackFirebaseSimpleEventNoClean(context, "enviarComentario", params);
    }

    /**
     * The parameter key is the competition name and its value is "local - visitante"; empty names
     * are replaced by the placeholder texts, so the key is never empty.
     */
    public static void trackFabricApuestaEvent(Context context, String eventName, String competicionName, String localName, String visitanteName) {
        String parsedCompeticionName = TextUtils.isEmpty(competicionName) ? "Competicion desconocida" : competicionName;
        String parsedLocalName = TextUtils.isEmpty(localName) ? "Local desconocido" : localName;
        String parsedVisitanteName = TextUtils.isEmpty(visitanteName) ? "Visitante desconocido" : visitanteName;
        Map<String, Object> data = new HashMap<>();
        data.put(parsedCompeticionName, parsedLocalName + " - " + parsedVisitanteName);
        trackFirebaseSimpleEvent(context, eventName, data);
    }

    /**
     * Uses eventName as the parameter key under the fixed "agenda" event.
     */
    public static void trackAgendaAction(Context context, String eventName, String name) {
        Map<String, Object> params = new HashMap<>();
        params.put(eventName, name);
        trackFirebaseSimpleEventNoClean(context, "agenda", params);
    }

    public static void trackAltaVozEvent(Context context, String eventName) {
        trackFirebaseSimpleEventNoClean(context, eventName);
    }

    /**
     * The error text becomes the parameter key and "class - method" its value.
     */
    public static void trackExceptionError(Context context, String text, String className, String method) {
        Map<String, Object> params = new HashMap<>();
        params.put(text, className + " - " + method);
        trackFirebaseSimpleEventNoClean(context, EXCEPTION_ERROR, params);
    }

    /**
     * click and player are left out when null, but team is always cleaned and added. endParams are
     * merged last, so they replace any card key they repeat. The overloads without a player pass
     * null.
     */
    public static void trackCard(Context context, String eventName, String click, String player, String team, Map<String, Object> endParams) {
        HashMap<String, Object> params = new HashMap<>();

        if (click != null) {
            params.put(CARD_CLICK, click);
        }
        if (player != null) {
            params.put(CARD_PLAYER, Utils.cleanText(player));
        }

        params.put(CARD_TEAM, Utils.cleanText(team));

        if (endParams != null && !endParams.isEmpty()) {
            params.putAll(endParams);
        }

        trackEvent(context, eventName, params);
    }

    public static void trackCardClickSimple(Context context, String click, String player, String team, Map<String, Object> endParams) {
        trackCard(context, CARD_CLICK_SIMPLE, click, player, team, endParams);
    }

    public static void trackCardClickSimple(Context context, String click, String team, Map<String, Object> endParams) {
        trackCardClickSimple(context, click, null, team, endParams);
    }

    public static void trackCardClickDetail(Context context, String click, String player, String team, Map<String, Object> endParams) {
        trackCard(context, CARD_CLICK_DETAIL, click, player, team, endParams);
    }

    public static void trackCardClickDetail(Context context, String click, String team, Map<String, Object> endParams) {
        trackCardClickDetail(context, click, null, team, endParams);
    }

    public static void trackCardClickComplete(Context context, String click, String player, String team, Map<String, Object> endParams) {
        trackCard(context, CARD_CLICK_COMPLETE, click, player, team, endParams);
    }

    public static void trackCardClickComplete(Context context, String click, String team, Map<String, Object> endParams) {
        trackCardClickComplete(context, click, null, team, endParams);
    }

    /**
     * track purchase event
     * @param context
     * @param skuItem
     */
    public static void trackPurchase(Context context, ISkuItem skuItem, String orderId) {
        // The whole event is built inside the Didomi onReady callback, so it is sent only once
        // that SDK is ready. The try covers only registering the callback; exceptions thrown later
        // inside it are not caught here.
        try {
            Didomi.getInstance().onReady(() -> {
                HashMap<String, Object> parentsParams = getPurchaseItem(skuItem);

                UEFirebaseTracker firebaseTracker = UETrackingManager.getInstance().getFirebaseTracker();
                HashMap<String, Object> params = new HashMap<>();
                if (firebaseTracker != null) {
                    params = firebaseTracker.createCommonTrackParams(Utils.getAppVersionName(context));
                }
                // Key order decides which value wins: the common params come first, then the
                // conversion fields, then the item fields, then purchaseExtraParams and the fixed
                // purchase fields; addCommonParams finally replaces the section, URL and content
                // type.
                putBeProductParams(params);

                params.putAll(parentsParams);
                params.putAll(purchaseExtraParams);

                params.put("transaction_id", orderId);
                params.put(BE_PRODUCT_LOGIN_CONVERSION, beProductLoginConversion);
                params.put("affiliation", VALUE_GOOGLE_STORE);
                addOzoneParams(context, skuItem, params);
                // Firebase purchase events carry their items as an array of Bundles; here it is a
                // single Bundle made from the same item fields that were also merged at top level.
                Parcelable[] items = {getBundle(parentsParams)};
                params.put("items", items);

                // Reads the origin saved by trackStartCheckout and removes it, so a later purchase
                // does not reuse it; without it the section and URL fall back to an empty from.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                String pref_purchaseFrom = "";
                if (prefs != null) {
                    pref_purchaseFrom = prefs.getString(PREF_PURCHASE_FROM, "");
                    prefs.edit().remove(PREF_PURCHASE_FROM).apply();
                }
                addCommonParams(context, pref_purchaseFrom, params);

                // For example a stored origin of "portada - pop-up consent" contains the consent
                // text and gives "pop-up consent"; anything else, including an empty string, gives
                // "no pop-up consent".
                String origen = pref_purchaseFrom.contains(VALUE_FROM_CONSENT) ? VALUE_FROM_CONSENT : VALUE_FROM_NO_CONSENT;
                params.put(ORIGEN, origen);

                // Purchase events always send consent_policy as "deny".
                params.put(CONSENT_POLICY, VALUE_DENY);

                trackEvent(context, "purchase", params);

                // Resets only the entry conversion and the extras map; the journalist, title,
                // section, subsection and news id conversions and beProductLoginConversion stay
                // set.
                clearPurchaseParams();
            });
        } catch (Exception ex) {
            Log.d("trackPurchase", "Exception trackPurchase");
        }
    }

    /**
     * track startCheckout event
     * @param context
     * @param skuItem
     */
    public static void trackStartCheckout(Context context, ISkuItem skuItem, String pref_purchaseFrom) {
        // Saves pref_purchaseFrom for trackPurchase, which reads and removes it. Unlike the
        // purchase event, begin_checkout gets no addCommonParams and builds its offer name from
        // the SKU's own texts, not from the master subscription data.
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            if (prefs != null) {
                prefs.edit().putString(PREF_PURCHASE_FROM, pref_purchaseFrom).apply();
            }
            HashMap<String, Object> parentsParams = getPurchaseItem(skuItem);

            UEFirebaseTracker firebaseTracker = UETrackingManager.getInstance().getFirebaseTracker();
            Map<String, Object> params = new HashMap<>();
            if (firebaseTracker != null) {
                params = firebaseTracker.createCommonTrackParams(Utils.getAppVersionName(context));
            }
            putBeProductParams(params);
            String ozoneOfferName = getOzoneOfferValue(skuItem);
            params.put(OZONE_OFFER_NAME, ozoneOfferName);

            Parcelable[] items = {getBundle(parentsParams)};
            params.put("items", items);

            trackEvent(context, "begin_checkout", params);
        } catch (Exception ex) {
            Log.d("trackStartCheckout", "Exception trackStartCheckout");
        }
    }

    /**
     * Builds a readable offer name from the SKU's texts, which must not be null. A title of
     * "Mensual" with intro price "1,00 €" and price "9,99 €" gives "elmundo mensual. 1,00 € primer
     * mes y despues 9,99 €/mes"; commas become dots, ".00" is removed, and each euro sign, with
     * any spaces before it, becomes "euros": "elmundo mensual. 1euros primer mes y despues
     * 9.99euros/mes".
     */
    private static String getOzoneOfferValue(ISkuItem skuItem) {
        String ozoneOfferName = "";

        ozoneOfferName += "elmundo " + skuItem.getSimpleTitle().toLowerCase() + ". ";

        if (!TextUtils.isEmpty(skuItem.getIntroductoryPrice())) {
            ozoneOfferName += skuItem.getIntroductoryPrice() + " primer mes y despues ";
        }
        ozoneOfferName += skuItem.getPrice() + "/mes";

        ozoneOfferName = ozoneOfferName.replaceAll(",",".");
        ozoneOfferName = ozoneOfferName.replaceAll("\\.00","");

        ozoneOfferName = ozoneOfferName.replaceAll("\\s+€|€","euros");

        return ozoneOfferName;
    }

    /**
     * A null CMS item is replaced by an empty CMSItem, so the complete event takes its CMS-item
     * branch and does not call clearConversionParams; conversion data from earlier calls therefore
     * stays in the event. The sections value is an empty string, not null, so the channel block in
     * trackEventAction still runs.
     */
    public static void trackAddToCart(Context context, ISkuItem skuItem, CMSItem cmsItem, String btnName) {
        try {
            if(cmsItem == null){
                cmsItem = new CMSItem();
            }
            trackAddToCartCompleteEvent(context, skuItem, cmsItem, btnName, UNSPECIFIED, "", "");
        } catch (Exception ex) {
            Log.d("trackAddToCart", "Exception trackAddToCart");
        }
    }

    /**
     * Impression and click share the popup_consentimiento event and differ in event_action:
     * "impression" here, "click" below.
     */
    public static void trackConsentShowEvent(Context context, String from) {
        trackConsentEvent(context, EVENT_ACTION_IMPRESSION, from, null);
    }

    /**
     * The label is lowercased before it is sent, and consent_policy "accept" is added only when
     * addConsent is true.
     */
    public static void trackConsentClickEvent(Context context, String eventLabel, String from, boolean addConsent) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(eventLabel)) {
            params.put(PARAM_EVENT_LABEL, eventLabel.toLowerCase());
        }
        if (addConsent) {
            params.put(CONSENT_POLICY, VALUE_ACCEPT);
        }
        trackConsentEvent(context, EVENT_ACTION_CLICK, from, params);
    }

    /** consent **/

    public static void trackConsentEvent(Context context, String eventAction, String from, Map<String, Object> params) {
        try {
            UEFirebaseTracker firebaseTracker = UETrackingManager.getInstance().getFirebaseTracker();
            Map<String, Object> toPass = params == null ? new HashMap<>() : params;
            if (firebaseTracker != null) {
                toPass.putAll(firebaseTracker.createCommonTrackParams(Utils.getAppVersionName(context)));
            }
            toPass.put(PARAM_EVENT_CATEGORY, EVENT_SHOW_CONSENT);
            toPass.put(PARAM_EVENT_ACTION, eventAction);

            addCommonParams(context, from, toPass);

            trackEvent(context, EVENT_SHOW_CONSENT, toPass);
        } catch (Exception ex) {
            Log.d("trackConsentEvent", "Exception trackConsentEvent");
        }
    }

    /**
     * Works like trackConsentEvent, but eventAction becomes the event name and the category is
     * fixed to "funnel onboarding".
     */
    public static void trackOnboardingEvent(Context context, String eventAction, String eventLabel, String from, Map<String, Object> params) {
        try {
            UEFirebaseTracker firebaseTracker = UETrackingManager.getInstance().getFirebaseTracker();
            Map<String, Object> toPass = params == null ? new HashMap<>() : params;
            if (firebaseTracker != null) {
                toPass.putAll(firebaseTracker.createCommonTrackParams(Utils.getAppVersionName(context)));
            }
            toPass.put(PARAM_EVENT_CATEGORY, EVENT_CAT_FUNNEL_ONBOARDING);
            toPass.put(PARAM_EVENT_LABEL, eventLabel);
            addCommonParams(context, from, toPass);
            trackEvent(context, eventAction, toPass);
        } catch (Exception ex) {
            Log.d("trackConsentEvent", "Exception trackConsentEvent");
        }
    }

    /**
     * The single from value fills be_page_url (with its prefix), be_page_section and
     * be_page_content_type. client_subs_package is added only for premium users, and trackEvent
     * keeps it as an event parameter as well as a user property.
     */
    private static void addCommonParams(Context context, String from, Map<String, Object> toPass) {
        toPass.put(PARAM_BE_PAGE_KW, VALUE_ELMUNDO);

        toPass.put(APP_STORE_TYPE, getAppStoreType(context));

        String beUrl = VALUE_BE_PAGE_URL_BASE + from;
        toPass.put(PARAM_BE_PAGE_URL, beUrl);

        if(context != null && Utils.checkIsPremiumUser(context)){
            toPass.put("client_subs_package", "em");
        }

        toPass.put(BE_PAGE_SECTION, from);
        toPass.put(PARAM_BE_PAGE_C_TYPE, from);
    }

    /**
     * The item_* keys follow the Firebase ecommerce item layout. If cleaning the description
     * throws, the SKU's toString is used as the name. price, value and currency reach a Bundle
     * only if their runtime types are among those getBundle keeps.
     */
    private static HashMap<String, Object> getPurchaseItem(ISkuItem skuItem) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("item_id", skuItem.getCode());

        String itemName;
        try {
            itemName = Utils.cleanText(skuItem.getDescription(), false);
        } catch (Exception ex) {
            itemName = skuItem.toString();
        }

        data.put("item_name", itemName);
        data.put("item_category", "premium");
        data.put("item_brand", VALUE_ELMUNDO);
        data.put("item_variant", "google");
        data.put("quantity", 1);

        data.put("price", skuItem.getPrice());
        data.put("value", skuItem.getValue());
        data.put("currency", skuItem.getCurrencyCode());
        return data;
    }

    /**
     * Copies only String, Integer, Double and Parcelable[] values; nulls and other types, such as
     * Boolean, Long or Float, are skipped without any error.
     */
    private static Bundle getBundle(Map<String, Object> params) {
        Bundle bundle = new Bundle();
        for (String key : params.keySet()) {
            Object data = params.get(key);
            if (data instanceof String) {
                bundle.putString(key, (String) data);
            } else if (data instanceof Integer) {
                bundle.putInt(key, (Integer) data);
            } else if (data instanceof Double) {
                bundle.putDouble(key, (Double) data);
            } else if (data instanceof Parcelable[]) {
                bundle.putParcelableArray(key, (Parcelable[]) data);
            }
        }
        return bundle;
    }

    /**
     * Wraps one value in a map; the overload below decides how the event name is treated.
     */
    public static void trackEvent(Context context, String event, String paramName, Object param) {
        trackEvent(context, event, paramName, param, true);
    }

    /**
     * String and Integer values are passed as they are, and a Boolean becomes "1" or "0". Any
     * other type, or null, leaves the map empty, but the event is still sent with no parameters.
     */
    public static void trackEvent(Context context, String event, String paramName, Object param, boolean clean) {
        Map<String, Object> params = new HashMap<>();

        if (param instanceof String) {
            params.put(paramName, param);
        } else if (param instanceof Integer) {
            params.put(paramName, param);
        } else if (param instanceof Boolean) {
            params.put(paramName, (boolean)param ? "1" : "0");
        }
        if (clean) {
            trackFirebaseSimpleEvent(context, event, params);
        } else {
            trackFirebaseSimpleEventNoClean(context, event, params);
        }
    }

    public static void trackEventPage(Context context, HashMap<String, Object> params) {
        trackEvent(context, "page_view", params);
    }

    public static void trackEvent(Context context, String event, Map<String, Object> params) {
        trackEvent(context, event, params, true);
    }

    /**
     * The main funnel: it fills the map, moves user fields into Firebase user properties, logs the
     * event, and mirrors it through callToUrlAnalytic. Without a Firebase instance, or for the
     * excluded event name, nothing is logged or mirrored.
     */
    public static void trackEvent(Context context, String event, Map<String, Object> params, boolean clean) {
        FirebaseAnalytics analytics = getFirebaseAnalytics();

        if (analytics == null || TextUtils.equals(event,"event69")) {
            return;
        }

        // These keys are treated as user data, not event data; each one found in params is taken
        // out of the event map, except client_subs_package.
        String[] keysUserParams = {USER_NIL_ID, "udid", "appid", "user_email_sha256", "client_subs_package", "user_login_status"};

        Bundle bundle = new Bundle();
        Bundle bundleAux = new Bundle();
        if (params != null) {
            // The caller's map is changed: OBLIGATORY is added and user keys are removed, so
            // params must be mutable and is not reusable unchanged after the call. With a null map
            // both bundles stay empty and OBLIGATORY is not sent.
            params.put(OBLIGATORY, Boolean.toString(isLoginForce));
            Map<String, Object> userParams = new HashMap<>();
            for (String key : keysUserParams) {
                if (params.containsKey(key)) {
                    Object data = params.get(key);
                    // Only String values become user properties and appear in the userParams copy;
                    // a non-String value under a user key is still removed, but recorded nowhere.
                    if (data instanceof String) {
                        analytics.setUserProperty(key, (String) data);
                        userParams.put(key, data);

                        if(key.equals(USER_NIL_ID)) {
                            analytics.setUserId((String) data);
                        }
                    }
                    if (!TextUtils.equals(key, "client_subs_package")){
                        params.remove(key);
                    }
                }
            }

            bundle = getBundle(params);
            bundleAux = getBundle(userParams);
        }

        // Runs after the user_nil_id handling, so when the registration manager reports a
        // logged-in user, its id replaces any id that came from the parameters.
        String idUser = getUserId(context);
        if (!TextUtils.isEmpty(idUser)) {
            analytics.setUserId(idUser);
        }

        // Cleaning happens after the parameters are built, so the cleaned name is the one that
        // both Firebase and the URL mirror receive.
        if(clean) {
            event = cleanTextForAnalytics(event);
        }

        analytics.logEvent(event, bundle);
        Bundle toSend = new Bundle();
        // Empty groups are left out, so an event without parameters is mirrored as an empty JSON
        // object.
        if(!bundle.isEmpty()) {
            toSend.putBundle("parameters", bundle);
        }
        if(!bundleAux.isEmpty()) {
            toSend.putBundle("userParams", bundleAux);
        }
        callToUrlAnalytic(context, event, toSend);
    }

    /**
     * Returns null when the application context is null or Google Play services are missing, which
     * makes every trackEvent call return without doing anything.
     */
    public static FirebaseAnalytics getFirebaseAnalytics() {
        FirebaseAnalytics firebaseAnalytics = null;
        Context baseContext = ElMundoApplication.getInstance().getApplicationContext();
        if (baseContext != null) {
            if (Utils.isGmsAvailable(baseContext)) {
                firebaseAnalytics = FirebaseAnalytics.getInstance(baseContext);
            }
        }
        return firebaseAnalytics;
    }

    /**
     * Impresión y click del botón de portada
     */
    public static void trackSectionLinkPortada(Context context, String to, int position) {
        // The position is sent as text; the destination is passed through unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("posicion", String.valueOf(position));
        params.put("destino", to);
        trackFirebaseSimpleEventNoClean(context, "botonPortada", params);
    }

    /**
     * tracking for element Noticia Cells
     */
    public static void trackCellError(Context context, String itemContent, String news, String tagCell, int position) {
        // Adds the device model and API level so rendering errors can be grouped by device.
        Map<String, Object> params = new HashMap<>();
        params.put("content", itemContent);
        params.put("ARTICLE", news);
        params.put("CELL", tagCell);
        params.put("POSITION", String.valueOf(position));
        params.put("DEVICE", Build.MODEL);
        params.put("API", String.valueOf(Build.VERSION.SDK_INT));
        trackFirebaseSimpleEventNoClean(context, "errorNewsCell", params);
    }

    public static void sendTagEvent(Context context, String idTag) {
        Map<String, Object> params = new HashMap<>();
        params.put(ID, idTag);
        trackFirebaseSimpleEventNoClean(context, CLICK_ON_TAG, params);
    }

    public static void trackFirebaseComscoreConsent0(Context context) {
        trackFirebaseSimpleEvent(context, COMSCORE_CONSENT_0);
    }

    /**
     * The four wrappers below differ only in the clean flag: the "Simple" pair cleans the event
     * name and the "NoClean" pair keeps it as given.
     */
    public static void trackFirebaseSimpleEvent(Context context, String eventName) {
        trackFirebaseSimpleEvent(context, eventName, null);
    }

    public static void trackFirebaseSimpleEvent(Context context, String eventName, Map<String, Object> data) {
        trackEvent(context, eventName, data);
    }

    public static void trackFirebaseSimpleEventNoClean(Context context, String eventName) {
        trackFirebaseSimpleEventNoClean(context, eventName, null);
    }

    public static void trackFirebaseSimpleEventNoClean(Context context, String eventName, Map<String, Object> data) {
        trackEvent(context, eventName, data, false);
    }

    /**
     * Example: "signwall shown" becomes "signwall_shown", assuming Utils.cleanText leaves it
     * unchanged. Colons, dashes and spaces become underscores, and the name is lowercased only if
     * it then holds an underscore, so "primeraEjecucion" keeps its case. One pass of the "__"
     * replacement pairs underscores without overlap, so a run of three becomes two.
     */
    private static String cleanTextForAnalytics(String text) {
        String cleanText = Utils.cleanText(text, false);
        cleanText = cleanText.replaceAll("[:\\- ]", "_");
        //limpiamos _ consecutivas
        cleanText = cleanText.replaceAll("__", "_");
        //en caso de que queden _ forzamos a minúsculas
        if (cleanText.contains("_")) {
            cleanText = cleanText.toLowerCase();
        }
        return cleanText;
    }

    /**
     * aux call to monitor url
     */
    private static void callToUrlAnalytic(Context context, String event, Bundle params) {
        // The JSON is built for every event, and the context may be null. The snackbar and the
        // POST each need their own conditions; the POST's response is only logged, so a failed
        // mirror never affects Firebase logging.
        JSONObject json = convertBundleToJson(params);

        final String tag = "StatsTracker";
        Log.d(tag, "callToUrlAnalytic: " + event + " - params: " + params);

        if (context != null) {

            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

            // Both the general debug flag and the analytics snackbar flag must be on to show the
            // event on screen.
            if (defaultSharedPreferences.getBoolean("DEBUG_MODE_ENABLED", false) && PreferenceManager.getDefaultSharedPreferences(context).getBoolean("use_analitica_debug", false)) {
                SnackbarItem snackbarItem = new SnackbarItem(event, json.toString());
                SnackbarManager.getInstance().showSnackbar(context, snackbarItem);
            }

            Pair<Boolean,String> urlPair = shouldSendAnalyticToUrl(context, defaultSharedPreferences, event);
            boolean shouldSendAnalyticToUrl = urlPair.first;

            if (shouldSendAnalyticToUrl) {
                VolleyConnection.Companion.getInstance(context).createPostRequestWithParameters(urlPair.second, true, json, new VolleyJSONObjectConnectionListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        Log.d(tag, "callToUrlAnalytic onSuccess");
                    }

                    @Override
                    public void onError(VolleyError error) {
                        Log.d(tag, "callToUrlAnalytic onError: " + error.toString());
                    }
                });
            }
        }
    }

    /**
     * A monitoring URL in the remote master configuration wins and ignores the debug preferences;
     * for example a configured base "X" and event "purchase" give "X/purchase". Otherwise the
     * debug preferences decide, and the Boolean is false when they are off.
     */
    private static Pair<Boolean,String> shouldSendAnalyticToUrl(Context context, SharedPreferences defaultSharedPreferences, String event) {
        String monitoringUrl = "";
        if (UEMaster.isInitialized() && UEMaster.getMaster(context).getmConfig() != null) {
            monitoringUrl = UEMaster.getMaster(context).getConfigExtraParam("analytics_monitoring_url");
            if (!TextUtils.isEmpty(monitoringUrl)) {
                monitoringUrl = monitoringUrl + "/" + event;
                return Pair.create(true, monitoringUrl);
            }
        }

        // Both the general debug flag and the URL-debug flag must be set for the debug mirror.
        boolean shouldSendAnalyticToUrl = defaultSharedPreferences.getBoolean("DEBUG_MODE_ENABLED", false) && defaultSharedPreferences.getBoolean("use_analitica_url_debug", false);


        String customUrl = "";
        if (shouldSendAnalyticToUrl) {
            // Without a stored custom URL, the default debug URL is used, again with the event
            // name after a slash.
            customUrl = defaultSharedPreferences.getString("use_analitica_custom_url_debug", DEFAULT_DEBUG_URL);
            customUrl = customUrl + "/" + event;
        }


        return Pair.create(shouldSendAnalyticToUrl, customUrl);
    }

    /**
     * Turns one level of nested Bundles into nested JSON objects; any value that JSONObject
     * rejects is skipped without a trace, and the other keys are still converted.
     */
    private static JSONObject convertBundleToJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            try {
                Object val = bundle.get(key);
                if (val instanceof Bundle) {
                    JSONObject jsonAux = new JSONObject();
                    for (String valAux : ((Bundle) val).keySet()) {
                        jsonAux.put(valAux, ((Bundle) val).get(valAux));
                    }
                    json.put(key, jsonAux);
                } else {
                    json.put(key, bundle.get(key));
                }
            } catch (JSONException e) {
            }
        }
        return json;
    }

    /**
     * Login and registration success share one builder and differ in event, channel and whether a
     * user id is passed.
     */
    public static void trackEventLoginSuccess(Context context, String typeLogin) {
        trackLoginRegisterSuccess(context, EVENT_LOGIN_SUCCESS, LOGIN_CHANNEL, typeLogin, null);
    }

    public static void trackEventRegisterSuccess(Context context, String typeLogin, String userId) {
        trackLoginRegisterSuccess(context, EVENT_REGISTER_SUCCESS, REGISTRO_CHANNEL, typeLogin, userId);
    }

    /**
     * The channel fills the common params and trackEventAction's channel block, so be_page_section
     * and app_store_type are set; the origin recorded when the login screen was shown is attached
     * as the event's origen.
     */
    private static void trackLoginRegisterSuccess(Context context, String eventAction, String channelFrom, String typeLogin, String userId) {
        HashMap<String, Object> params = new HashMap<>();

        addCommonParams(context, channelFrom, params);
        params.put(BE_PAGE_REFERER, VALUE_REFERER);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String origen = prefs.getString(PREF_LOGIN_ORIGEN, "");

        // The stored login origin is read here and removed after the event is sent, since sending it
        // stores it again.

        if (origen.equals(VALUE_FROM_CONSENT)) {
            // Adds consent_policy "deny" only when the login started from the consent pop-up and
            // the user is subscribed in the store or is a premium web user.
            if (PurchaseManager.get(context).isSubscribed() || UERegistroManager.getInstance().isPremiumWeb(context)) {
                params.put(CONSENT_POLICY, VALUE_DENY);
            }
        }

        trackEventAction(eventAction, channelFrom, typeLogin, origen, userId, params);
        prefs.edit().remove(PREF_LOGIN_ORIGEN).apply();
    }

    /**
     * track for paywall piano
     * @param context
     * @param cmsItem
     * @param typeOrigin (PaywallOrigin)
     */
    public static void trackPianoDisplay(Context context, CMSItem cmsItem, PaywallOrigen typeOrigin, String multimediaTypes, String sections, String contentType) {
        // The entry conversion is set before putBeProductParams, so this impression already
        // carries it, and it stays set for later add-to-cart and purchase events. typeOrigin must
        // not be null. sections becomes the channel in trackEventAction.
        HashMap<String, Object> params = new HashMap<>();

        params.put(PARAM_EVENT_CATEGORY, VALUE_PIANO_EVENT_CATEGORY);
        params.put(PARAM_BE_PAGE_C_TYPE, contentType);

        String conversionEntry = getEntryConversionByOrigen(typeOrigin.getValue());
        setEntryConversion(conversionEntry);

        putBeProductParams(params);

        if (context != null) {
            putPurchaseProcessExtraParams(context, params, cmsItem, multimediaTypes);
        }

        trackEventAction(VALUE_PIANO_EVENT_SHOW, sections, null, null, null, params);
    }

    /**
     * Purchase state is cleared first, so this impression carries no entry conversion from an
     * earlier flow. The new entry conversion is set only after the event is sent, so later
     * add-to-cart and purchase events get it but this one does not.
     */
    public static void trackPianoJuegosDisplay(Context context, CMSItem cmsItem, PaywallOrigen typeOrigin, String multimediaTypes, String sections) {

        clearPurchaseParams();

        HashMap<String, Object> params = new HashMap<>();
        params.put(PARAM_EVENT_CATEGORY, VALUE_PIANO_JUEGOS_CATEGORY);
        params.put("event_label", "suscribete_juego_premium_piano");

        putBeProductParams(params);

        if (context != null) {
            putPurchaseProcessExtraParams(context, params, cmsItem, multimediaTypes);
        }

        trackEventAction(VALUE_PIANO_JUEGOS_SHOW, sections, null, null, null, params);

        String conversionEntry = getEntryConversionByOrigen(typeOrigin.getValue());
        setEntryConversion(conversionEntry);
    }

    /**
     * Records whether the user was logged in at this step for the later purchase event. The order
     * matters: the conversion fields are cleared when there is no CMS item, then offer and extra
     * params need a context, then putBeProductParams adds whatever conversion data is left.
     */
    public static void trackAddToCartCompleteEvent(Context context, ISkuItem skuItem, CMSItem cmsItem, String btnName, String multimediaTypes, String sections, String contentType) {
        if (UERegistroManager.getInstance().isUsuarioLogado(context)) {
            beProductLoginConversion = "0";
        } else {
            beProductLoginConversion = "1";
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put(PARAM_EVENT_CATEGORY, VALUE_PIANO_EVENT_CATEGORY);
        params.put(PARAM_ACTION_CLICK, btnName);
        params.put(PARAM_BE_PAGE_C_TYPE, contentType);



        if (cmsItem == null) {
            clearConversionParams();
        }

        if(context != null) {
            addOzoneParams(context, skuItem, params);

            putPurchaseProcessExtraParams(context, params, cmsItem, multimediaTypes);
        }

        putBeProductParams(params);

        trackEventAction(VALUE_EVENT_ADD_TO_CART, sections, null, null, null, params);
    }

    /**
     * Using the login channel makes trackEventAction save origen to preferences, where
     * trackLoginRegisterSuccess later finds it.
     */
    public static void trackEventShowLoginWithOrigen(String origen) {
        trackEventAction(EVENT_SHOW_LOGIN, LOGIN_CHANNEL, null, origen, null, null);
    }

    /**
     * These overloads fill the missing arguments with null; with no channel, trackEventAction only
     * forwards the map.
     */
    public static void trackEventAction(String eventAction) {
        trackEventAction(eventAction, null, null);
    }

    public static void trackEventAction(String eventAction, String channelFrom) {
        trackEventAction(eventAction, channelFrom, null);
    }

    public static void trackEventAction(String eventAction, String channelFrom, String typeLogin) {
        trackEventAction(eventAction, channelFrom, typeLogin, null, null, null);
    }

    public static void trackEventAction(String eventAction, String channelFrom, String typeLogin, String userId) {
        trackEventAction(eventAction, channelFrom, typeLogin, null, userId, null);
    }

    /**
     * Sends the stored login origin again; with no stored value or a null context it is empty, so
     * trackEventAction neither stores nor sends an origen.
     */
    public static void trackEventWithOrigen(Context context, String eventAction, String channelFrom) {
        trackEventAction(eventAction, channelFrom, null, context != null ? PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_LOGIN_ORIGEN, "") : "", null, null);
    }

    /**
     * The context comes from the application, not the caller. Every added field depends on
     * channelFrom being non-null, including an empty string. A non-empty origen is also saved as
     * the login origin, replacing the previous one.
     */
    public static void trackEventAction(String eventAction, String channelFrom, String typeLogin, String origen, String userId, HashMap<String, Object> params) {
        if(params == null) {
            params = new HashMap<>();
        }

        Context context = ElMundoApplication.getInstance().getApplicationContext();

        if (channelFrom != null && context != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

            params.put(BE_PAGE_SECTION, channelFrom);

            // app_store_type is added only for show_onboarding or the registro and login channels.
            if (eventAction.equals(EVENT_SHOW_ONBOARDING) || channelFrom.equals(REGISTRO_CHANNEL) || channelFrom.equals(LOGIN_CHANNEL)) {
                params.put(APP_STORE_TYPE, StatsTracker.getAppStoreType(context));
            }

            if (!TextUtils.isEmpty(typeLogin)) {
                params.put(RED_SOCIAL, typeLogin);
            }

            if (!TextUtils.isEmpty(origen)) {
                prefs.edit().putString(PREF_LOGIN_ORIGEN, origen).apply();
                params.put(ORIGEN, origen);
            }

            if (!TextUtils.isEmpty(userId)) {
                params.put(USER_NIL_ID, userId);
            }

            // Signwall conversion data is attached only to registration events, and only when a
            // journalist value exists.
            if(channelFrom.equals(REGISTRO_CHANNEL)) {
                if (!TextUtils.isEmpty(beSignwallJournalistConversion)) {
                    params.put("be_signwall_journalist_conversion", beSignwallJournalistConversion);
                    params.put("be_signwall_newsID_conversion", beSignwallNewsIDconversion);
                }
            }

            // These two events replace the channel-based be_page_section with a fixed value.
            if(eventAction.equals(EVENT_REGISTER_SEND_EMAIL_UNIFY)){
                params.put(BE_PAGE_SECTION, "confirmacion");
            }else if(eventAction.equals(EVENT_OFERTA_SUCCESS)){
                params.put(BE_PAGE_SECTION, "portada_popup");
            }
        }

        Analitica.sendAnalyticAction(context, eventAction, null, params);
    }

    /**
     * Same event as sendAnalyticsClickEvent, under a name for the close-login button.
     */
    public static void sendAnalyticsClickCloseLogin(Context context, String eventLabel, String from) {
        sendAnalyticsClickEvent(context, eventLabel, from);
    }

    /**
     * Goes straight to trackEvent, not trackEventAction, so the click_event name is cleaned, which
     * leaves it unchanged, and no channel-based fields are added.
     */
    public static void sendAnalyticsClickEvent(Context context, String eventLabel, String from) {
        HashMap<String, Object> params = new HashMap<>();

        addCommonParams(context, from, params);

        params.put("event_label", eventLabel);

        trackEvent(context, CLICK_EVENT, params);
    }

    /**
     * Uses a fixed section for the common params and a fixed category and label, then sends a
     * click_event through trackEventAction with no channel.
     */
    public static void sendEdicionImpresaClickEvent(Context context) {
        HashMap<String, Object> params = new HashMap<>();

        addCommonParams(context, "orbyt", params);

        params.put(PARAM_EVENT_CATEGORY, "edicion_impresa_orbyt");
        params.put("event_label", "edicion_impresa_orbyt_abrir");

        trackEventAction(CLICK_EVENT, null, null, null, null, params);
    }

    /**
     * Returns "nueva_descarga" only when this is both the first installed version and the first
     * app opening; otherwise "actualizacion" if the app was just updated, and "normal" in every
     * other case.
     */
    private static String getAppStoreType(Context context) {
        if (Utils.isFirstVersionInstall(context) && UECoreApplication.getInstance().isFirstAppOpening()) {
            return NUEVA_DESCARGA;
        } else if (UECoreApplication.getInstance().isAppJustUpdated()) {
            return ACTUALIZACION;
        } else {
            return NORMAL;
        }
    }

    /**
     * A null context gives an empty map. Otherwise be_page_publi says whether the consent state
     * turned ads off.
     */
    public static HashMap<String, String> getAdsStatus(Context context) {
        HashMap<String, String > params = new HashMap<>();
        if(context != null) {
            boolean consentStatus = DidomiUtils.Companion.haveConsentDisabled(context);
            if (consentStatus) {
                params.put(BE_PAGE_ADS, "sin publi - consent denied");
            } else {
                params.put(BE_PAGE_ADS, "con publi");
            }
        }
        return params;
    }
}
