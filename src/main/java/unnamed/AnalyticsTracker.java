/*
 * Builds parameter maps for analytics events and sends them along two routes. The events cover
 * consent popups, the onboarding funnel, paywall and checkout, login and registration, and menu
 * origin. sendAnalyticsEvent logs straight to Firebase Analytics and can mirror the payload as
 * JSON to a monitoring URL. sendPageEvent adds section, origin and registration data and passes
 * the map to UEAnalitica.sendAnalyticAction. Public static fields carry conversion context and the
 * last menu origin from call to call, so they must be set before the events that read them. The
 * login origin is kept in default shared preferences under "pref_login_origen": sendPageEvent
 * writes it and the login trackers read it back.
 */
package unnamed;

import com.gi.elmundo.main.datatypes.juegos.JuegoNavigationType;
import com.gi.elmundo.main.utils.Utils;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.preference.PreferenceManager;

import com.android.billingclient.api.ProductDetails;
import com.android.volley.VolleyError;
import com.gi.elmundo.main.application.ElMundoApplication;
import com.gi.elmundo.main.holders.paywall.PaywallOrigen;
import com.gi.elmundo.main.utils.SnackbarItem;
import com.gi.elmundo.main.utils.SnackbarManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ue.projects.framework.ueanalitica.analitica.UEAnalitica;
import com.ue.projects.framework.ueanalitica.firebase.UEFirebaseTracker;
import com.ue.projects.framework.ueanalitica.manager.UETrackingManager;
import com.ue.projects.framework.ueconnectivity.VolleyConnection;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyJSONObjectConnectionListener;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so the class is used without creating instances.
 */
public abstract class AnalyticsTracker {

    /**
     * Conversion context read by addConversionParams and addContentParams. sendAddToCartEvent sets
     * five of these to null (all but entryConversion) when it gets no news item, and
     * trackPaywallShown overwrites entryConversion.
     */
    public static String journalistConversion;
    public static String newsIdConversion;
    public static String titleConversion;
    public static String sectionConversion;
    public static String subsectionConversion;
    public static String entryConversion;
    /**
     * Read only by sendPageEvent, only for section "registro", and only when signwallJournalist is
     * non-empty; the news id is then added even if it is null.
     */
    public static String signwallJournalist;
    public static String signwallNewsId;
    /**
     * Set by sendAddToCartEvent to "0" for a logged-in user and "1" otherwise.
     */
    public static String consentState;
    /**
     * Shared map that is never cleared. addContentParams rewrites the same keys on each call and
     * then copies the whole map into the event, so a value stays until the next call overwrites
     * it.
     */
    public static HashMap productConversionParams = new HashMap();

    public static void trackPopupClick(Context context, String label, String section, boolean accept) {
        HashMap hashMap = new HashMap();
        // The label is lowercased only when present, e.g. "Aceptar" becomes "aceptar". A null or
        // empty label sends no event_label at all.
        if (!TextUtils.isEmpty(label)) {
            label = label.toLowerCase();
            hashMap.put("event_label", label);
        }
        // consent_policy is only set on accept. A reject click carries no consent_policy key.
        if (accept) {
            hashMap.put("consent_policy", "accept");
        }
        trackConsentPopup(context, "click", section, hashMap);
    }


    /**
     * A non-null event_params is the caller's own map and is filled in place. The common tracker
     * params are merged first, so the category, action and page keys written after them win on any
     * clash. Any exception is logged and the event is dropped.
     */
    public static void trackConsentPopup(Context context, String action, String origin, HashMap event_params) {
        try {
            HashMap hashMap;
            UEFirebaseTracker tracker = UETrackingManager.getInstance().getFirebaseTracker();
            if (event_params == null) {
                hashMap = new HashMap();
            } else {
                hashMap = event_params;
            }
            if (tracker != null) {
                hashMap.putAll(tracker.createCommonTrackParams(Utils.getAppVersionName(context)));
            }
            hashMap.put("event_category", "popup_consentimiento");
            hashMap.put("event_action", action);
            addPageParams(context, origin, (Map) hashMap);
            sendAnalyticsEvent(context, "popup_consentimiento", (Map) hashMap, true);
        } catch (Exception e) {
            Log.d("trackConsentEvent", "Exception trackConsentEvent");
        }
    }


    /**
     * action becomes the event name itself, pageName becomes the label and screenName becomes the
     * page for addPageParams. Params are merged and errors swallowed in the same way as in
     * trackConsentPopup.
     */
    public static void trackConsentFunnel(Context context, String action, String pageName, String screenName, HashMap params) {
        try {
            HashMap hashMap;
            UEFirebaseTracker tracker = UETrackingManager.getInstance().getFirebaseTracker();
            if (params == null) {
                hashMap = new HashMap();
            } else {
                hashMap = params;
            }
            if (tracker != null) {
                hashMap.putAll(tracker.createCommonTrackParams(Utils.getAppVersionName(context)));
            }
            hashMap.put("event_category", "funnel onboarding");
            hashMap.put("event_label", pageName);
            addPageParams(context, screenName, (Map) hashMap);
            sendAnalyticsEvent(context, action, (Map) hashMap, true);
        } catch (Exception e) {
            Log.d("trackConsentEvent", "Exception trackConsentEvent");
        }
    }


