package com.gi.elmundo.main.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;

import com.gi.elmundo.main.configuration.entorno.StaticReferences;
import com.gi.elmundo.main.purchases.PurchaseManager;
import com.gi.elmundo.main.utils.DidomiUtils;
import com.gi.elmundo.main.utils.MobileServicesUtils;
import com.gi.elmundo.main.utils.PersistentData;
import com.gi.elmundo.main.utils.TestABC;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.ueanalitica.gfk.UEGfkManager;
import com.ue.projects.framework.uecoreeditorial.application.UECoreApplication;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;

import unnamed.AppNavigator;
import unnamed.ServiceLocator3;
import unnamed.SwitchRunnable2;

/**
 * The application of the app (named in the manifest). On top of the framework's application it
 * sets up the app's services at start: theme, mobile services, the A/B test value, the consent
 * library, the purchases state and the connections interface of the framework.
 */
public class ElMundoApplication extends UECoreApplication implements DidomiUtils.Companion.AnalyticsListener {

    private static final String TAG = "ElMundoApplication";

    private static final String PREFS_EVENTOS = "UEEventos";
    private static final String KEY_FECHA_PRIMERA_APERTURA = "fechaPrimeraApertura";
    private static final String PREFS_NOTICE_RULES = "NoticeRules";
    private static final String KEY_RULES_JSON = "RULES_JSON";
    private static final String KEY_RULES_JSON_ATOMOS = "RULES_JSON_ATOMOS";

    // Keys of the master configuration that hold the audience measurement (GfK) values.
    private static final String CONFIG_GFK_C1 = "gfk_c1";
    private static final String CONFIG_GFK_REGION = "gfk_region";
    private static final String CONFIG_GFK_MEDIA_ID = "gfk_media_id";
    private static final String CONFIG_GFK_CONTENT_ID = "gfk_content_id";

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
        ServiceLocator3 locator = ServiceLocator3.instance;
        if (locator.connectionsDataInterface == null) {
            locator.connectionsDataInterface = new AppNavigator(this);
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
        try {
            DidomiUtils.Companion.initializeLibrary(this);
            DidomiUtils.Companion.initReadyProcess(this, this);
        } catch (Exception e) {
            Log.e(TAG, "Error while initializing the Didomi SDK", e);
        }
        initialized = true;
    }

    /**
     * The first launch is reported once, off the main thread.
     */
    @Override
    public void onFirstLaunch() {
        new Thread(new SwitchRunnable2(16, this)).start();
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
        return ctx.getSharedPreferences(PREFS_EVENTOS, 0).getLong(KEY_FECHA_PRIMERA_APERTURA, 0);
    }

    /**
     * Stores the notice rules downloaded from the rules url; forAtomos picks the atomos rules.
     */
    public void setParseJsonRules(Context context, String json, boolean forAtomos) {
        Context ctx = context != null ? context : this;
        SharedPreferences.Editor edit = ctx.getSharedPreferences(PREFS_NOTICE_RULES, 0).edit();
        edit.putString(forAtomos ? KEY_RULES_JSON_ATOMOS : KEY_RULES_JSON, json);
        edit.apply();
    }

    public String getIdSite() {
        return StaticReferences.ID_SITE;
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
