package com.gi.elmundo.main.application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.cyratra.android.plus.core.PlusFeature;
import com.cyratra.android.plus.core.SdkPlusPublisherInfo;
import com.cyratra.android.plus.core.TaboolaSdkPlus;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.PurchaseActivity;
import com.gi.elmundo.main.analitica.EMFirebaseTracker;
import com.gi.elmundo.main.analitica.StatsTracker;
import com.gi.elmundo.main.configuration.entorno.StaticReferences;
import com.gi.elmundo.main.interfaces.ImageListener;
import com.gi.elmundo.main.purchases.PurchaseManager;
import com.gi.elmundo.main.utils.DidomiUtils;
import com.gi.elmundo.main.utils.MobileServicesUtils;
import com.gi.elmundo.main.utils.PersistentData;
import com.gi.elmundo.main.utils.TestABC;
import com.gi.elmundo.main.utils.UEImageLoader;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.ueanalitica.firebase.UEFirebaseTracker;
import com.ue.projects.framework.ueanalitica.gfk.UEGfkManager;
import com.ue.projects.framework.ueanalitica.interfaces.UETrackerListener;
import com.ue.projects.framework.ueanalitica.manager.UETrackingManager;
import com.ue.projects.framework.ueconnectivity.VolleyConnection;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.application.UECoreApplication;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;
import com.ue.projects.framework.uecoreeditorial.datatype.master.SubscriptionWeb;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEConfig;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UETaboolaConfig;
import com.ue.projects.framework.uecoreeditorial.interfaces.AsyncLoadInterface;
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionDataInterface;
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionsInterface;
import com.ue.projects.framework.uecoreeditorial.interfaces.ImageLoaderInterface;
import com.ue.projects.framework.uemenu.conectivity.MobileServiceInterface;
import com.ue.projects.framework.ueregistro.UERegistroManager;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.SubscriptionInterface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsTracker;
import unnamed.TaboolaPushInitCallback;

/**
 * The application of the app (named in the manifest). On top of the framework's application it
 * sets up the app's services at start: theme, mobile services, the A/B test value, the consent
 * library, the purchases state, the connections interface of the framework and the trackers of
 * the tracking manager. It is also what the Firebase tracker asks about the user (login, premium,
 * theme) and what sends its page views and actions to Firebase Analytics.
 */