    /**
     * One page string fills the URL, section and content type. For example, page "portada" gives
     * be_page_url "dailynews:android:portada" and sets be_page_section and be_page_content_type to
     * "portada". The subscription package key is added only for a premium user with a non-null
     * context.
     */
    public static void addPageParams(Context context, String page, Map params) {
        params.put("be_page_kw", "dailynews");
        params.put("app_store_type", getAppStoreType(context));
        params.put("be_page_url", "dailynews:android:" + page);
        if (context != null && Utils.checkIsPremiumUser(context)) {
            params.put("client_subs_package", "em");
        }
        params.put("be_page_section", page);
        params.put("be_page_content_type", page);
    }

    /**
     * A null context returns an empty map. Otherwise denied consent gives the "sin publi - consent
     * denied" value and returns early; any other case gives "con publi".
     */
    public static HashMap buildAdsParams(Context context) {
        HashMap hashMap = new HashMap();
        if (context != null) {
            if (DidomiConsentHelper.hasDisabledConsent(context)) {
                hashMap.put("be_page_publi", "sin publi - consent denied");
                return hashMap;
            }
            hashMap.put("be_page_publi", "con publi");
        }
        return hashMap;
    }

    /**
     * Same as buildAdsParams: the page's publicity ("publi") parameter.
     */
    public static HashMap buildPublicityParams(Context context) {
        return buildAdsParams(context);
    }

    public static void addGameParams(HashMap hashMap, String subsection, String title, JuegoNavigationType mainMenuOption) {
        hashMap.put("be_page_article_title", title);
        hashMap.put("be_page_section", "juegos");
        hashMap.put("be_page_subsection1", subsection);
        // A second subsection is added only for the ARCHIVO menu option.
        if (mainMenuOption == JuegoNavigationType.ARCHIVO) {
            hashMap.put("be_page_subsection2", "archivo");
        }
    }
    /**
     * "navigation bar" needs two things: the item itself or its MenuItem2 parent is sticky, and
     * the item's own label is non-null. Any other case, including a null item, records "sin
     * especificar".
     */
    public static void addOriginParam(MenuItem2 menuItem2, HashMap params) {
        if (menuItem2 != null) {
            if (menuItem2.sticky || ((menuItem2.parent instanceof MenuItem2) && ((MenuItem2) menuItem2.parent).sticky)) {
                String str = menuItem2.label;
                if (str != null) {
                    params.put("origen", "navigation bar");
                    return;
                }
            }
            params.put("origen", "sin especificar");
            return;
        }
        params.put("origen", "sin especificar");
    }

    /**
     * Clears at most one sticky flag per call, the item's own if set and otherwise its direct
     * parent's. If both are sticky, the parent keeps its flag and addOriginParam still reports
     * "navigation bar".
     */
    public static void clearOriginFlag(MenuItem2 item) {
        if (item != null) {
            if (item.sticky) {
                item.sticky = false;
                return;
            }
            Object menuItemParent = item.parent;
            if (menuItemParent instanceof MenuItem2 && ((MenuItem2) menuItemParent).sticky) {
                ((MenuItem2) menuItemParent).sticky = false;
            }
        }
    }

    /**
     * Recursive; the item must be non-null. The top item, whose parent is not a MenuItem2, gives
     * "menu " plus its cleaned label, and each level below appends "_" plus its cleaned label. A
     * root "A" with a child "B" gives "menu " + clean(A) + "_" + clean(B).
     */
    public static String buildMenuOrigin(MenuItem2 item) {
        String buildMenuOrigin;
        String suffix;
        Object menuItemParent = item.parent;
        String label = item.label;
        if (menuItemParent instanceof MenuItem2) {
            buildMenuOrigin = buildMenuOrigin((MenuItem2) menuItemParent);
            suffix = "_" + Utils.cleanText(label, true);
        } else {
            buildMenuOrigin = "menu ";
            suffix = Utils.cleanText(label, true);
        }
        return buildMenuOrigin + suffix;
    }

    /**
     * Uses the static lastOrigin and lastOriginName to spot a switch between tabs under the same
     * parent. Items that are neither tab children nor the tab bar reset both fields; the tab bar
     * leaves them alone.
     */
    public static String resolveOrigin(MenuItem2 item) {
        String key;
        String key2;
        if (item.isChildOfTabs()) {
            key = ((MenuItem2) item.parent).key;
            key2 = item.key;
            // Trace under parent P: child A first records (P, A) and resolves normally. Child B
            // then returns "sin especificar" and nulls lastOriginName. After that, every child of
            // P, A included, fails the name check against null and also returns "sin especificar",
            // until a non-tab item resets lastOrigin.
            if (TextUtils.equals(lastOrigin, key) && !TextUtils.equals(lastOriginName, key2)) {
                key2 = "sin especificar";
                lastOriginName = null;
                return key2;
            }
            lastOrigin = key;
            lastOriginName = key2;
        } else if (!item.isTabBar()) {
            lastOriginName = null;
            lastOrigin = null;
        }
        return resolveOriginName(item);
    }

    /**
     * State shared between resolveOrigin calls; it lives for the process and is never persisted.
     */
    public static String lastOrigin = null;
    public static String lastOriginName = null;


    /**
     * Precedence: a non-empty group wins. Next, metadata "origen" equal to "menu" builds the menu
     * path. Otherwise the lookup climbs to the MenuItem2 parent, and a root with none of these
     * gives "sin especificar".
     */
    public static String resolveOriginName(MenuItem2 item) {
        if (!TextUtils.isEmpty(item.group)) {
            return item.group;
        }
        BaseBundle metadata = item.metadata;
        if (TextUtils.equals(metadata != null ? metadata.getString("origen", null) : null, "menu")) {
            return buildMenuOrigin(item);
        }
        Object parent = item.parent;
        return (parent == null || !(parent instanceof MenuItem2)) ? "sin especificar" : resolveOriginName((MenuItem2) parent);
    }


    /**
     * Writes nothing unless info, its product id and a matching config subscription all exist. The
     * discount always falls back to "sin especificar". A discount offer takes the discounted name
     * and price; otherwise the plain name is used and an empty price also falls back to "sin
     * especificar".
     */
    public static void addOfferParams(Context context, ProductItem info, HashMap hashMap) {
        if (info != null) {
            String productId = info.getProductId();
            if (productId != null) {
                OzoneSubscription subscription = MasterManager.findConfigItem(context, productId);
                if (subscription != null) {
                    hashMap.put("ozone_offer_id", subscription.getId());
                    boolean hasDiscountOffer = info.getDiscountOffer() != null;
                    String discount = "sin especificar";
                    if (!TextUtils.isEmpty(subscription.getDiscount())) {
                        discount = subscription.getDiscount();
                    }
                    if (hasDiscountOffer) {
                        hashMap.put("ozone_offer_name", Utils.cleanText(subscription.getNameWithDiscount(), true));
                        hashMap.put("ozone_offer_discount", discount);
                        hashMap.put("ozone_offer_price", subscription.getPriceWithDiscount());
                        return;
                    }
                    String price;
                    if (!TextUtils.isEmpty(subscription.getPrice())) {
                        price = subscription.getPrice();
                    } else {
                        price = "sin especificar";
                    }
                    hashMap.put("ozone_offer_name", Utils.cleanText(subscription.getName(), true));
                    hashMap.put("ozone_offer_discount", discount);
                    hashMap.put("ozone_offer_price", price);
                }
            }
        }
    }


    /**
     * info and its details must be non-null. The text from the "(" on is cut off together with the
     * character before it, so "Premium (App)" gives "premium". A "(" at index 0, or no "(" at all,
     * keeps the whole title.
     */
    public static String buildOfferName(ProductItem info) {
        StringBuilder nil = new StringBuilder("dailynews ");
        String title = info.details.getTitle();
        int indexOf = title.indexOf("(");
        String substring = indexOf > 0 ? title.substring(0, indexOf - 1) : title;
        nil.append(substring.toLowerCase());
        nil.append(". ");
        String name = nil.toString();
        if (!TextUtils.isEmpty(info.getIntroductoryPrice())) {
            StringBuilder withIntro = new StringBuilder(name);
            withIntro.append(info.getIntroductoryPrice());
            withIntro.append(" primer mes");
            withIntro.append(" y despues ");
            name = withIntro.toString();
        }
        name = name + info.getFormattedPrice() + "/mes";
        // Worked example with formatted price "9,99 €" and no intro price: "dailynews premium.
        // 9,99 €/mes" becomes "dailynews premium. 9.99euros/mes". With "10,00 €" the ".00" is also
        // removed, giving "10euros/mes". The "\\.00" pattern matches anywhere in the name.
        name = name.replaceAll(",", ".").replaceAll("\\.00", "").replaceAll("\\s+€|€", "euros");

        return name;
    }


    /**
     * Copies only the fields that are non-empty, so a field that is null or empty leaves out its
     * key rather than sending a placeholder.
     */
    public static void addConversionParams(HashMap params) {
        if (!TextUtils.isEmpty(journalistConversion)) {
            params.put("be_product_journalist_conversion", journalistConversion);
        }
        if (!TextUtils.isEmpty(newsIdConversion)) {
            params.put("be_product_newsID_conversion", newsIdConversion);
        }
        if (!TextUtils.isEmpty(titleConversion)) {
            params.put("be_product_title_conversion", titleConversion);
        }
        if (!TextUtils.isEmpty(sectionConversion)) {
            params.put("be_product_section_conversion", sectionConversion);
        }
        if (!TextUtils.isEmpty(subsectionConversion)) {
            params.put("be_product_subsection_conversion", subsectionConversion);
        }
        if (!TextUtils.isEmpty(entryConversion)) {
            params.put("be_product_entry_conversion", entryConversion);
        }
    }