public class ElMundoApplication extends UECoreApplication implements DidomiUtils.Companion.AnalyticsListener,
        UEFirebaseTracker.UEFirebaseAnalyticInterface {

    private static final String TAG = "ElMundoApplication";

    private static final String PREFS_EVENTOS = "UEEventos";
    private static final String KEY_FECHA_PRIMERA_APERTURA = "fechaPrimeraApertura";
    private static final String PREFS_NOTICE_RULES = "NoticeRules";
    private static final String KEY_RULES_JSON = "RULES_JSON";
    private static final String KEY_RULES_JSON_ATOMOS = "RULES_JSON_ATOMOS";

    // Value of be_amp_type: the theme the content is shown in.
    private static final String MODE_DARK = "oscuro";
    private static final String MODE_LIGHT = "claro";

    // Keys of the master configuration that hold the audience measurement (GfK) values.
    private static final String CONFIG_GFK_C1 = "gfk_c1";
    private static final String CONFIG_GFK_REGION = "gfk_region";
    private static final String CONFIG_GFK_MEDIA_ID = "gfk_media_id";
    private static final String CONFIG_GFK_CONTENT_ID = "gfk_content_id";

    // The recommendation SDK's values where the tree holds none, in the form of the placeholder key of the app's
    // recommendation cells (TaboolaViewHolder).
    private static final String TABOOLA_API_KEY = "YOUR_TABOOLA_API_KEY";
    private static final String TABOOLA_PUBLISHER = "YOUR_TABOOLA_PUBLISHER";
    private static final String TABOOLA_CONFIG_ID = "YOUR_TABOOLA_CONFIG_ID";

    /**
     * True once onAppInit has run in this process.
     */
    public static boolean initialized = false;
    /**
     * True when the installed build is debuggable; set at start.
     */
    public static boolean debugMode = false;

    private static ElMundoApplication sInstance;

    public static ElMundoApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        sInstance = this;
        debugMode = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        super.onCreate();
    }

    /**
     * Runs at the end of the base onCreate, and again when a request finds the framework
     * interfaces unset.
     */
    @Override
    public void onAppInit() {
        Utils.initAppTheme(this);
        UECoreManager coreManager = UECoreManager.Companion.getInstance();
        if (!coreManager.isInitialized()) {
            coreManager.addConnectionDataInterface(new AppConnections());
            coreManager.addImageLoaderInterface(new AppImageLoader());
            coreManager.addMobileServiceInterface(new AppMobileServices());
            // The app's navigator answers the list screens' content requests and takes the
            // publisher urls of each loaded master.
            unnamed.AppNavigator navigator = new unnamed.AppNavigator(this);
            unnamed.ServiceLocator3.INSTANCE.connectionsDataInterface = navigator;
            // The article screens load their images through the locator's image loader (LogAndFactory.loadImage).
            unnamed.ServiceLocator3.INSTANCE.imageLoaderInterface = new unnamed.LogAndFactory(0);
            MasterManager.setVideosInteractor(navigator);
            com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster.setVideosInteractor(navigator);
            // The sports screens (agenda, results) load their feeds and images through the application; their
            // site is the one their feed URLs name ("site=2").
            unnamed.PinnedEventsStore.instance.repository = new unnamed.CallbackDispatcher(0, this);
            unnamed.PinnedEventsStore.instance.site = "2";
        }
        if (initialized) {
            return;
        }
        try {
            MobileServicesUtils.Companion.init(this);
        } catch (Exception e) {
            Log.e(TAG, "Error initializing mobile services", e);
        }
        TestABC.initTestABC(this);
        // Reads the stored purchase state, so premium checks answer from the first screen.
        PurchaseManager.get(this);
        // The registration screens send their requests through this client.
        unnamed.UERegistroManager.httpClient = new unnamed.HttpRequester(this);
        // ... and so do the registration module's own screens (account, password, newsletters).
        UERegistroManager.getInstance().setConnectionDataInterface(unnamed.UERegistroManager.httpClient);
        // The account screens of the registration module ask the app about its subscriptions.
        UERegistroManager.getInstance().setSubscriptionInterface(new AppSubscriptions());
        initTrackers();
        try {
            DidomiUtils.Companion.initializeLibrary(this);
            DidomiUtils.Companion.initReadyProcess(this, this);
        } catch (Exception e) {
            Log.e(TAG, "Error while initializing the Didomi SDK", e);
        }
        initTaboolaPush();
        initialized = true;
    }

    /**
     * Starts the recommendation SDK's push feature, which the messaging service hands the SDK's pushes to. Its publisher
     * is the one of the stored master's recommendation config; with none stored yet, and for the key and config id
     * that the tree holds nowhere, the placeholders above. The SDK reports the result to TaboolaPushInitCallback.
     */
    private void initTaboolaPush() {
        String publisher = null;
        try {
            UEConfig config = UEMaster.getMaster(this).getmConfig();
            UETaboolaConfig taboolaConfig = config != null ? config.getTaboolaConfig() : null;
            publisher = taboolaConfig != null ? taboolaConfig.getPublisher() : null;
        } catch (Exception e) {
            Log.d(TAG, "No stored master for the recommendation push", e);
        }
        SdkPlusPublisherInfo publisherInfo = new SdkPlusPublisherInfo();
        publisherInfo.setPublisherName(TextUtils.isEmpty(publisher) ? TABOOLA_PUBLISHER : publisher);
        publisherInfo.setApiKey(TABOOLA_API_KEY);
        publisherInfo.setConfigId(TABOOLA_CONFIG_ID);
        publisherInfo.setActiveFeatures(PlusFeature.PUSH_NOTIFICATIONS);
        TaboolaSdkPlus.init(publisherInfo, new TaboolaPushInitCallback());
    }

    /**
     * Registers the app's trackers with the tracking manager, which hands every page view, action,
     * lifecycle and video event of the screens to them. The Firebase tracker is registered once.
     */
    private void initTrackers() {
        UETrackingManager trackingManager = UETrackingManager.getInstance();
        if (trackingManager.getFirebaseTracker() == null) {
            trackingManager.addTracker(new EMFirebaseTracker(this, UEFirebaseTracker.APP_NAME_ELMUNDO, new TrackerUser(), this));
        }
    }

    /**
     * The app's network access for the framework: text requests go through Volley, and a link
     * tapped in a text opens as the app opens its links.
     */
    private class AppConnections implements ConnectionDataInterface {

        @Override
        public void getStringRequest(String url, boolean utf8Encoding, final ConnectionsInterface connectionsInterface) {
            VolleyConnection.Companion.getInstance(ElMundoApplication.this).createGetRequest(url, utf8Encoding, new VolleyConnectionListener() {
                @Override
                public void onSuccess(String response) {
                    if (connectionsInterface != null) {
                        connectionsInterface.onSuccess(response);
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    if (connectionsInterface != null) {
                        connectionsInterface.onError(error != null ? error.toString() : null);
                    }
                }
            });
        }

        @Override
        public void onUrlClicked(View view, String url, String sectionId) {
            if (view != null && !TextUtils.isEmpty(url)) {
                Utils.onUrlClicked(view, url);
            }
        }
    }

    /**
     * The app's subscriptions for the account screens: they are sold when the master's premium
     * configuration lists web subscriptions (what the subscription screen offers), and a store or web
     * subscription is active when the user is premium.
     */
    private class AppSubscriptions implements SubscriptionInterface {

        @Override
        public boolean isSubscriptionsEnabled() {
            try {
                UEConfig config = UEMaster.getMaster(ElMundoApplication.this).getmConfig();
                List<SubscriptionWeb> subscriptionWeb = config != null && config.getPremiumConfig() != null ? config.getPremiumConfig().getSubscriptionWeb() : null;
                return subscriptionWeb != null && !subscriptionWeb.isEmpty();
            } catch (Exception e) {
                Log.d(TAG, "No stored master for the subscriptions", e);
                return false;
            }
        }

        @Override
        public boolean checkSubscriptionsActive() {
            return Utils.checkIsPremiumUser(ElMundoApplication.this);
        }

        /**
         * Opens the subscription screen, as the app's own subscriptions screen does.
         */
        @Override
        public void onSubscriptionMoreInfo(Activity activity) {
            Intent intent = new Intent(activity, PurchaseActivity.class);
            intent.putExtra("purchaseFrom", "misSuscripciones");
            activity.startActivity(intent);
        }

        /**
         * Tells how to cancel a subscription paid in the store of Google, of Apple or on the web.
         */
        @Override
        public void onSubscriptionCancel(Activity activity, String methodPay) {
            AnalyticsTracker.sendPageEvent("premium_cancelar_suscripcion", null, null, null, null, null);
            if ("google".equalsIgnoreCase(methodPay)) {
                Utils.showDialog(activity, R.string.info_premium, R.string.text_cancel_google_premium);
            } else if ("apple".equalsIgnoreCase(methodPay)) {
                Utils.showDialog(activity, R.string.info_premium, R.string.text_cancel_apple_premium);
            } else {
                Utils.showDialog(activity, R.string.info_premium, R.string.text_cancel_web_premium);
            }
        }
    }

    /**
     * The app's image loader (Glide) for the framework's cells.
     */
    private static class AppImageLoader implements ImageLoaderInterface {

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            UEImageLoader.loadImage(context, url, imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, AsyncLoadInterface listener) {
            UEImageLoader.loadImage(context, url, imageView, toImageListener(listener));
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, int width, AsyncLoadInterface listener) {
            UEImageLoader.loadImage(context, url, imageView, Integer.valueOf(width), toImageListener(listener));
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, int width, int height, AsyncLoadInterface listener) {
            UEImageLoader.loadImage(context, url, imageView, Integer.valueOf(width), Integer.valueOf(height), (Drawable) null, toImageListener(listener));
        }

        private static ImageListener toImageListener(final AsyncLoadInterface listener) {
            if (listener == null) {
                return null;
            }
            return new ImageListener() {
                @Override
                public void onSuccess() {
                    listener.onSuccess();
                }

                @Override
                public void onError() {
                    listener.onError();
                }
            };
        }
    }

    /**
     * Which mobile services the device has: Google's or Huawei's.
     */
    private class AppMobileServices implements MobileServiceInterface {

        @Override
        public boolean isGoogleServices() {
            return Utils.isGmsAvailable(ElMundoApplication.this);
        }

        @Override
        public boolean isHuaweiServices() {
            return Utils.isHmsAvailable(ElMundoApplication.this);
        }
    }

    /**
     * What the trackers know about the user. A class of its own: the application cannot answer
     * getUserId itself, Context already has one (the system user number).
     */
    private class TrackerUser implements UETrackerListener {

        /**
         * The id of the logged user, or null when nobody is logged in.
         */
        @Override
        public String getUserId() {
            return StatsTracker.getUserId(ElMundoApplication.this);
        }

        /**
         * A store purchase or a web subscription makes the user premium.
         */
        @Override
        public boolean isPremium() {
            return PurchaseManager.get(ElMundoApplication.this).isPremium() || UERegistroManager.getInstance().isPremiumWeb(ElMundoApplication.this);
        }

        @Override
        public String getModeLoaded() {
            return Utils.isDarkTheme(ElMundoApplication.this) ? MODE_DARK : MODE_LIGHT;
        }
    }

    /**
     * Page views of the Firebase tracker go to Firebase Analytics as "page_view" events.
     */
    @Override
    public void trackData(Context context, String pageName, HashMap<String, Object> trackParams) {
        StatsTracker.trackEventPage(context != null ? context : this, trackParams);
    }

    @Override
    public void trackAction(Context context, String actionName, HashMap<String, Object> trackParams) {
        StatsTracker.trackEvent(context != null ? context : this, actionName, trackParams);
    }

    /**
     * No parameters beyond the client ones, which EMFirebaseTracker adds itself.
     */
    @Override
    public Map<String, Object> getExtraParams() {
        return null;
    }

    /**
     * The first launch is reported once to analytics ("primeraEjecucion", a few seconds later).
     */
    @Override
    public void onFirstLaunch() {
        StatsTracker.sendPrimeraEjecucion(this);
    }

    @Override
    public void setGfkConsent() {
        initSdk();
    }

    /**
     * (Re)starts audience measurement with the current GfK consent (vendor 758). Without a loaded
     * master or its media id nothing is started.
     */
    public void initSdk() {
        try {
            if (!UEMaster.isInitialized()) {
                return;
            }
            UEMaster master = UEMaster.getMaster(this);
            String mediaId = master.getConfigExtraParam(CONFIG_GFK_MEDIA_ID, null);
            if (TextUtils.isEmpty(mediaId)) {
                return;
            }
            boolean optin = "1".equals(PersistentData.getString(this, "VendorConsent758", "0"));
            UEGfkManager.Companion.getInstance().init(this,
                    master.getConfigExtraParam(CONFIG_GFK_C1, ""),
                    master.getConfigExtraParam(CONFIG_GFK_REGION, null),
                    mediaId,
                    master.getConfigExtraParam(CONFIG_GFK_CONTENT_ID, null),
                    optin);
        } catch (Exception e) {
            Log.e(TAG, "Error initializing GfK", e);
        }
    }

    /**
     * Time of the first opening of the app in milliseconds, or 0 when it was never stored.
     */
    public long getFechaPrimeraApertura(Context context) {
        Context ctx = context != null ? context : this;
        return ctx.getSharedPreferences(PREFS_EVENTOS, Context.MODE_PRIVATE).getLong(KEY_FECHA_PRIMERA_APERTURA, 0);
    }

    /**
     * Stores the notice rules downloaded from the rules url; forAtomos picks the atomos rules.
     */
    public void setParseJsonRules(Context context, String json, boolean forAtomos) {
        Context ctx = context != null ? context : this;
        SharedPreferences.Editor edit = ctx.getSharedPreferences(PREFS_NOTICE_RULES, Context.MODE_PRIVATE).edit();
        edit.putString(forAtomos ? KEY_RULES_JSON_ATOMOS : KEY_RULES_JSON, json);
        edit.apply();
    }

    public String getIdSite() {
        return StaticReferences.ID_SITE;
    }

    /**
     * The url of the master json (editions and configuration) that requestData downloads.
     */
    @Override
    public String getNoticeKey() {
        return StaticReferences.URL_EDICIONES;
    }

    /**
     * The id generated for this installation at its first start.
     */
    public String getUniqueUUID() {
        return uniqueDeviceId != null ? uniqueDeviceId : "";
    }

    /**
     * The id of the app on this device, used where the system gives no device id.
     */
    @Override
    public String getAppId() {
        return getUniqueUUID();
    }

    /**
     * Re-reads the subscription state of the user.
     */
    public static void refreshSubscription() {
        ElMundoApplication app = sInstance;
        if (app != null) {
            PurchaseManager.get(app).refreshPurchases(app);
        }
    }

    /**
     * Hands a stored session cookie to the web views of the app's site.
     */
    public static void handlePayload(ElMundoApplication application, String key, String value) {
        if (application == null || TextUtils.isEmpty(key)) {
            return;
        }
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(StaticReferences.URL_ELMUNDO, key + "=" + (value != null ? value : ""));
            new Handler(Looper.getMainLooper()).post(cookieManager::flush);
        } catch (Exception e) {
            Log.e(TAG, "Error setting cookie " + key, e);
        }
    }
}