    /**
     * companyType must be non-null. entryConversion is set before addConversionParams runs, so
     * this event already carries the new entry label. The screen name goes to sendPageEvent as the
     * section, with no origin.
     */
    public static void trackPaywallShown(Context context, NewsItem newsItem, CompanyType companyType, String videoComment, String screenName, String pageName) {
        HashMap hashMap = ErrorLogger2.hashMapOf("event_category", "ecommerce", "be_page_content_type", pageName);
        entryConversion = getSubscribeLabel(companyType.getKey());
        addConversionParams(hashMap);
        if (context != null) {
            addContentParams(context, hashMap, newsItem, videoComment);
        }
        sendPageEvent("prevpaywallShown", screenName, (String) null, (String) null, (String) null, hashMap);
    }

    /**
     * Content state: not premium gives "abierto", a premium preview gives "cerrado: preview" and
     * any other premium item gives "cerrado: completo". A null news item sets the state and both
     * URL keys to "sin especificar". The consent lookup uses context directly; the callers in this
     * class only call this with a non-null context.
     */
    public static void addContentParams(Context context, HashMap hashMap, NewsItem newsItem, String multimedia) {
        if (newsItem != null) {
            HashMap hashMap2 = productConversionParams;
            String str2 = "cerrado: completo";
            String str3 = "be_product_content_premium_detail_conver";
            if (!newsItem.isPremium()) {
                str2 = "abierto";
            } else if (newsItem.isPreview()) {
                str2 = "cerrado: preview";
            }
            hashMap2.put(str3, str2);

            if (!TextUtils.isEmpty(newsItem.getLink())) {
                productConversionParams.put("be_product_url_conversion", newsItem.getLink());
                productConversionParams.put("be_page_url_web", newsItem.getLink());
            } else {
                String str4 = "sin especificar";
                productConversionParams.put("be_product_url_conversion", str4);
                productConversionParams.put("be_page_url_web", str4);
            }
        } else {
            String str5 = "be_product_content_premium_detail_conver";
            String str6 = "sin especificar";
            productConversionParams.put(str5, str6);
            productConversionParams.put("be_product_url_conversion", str6);
            productConversionParams.put("be_page_url_web", str6);
        }
        if (!TextUtils.isEmpty(journalistConversion)) {
            productConversionParams.put("be_text_journalist", journalistConversion);
        } else {
            productConversionParams.put("be_text_journalist", "sin especificar");
        }
        if (!TextUtils.isEmpty(newsIdConversion)) {
            productConversionParams.put("be_page_newsid", newsIdConversion);
        } else {
            productConversionParams.put("be_page_newsid", "sin especificar");
        }

        //CONSENT
        String NO_CONSENT = DidomiConsentHelper.hasDisabledConsent(context) ? "1" : "0";
        productConversionParams.put("be_page_no_consent", NO_CONSENT);

        productConversionParams.put("app_store_type", getAppStoreType(context));

        //VIDEOS
        productConversionParams.put("be_page_multimedia", multimedia);
        // Everything collected in the shared map is copied into the event map last, so these keys
        // override any same keys the caller had already put there.
        hashMap.putAll(productConversionParams);
    }

    public static void trackAddToCart(Context context, ProductItem purchase, NewsItem newsItem, String event_category) {
        try {
            String str = "";
            String str2 = "sin especificar";

            // A null news item is replaced by an empty NewsItem. Because of this,
            // sendAddToCartEvent never clears the conversion fields on this path. The section and
            // content type are sent as empty strings and no label is set.
            sendAddToCartEvent(context, purchase, newsItem == null ? new NewsItem() : newsItem, event_category, str2, "", str, null);
        } catch (Exception e) {
            Log.d("trackAddToCart", "Exception trackAddToCart");
        }
    }

    /**
     * Step order matters here. The conversion fields are cleared before addContentParams and
     * addConversionParams read them, so a cart event with no article sends no stale journalist,
     * id, title or section. entryConversion is kept.
     */
    public static void sendAddToCartEvent(Context context, ProductItem info, NewsItem newsItem, String eventCategory, String multimedia, String section, String contentType, String label) {
        UERegistroManager.getInstance();
        consentState = UERegistroManager.isLoggedIn(context) ? "0" : "1";

        HashMap map = ErrorLogger2.hashMapOf("event_category", "ecommerce", "be_onclick", eventCategory);
        map.put("be_page_content_type", contentType);

        if (!TextUtils.isEmpty(label)) {
            map.put("event_label", label);
        }

        if (newsItem == null) {
            journalistConversion = null;
            sectionConversion = null;
            subsectionConversion = null;
            newsIdConversion = null;
            titleConversion = null;
        }

        if (context != null) {
            addOfferParams(context, info, map);
            addContentParams(context, map, newsItem, multimedia);
        }

        addConversionParams(map);
        sendPageEvent("add_to_cart", section, (String) null, (String) null, (String) null, map);
    }


    public static void trackAddWishlist(Context context, String section, String newsId, String title, String url) {
        // The section is passed as the origin, and the section argument is null. So sendPageEvent
        // skips its whole section block, adds nothing, and stores no login origin; the page fields
        // here come only from addPageParams.
        HashMap hashMap = ErrorLogger2.hashMapOf("be_page_article_title", title, "be_page_newsid", newsId);
        hashMap.put("be_page_url_web", url);
        addPageParams(context, section, hashMap);
        sendPageEvent("add_wishlist", (String) null, (String) null, section, (String) null, hashMap);
    }

    /**
     * player is optional, but team is always cleaned and added. The event name goes through
     * normalization in sendAnalyticsEvent.
     */
    public static void trackCardClick(Context context, String event, String card, String player, String team) {
        HashMap hashMap = new HashMap();
        hashMap.put("card_click", card);
        if (player != null) {
            hashMap.put("card_player", Utils.cleanText(player, true));
        }
        hashMap.put("card_team", Utils.cleanText(team, true));
        sendAnalyticsEvent(context, event, (Map) hashMap, true);
    }


    /**
     * Sends the stored login origin back as the origin. sendPageEvent stores it again when section
     * and the origin are non-empty.
     */
    public static void trackLoginEvent(Context context, String eventName, String section) {
        String origin = "";
        if (context != null) {
            // Without a context the origin stays "", and sendPageEvent then neither sends nor
            // stores an origin.
            origin = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_login_origen", origin);
        }

        sendPageEvent(eventName, section, (String) null, origin, (String) null, (HashMap) null);
    }


    /**
     * The stored origin is read, and removed after sending, since sendPageEvent writes it back when
     * section is non-null and the origin is non-empty.
     */
    public static void trackConsentLogin(Context context, String eventName, String section, String socialNetwork, String nilId) {
        HashMap hashMap = new HashMap();
        addPageParams(context, section, hashMap);
        hashMap.put("be_page_url_referrer", "com.dailynews");

        SharedPreferences u = PreferenceManager.getDefaultSharedPreferences(context);
        String string = u.getString("pref_login_origen", "");
        // consent_policy "deny" is added only when the stored origin is "pop-up consent" and the
        // user has a subscription. That can come either from the purchase flow helper or, failing
        // that, from the registration manager reporting the user as subscribed.
        if (string.equals("pop-up consent")) {
            if (!PurchaseFlowHelper.getInstance(context).hasAnySubscription()) {
                UERegistroManager.getInstance();
                if (UERegistroManager.isSubscribed(context)) {
                    hashMap.put("consent_policy", "deny");
                }
            } else {
                hashMap.put("consent_policy", "deny");
            }
        }
        sendPageEvent(eventName, section, socialNetwork, string, nilId, hashMap);
        u.edit().remove("pref_login_origen").apply();
    }


    public static void trackEvent(Context context, String eventName) {
        sendAnalyticsEvent(context, eventName, (Map) null, true);
    }

    /**
     * category is used as the parameter key and "action - label" as its value; for example ("api",
     * "load", "timeout") gives {"api": "load - timeout"}. The event name "exceptionError" is sent
     * without normalization.
     */
    public static void trackExceptionError(Context context, String category, String action, String label) {
        HashMap hashMap = new HashMap();
        hashMap.put(category, new StringBuilder(action).append(" - ").append(label).toString());
        sendAnalyticsEvent(context, "exceptionError", (Map) hashMap, false);
    }


    /**
     * The registration screen's form of the consent-aware login event (event, channel, detail,
     * user): the same page event trackConsentLogin sends, including the stored login origin.
     */
    public static void trackEvent(Context context, String event, String channel, String detail, String userId) {
        trackConsentLogin(context, event, channel, detail, userId);
    }

    /**
     * With section "login", sendPageEvent adds app_store_type and, for a non-empty origin, stores
     * it as the login origin for later login events.
     */
    public static void trackLoginShown(String origin) {
        sendPageEvent("showlogin", "login", (String) null, origin, (String) null, (HashMap) null);
    }


    /**
     * The caller's map is changed in place: "obligatorio" is added and user-level keys are
     * removed. Nothing is sent unless Google Play services are available. Each event that passes
     * the checks is logged to Firebase, written to logcat and can be shown in a debug snackbar or
     * posted to a monitoring URL.
     */
    public static void sendAnalyticsEvent(Context context, String eventName, Map<String, Object> map, boolean normalizeName) {
        Context applicationContext = ElMundoApplication.getInstance().getApplicationContext();
        // Without an application context or Google Play services there is no Firebase instance. In
        // that case every step below is skipped, the debug mirror included.
        FirebaseAnalytics instance = (applicationContext == null || !Utils.isGmsAvailable(applicationContext))
                ? (FirebaseAnalytics) null
                : FirebaseAnalytics.getInstance(applicationContext);
        if (instance != null) {

            // Events with this exact name are dropped entirely: nothing is logged, shown or
            // posted.
            if (!TextUtils.equals(eventName, "event69")) {
                String[] strArr = new String[]{"user_nil_id", "udid", "appid", "user_email_sha256", "client_subs_package", "user_login_status"};
                Bundle bundle = new Bundle();
                Bundle bundle2 = new Bundle();
                if (map != null) {
                    String bool = Boolean.toString(false);
                    // Every non-null map gets "obligatorio" set to the string "false", and this
                    // key is sent with the event parameters.
                    map.put("obligatorio", bool);
                    HashMap hashMap = new HashMap();
                    Map map2 = map;
                    for (int i = 0; i < 6; i++) {
                        String str3 = strArr[i];
                        if (map2.containsKey(str3)) {
                            String obj2;
                            Object obj3 = map2.get(str3);
                            // Only String values become user properties and go into the userParams
                            // bundle. user_nil_id also sets the Firebase user id. A non-String
                            // value under these keys is not recorded but is still removed below.
                            if (obj3 instanceof String) {
                                obj2 = (String) obj3;
                                instance.setUserProperty(str3, obj2);
                                hashMap.put(str3, obj3);
                                if (str3.equals("user_nil_id")) {
                                    instance.setUserId(obj2);
                                }
                            }
                            obj2 = "client_subs_package";
                            // client_subs_package stays in the event parameters as well as being a
                            // user property; the other five keys are removed. For example,
                            // {user_nil_id:"42", client_subs_package:"em", x:"1"} logs event
                            // params {client_subs_package, x, obligatorio}.
                            if (!TextUtils.equals(str3, obj2)) {
                                map2.remove(str3);
                            }
                        }
                    }
                    // toBundle keeps only String, Integer, Double and Parcelable[] values, so a
                    // Boolean, Long or null value does not reach Firebase.
                    bundle = toBundle(map2);
                    bundle2 = toBundle(hashMap);
                }
                // A logged-in id from the registration manager is applied after any user_nil_id
                // from the map, so it wins when both exist.
                String loggedUserId = getLoggedUserId(context);
                if (!TextUtils.isEmpty(loggedUserId)) {
                    instance.setUserId(loggedUserId);
                }
                // After cleanText, ':', '-' and ' ' become '_', double underscores are collapsed,
                // and the name is lowercased only if it contains an underscore. If cleanText
                // returns "Paywall: Shown", the result is "paywall_shown"; a name with no
                // separators keeps its case.
                if (normalizeName) {
                    String l = Utils.cleanText(eventName, false);
                    eventName = l.replaceAll("[:\\- ]", "_");
                    eventName = eventName.replaceAll("__", "_");
                    if (eventName.contains("_")) {
                        eventName = eventName.toLowerCase();
                    }
                }

                instance.logEvent(eventName, bundle);
                // Non-empty bundles are wrapped under "parameters" and "userParams" only to build
                // the JSON mirror; Firebase has already received the event bundle above.
                Bundle bundle3 = new Bundle();
                if (!bundle.isEmpty()) {
                    bundle3.putBundle("parameters", bundle);
                }
                if (!bundle2.isEmpty()) {
                    bundle3.putBundle("userParams", bundle2);
                }

                JSONObject result = new JSONObject();
                // Nested bundles are flattened one level into JSON objects. A key that JSONObject
                // rejects is skipped, and the rest of the payload is kept.
                for (String next : bundle3.keySet()) {
                    try {
                        Object obj4 = bundle3.get(next);
                        if (obj4 instanceof Bundle) {
                            JSONObject jSONObject = new JSONObject();
                            for (String str4 : ((Bundle) obj4).keySet()) {
                                jSONObject.put(str4, ((Bundle) obj4).get(str4));
                            }
                            result.put(next, jSONObject);
                        } else {
                            result.put(next, bundle3.get(next));
                        }
                    } catch (JSONException unused) {
                    }
                }
                Log.d("StatsTracker", "callToUrlAnalytic: " + eventName + " - params: " + result);

                if (context != null) {
                    SharedPreferences u = PreferenceManager.getDefaultSharedPreferences(context);
                    // The snackbar needs both debug preferences set to true.
                    if (u.getBoolean("DEBUG_MODE_ENABLED", false) && PreferenceManager.getDefaultSharedPreferences(context).getBoolean("use_analitica_debug", false)) {
                        String jSONObject2 = result.toString();
                        SnackbarManager.getInstance().showSnackbar(context, new SnackbarItem(eventName, jSONObject2));
                    }


                    // probamos debug analytics y remote config analytics
                    // modificamos la url destino del server de analytics
                    Pair<Boolean, String> pair;
                    String f;
                    // Mirror target, in order: the remote config extra "analytics_monitoring_url"
                    // when the master is initialized and has a config. Next, the debug custom URL
                    // when both debug URL preferences are on. Otherwise no POST is made. The URL
                    // is built from the base, "/" and the normalized event name.
                    if (UEMaster.isInitialized() && UEMaster.getMaster(context).getmConfig() != null
                            && !TextUtils.isEmpty(f = UEMaster.getMaster(context).getConfigExtraParam("analytics_monitoring_url", null))) {
                        pair = Pair.create(true, LogUtils.concat3(f, "/", eventName));
                    } else if (u.getBoolean("DEBUG_MODE_ENABLED", false) && u.getBoolean("use_analitica_url_debug", false)) {
                        f = "https://www.google.es/monitoring";
                        pair = Pair.create(true, LogUtils.concat3(u.getString("use_analitica_custom_url_debug", f), "/", eventName));
                    } else {
                        pair = Pair.create(false, "");
                    }
                    if (pair.first) {
                        // The POST carries the same JSON that was logged above. Its result is only
                        // logged and never changes what was sent to Firebase.
                        VolleyConnection.Companion.getInstance(context).createPostRequestWithParameters(pair.second, true, result, new VolleyJSONObjectConnectionListener() {
                            @Override
                            public void onSuccess(JSONObject response) {
                                Log.d("StatsTracker", "callToUrlAnalytic onSuccess");
                            }

                            @Override
                            public void onError(VolleyError error) {
                                Log.d("StatsTracker", "callToUrlAnalytic onError: " + error.toString());
                            }
                        });
                    }
                }
            }
        }
    }


    /**
     * Sends twice: once without parameters and once with the map. The map is only filled when
     * there is a screen name and an application context, and then eventName must be non-null too.
     */
    public static void sendPageEvent(String eventName, String section, String socialNetwork, String origin, String nilId, HashMap hashMap) {
        String str6 = "show_onboarding";

        if (hashMap == null) {
            hashMap = new HashMap();
        }

        Context applicationContext = ElMundoApplication.getInstance().getApplicationContext();
        // Without a section or an application context, the map is sent exactly as given, with none
        // of these additions.
        if (section != null && applicationContext != null) {
            SharedPreferences u = PreferenceManager.getDefaultSharedPreferences(applicationContext);
            hashMap.put("be_page_section", section);
            // app_store_type is added only for the onboarding event and for the "registro" and
            // "login" sections.
            if (eventName.equals(str6) || section.equals("registro") || section.equals("login")) {
                hashMap.put("app_store_type", getAppStoreType(applicationContext));
            }
            if (!TextUtils.isEmpty(socialNetwork)) {
                hashMap.put("red_social", socialNetwork);
            }
            // A non-empty origin is both sent and saved as the login origin. This is the write
            // that trackLoginEvent and trackConsentLogin read back.
            if (!TextUtils.isEmpty(origin)) {
                String str9 = "origen";
                String str10 = "pref_login_origen";
                u.edit().putString(str10, origin).apply();
                hashMap.put(str9, origin);
            }
            if (!TextUtils.isEmpty(nilId)) {
                hashMap.put("user_nil_id", nilId);
            }
            // The signwall conversion pair is sent only for registration, and only when the
            // signwall journalist field is non-empty.
            if (section.equals("registro") && !TextUtils.isEmpty(signwallJournalist)) {
                hashMap.put("be_signwall_journalist_conversion", signwallJournalist);
                hashMap.put("be_signwall_newsID_conversion", signwallNewsId);
            }
            String str12 = "registro_unificado_envio_email";
            String str13 = "be_page_section";
            // These two events override the given section.
            if (eventName.equals(str12)) {
                hashMap.put(str13, "confirmacion");
            } else if (eventName.equals("oferta_success")) {
                hashMap.put(str13, "portada_popup");
            }
        }

        // Omniture without parameters first, then Firebase with the map.
        UEAnalitica.sendAnalyticAction(applicationContext, eventName, (HashMap) null, hashMap);
    }


    /**
     * Gives "nueva_descarga" only when this is the first installed version and also the first app
     * opening. Otherwise it gives "actualizacion" if the app was just updated, and "normal" in all
     * other cases. A fresh install opened a second time therefore falls through to the update
     * check.
     */
    public static String getAppStoreType(Context context) {

        boolean newInstall = Utils.isFirstVersionInstall(context);
        boolean isApplicationFirstLoad = newInstall && ElMundoApplication.getInstance().isFirstAppOpening();

        String storeType = "normal";
        if (!newInstall || !isApplicationFirstLoad) {
            if (ElMundoApplication.getInstance().isAppJustUpdated()) {
                storeType = "actualizacion";
            }
        } else {
            storeType = "nueva_descarga";
        }
        return storeType;
    }

    public static void trackBeginCheckout(Context context, ProductItem purchaseItem, String purchaseFrom) {
        try {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
            if (sharedPref!=null) {
                // Stores where the purchase started in preferences before the event is built, so
                // later purchase steps can read it.
                sharedPref.edit().putString("pref_purchaseFrom", purchaseFrom).apply();
            }

            HashMap itemParams = buildItemParams(purchaseItem);


            UEFirebaseTracker findFirstTracker = UETrackingManager.getInstance().getFirebaseTracker();
            HashMap videoParams = new HashMap();
            Map map;
            // When a tracker exists, its common params map replaces the empty map and is filled in
            // place. This relies on the returned map being a HashMap.
            if (findFirstTracker != null) {
                map = findFirstTracker.createCommonTrackParams(Utils.getAppVersionName(context));
                videoParams = (HashMap)map;
            }


            addConversionParams(videoParams);

            Object offerNameParam = buildOfferName(purchaseItem);
            videoParams.put("ozone_offer_name", offerNameParam);
            // Firebase takes items as a Parcelable array; here it holds one bundle, and toBundle
            // passes it through because it is a Parcelable[].
            videoParams.put(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{toBundle(itemParams)});

            sendAnalyticsEvent(context, FirebaseAnalytics.Event.BEGIN_CHECKOUT, videoParams, true);
        } catch (Exception e) {
            Log.d("trackStartCheckout", "Exception trackStartCheckout");
        }
    }

    public static HashMap buildItemParams(ProductItem info) {
        HashMap hashMap = new HashMap();
        ProductDetails product = info.details;
        String itemName = product.getProductId();
        // The name is cleanText of the product name, falling back to the title if that throws. The
        // initial product id value is always overwritten.
        try {
            itemName = Utils.cleanText(product.getName(), false);
        } catch (Exception unused) {
            itemName = product.getTitle();
        }
        hashMap.put(FirebaseAnalytics.Param.ITEM_ID, product.getProductId());
        hashMap.put(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        hashMap.put(FirebaseAnalytics.Param.ITEM_CATEGORY, "premium");
        hashMap.put(FirebaseAnalytics.Param.ITEM_BRAND, "dailynews");
        hashMap.put(FirebaseAnalytics.Param.ITEM_VARIANT, "google");
        hashMap.put("quantity", 1);
        hashMap.put(FirebaseAnalytics.Param.PRICE, info.getFormattedPrice());
        // The value is the formatted price with its last character removed; for example "9,99€"
        // gives "9,99". An empty price gives "".
        hashMap.put(FirebaseAnalytics.Param.VALUE, !info.getFormattedPrice().isEmpty() ? info.getFormattedPrice().substring(0, info.getFormattedPrice().length() - 1) : "");
        // Without price info the currency falls back to "EUR".
        hashMap.put("currency", info.getPriceInfo() != null ? info.getPriceInfo().getPriceCurrencyCode() : "EUR");
        return hashMap;
    }

    /**
     * Keys with any other value type, null included, are silently left out of the bundle.
     */
    public static Bundle toBundle(Map<String, Object> map) {
        Bundle bundle = new Bundle();
        for (String str : map.keySet()) {
            Object obj = map.get(str);
            if (obj instanceof String) {
                bundle.putString(str, (String) obj);
            } else if (obj instanceof Integer) {
                bundle.putInt(str, ((Integer) obj).intValue());
            } else if (obj instanceof Double) {
                bundle.putDouble(str, ((Double) obj).doubleValue());
            } else if (obj instanceof Parcelable[]) {
                bundle.putParcelableArray(str, (Parcelable[]) obj);
            }
        }
        return bundle;
    }

    public static String getLoggedUserId(Context context) {
        UERegistroManager.getInstance();
        String nilValue = UERegistroManager.getNilValue(context);
        String str = "NOT LOGGED";
        // The "NOT LOGGED" marker, in any letter case, becomes null; any other value, null or
        // empty included, is returned unchanged.
        return (nilValue == null || !nilValue.equalsIgnoreCase(str)) ? nilValue : null;
    }


    public static String getSubscribeLabel(String code) {
        // Linear search by value. A null or unmatched code falls back to PaywallOrigen.OTHER.
        Iterator it = PaywallOrigen.getEntries().iterator();
        Object found;
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            if (((PaywallOrigen) found).getValue().equals(code)) {
                break;
            }
        }
        PaywallOrigen compType = (PaywallOrigen) found;
        if (compType == null) {
            compType = PaywallOrigen.OTHER;
        }
            // Labels are chosen by ordinal, so reordering the enum's entries changes which label
            // each origin gets. Ordinals 4 and 11, and any beyond 13, return "".
            int ordinal = compType.ordinal();
            switch (ordinal) {
                case 0:
                    return "suscribete_cintillo";
                case 1:
                    return "suscribete_menulateral";
                case 2:
                    return "suscribete_paywallshown_piano";
                case 3:
                    return "suscribete_consentmode";
                case 5:
                    return "suscribete_especial_mejores_empresas";
                case 6:
                    return "suscribete_especialricos";
                case 7:
                    return "suscribete_especialcolegios";
                case 8:
                    return "suscribete_especialmasters";
                case 9:
                    return "suscribete_especialuniversidades";
                case 10:
                    return "suscribete_paywallshown_manual";
                case 12:
                    return "suscribete_header_piano";
                case 13:
                    return "suscribete_juego_premium_piano";
                default:
                    return "";
            }
        }


}
