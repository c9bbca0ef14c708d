/*
 * Application base class. On creation it sets up a persistent device id, detects the first launch
 * and version updates from shared preferences, and then calls the onAppInit hook. Subclasses
 * override the empty hooks. loadConfigFromMaster calls onConfigLoaded once with the Taboola
 * publisher after the master data is ready. requestData makes sure init has run before it requests
 * the master JSON. Other helpers read notice rules and vendor consent from preferences and the
 * master config.
 */
package unnamed;

import android.preference.PreferenceManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import java.util.Calendar;
import java.util.UUID;

public class UEApplication extends Application {
    /**
     * Set in onCreate to the running application; null before that.
     */
    public static UEApplication instance;
    public boolean first_launch = false;
    /**
     * Set once onConfigLoaded has been called, after which loadConfigFromMaster does nothing.
     */
    public boolean ready = false;
    public String uniqueDeviceId;
    public boolean version_updated = false;

    /**
     * Reads the atomos or standard rules JSON from the NoticeRules preferences; a null context or
     * a missing value gives an empty string.
     */
    public static String getRulesJson(Context context, boolean atomos) {
        String string;
        return (context == null || (string = context.getSharedPreferences("NoticeRules", Context.MODE_PRIVATE).getString(true != atomos ? "RULES_JSON" : "RULES_JSON_ATOMOS", "")) == null) ? "" : string;
    }

    /**
     * The current edition's menu url (the url the edition is loaded from); null until MasterManager is
     * ready.
     */
    public final String getSessionToken() {
        if (MasterManager.isReady()) {
            MasterManager.loadFromPreferences(this);
            return MasterManager.getCurrentEdition().getUrlMenu();
        }
        return null;
    }

    public void onAppInit() {
    }

    public void onConfigLoaded(String str) {
    }

    public void onFirstLaunch() {
    }

    /**
     * Returns an empty string until onCreate has set the id.
     */
    public final String getUniqueDeviceId() {
        String str = this.uniqueDeviceId;
        return str == null ? "" : str;
    }

    public String getNoticeKey() {
        return "";
    }

    /**
     * Returns the stored consent for the given vendor key, or an empty string when none is stored.
     */
    public String getVendorConsent(String str) {
        String str2;
        String str3 = "VendorConsent".concat(str);
        if (CommonUtils2.getPrefs(this, 0, str3).contains(str3)) {
            str2 = CommonUtils2.getStringPref(this, str3);
        } else {
            str2 = "";
        }
        // Vendors other than "77" return the stored value without any config lookup.
        if (!TextUtils.equals("77", str)) {
            return str2;
        }
        UeConfig config = MasterManager.loadFromPreferences(getApplicationContext()).getConfig();
        if (config == null) {
            return str2;
        }
        CmpConfig cmpConfig = config.getCmpConfig();
        // For "77", an empty stored value is replaced by the default consent, and a non-empty one
        // by the override when one is set; a missing config or CMP config keeps the stored value.
        if (TextUtils.isEmpty(str2)) {
            if (cmpConfig == null) {
                return str2;
            }
            str2 = cmpConfig.getDefaultConsent();
            if (str2 != null) {
                return str2;
            }
        } else if (cmpConfig == null || TextUtils.isEmpty(cmpConfig.getConsentOverride())) {
            return str2;
        } else {
            str2 = cmpConfig.getConsentOverride();
            if (str2 != null) {
                return str2;
            }
        }
        // Reached only when the stored value is empty and the CMP config has no default consent.
        return "0";
    }

    public void loadConfigFromMaster() {
        TaboolaConfig taboolaConfig;
        // Does nothing until MasterManager is ready, and only once; if any config piece is
        // missing, ready stays false so a later call can retry.
        if (MasterManager.isReady() && !this.ready) {
            UeConfig config = MasterManager.loadFromPreferences(this).getConfig();
            if (config != null) {
                taboolaConfig = config.getTaboolaConfig();
            } else {
                taboolaConfig = null;
            }
            if (taboolaConfig != null) {
                String publisher = taboolaConfig.getPublisher();
                if (publisher != null) {
                    onConfigLoaded(publisher);
                    this.ready = true;
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The id is read from default preferences, and a random UUID is created and saved only
        // when none exists, so it stays the same across launches.
        if (TextUtils.isEmpty(this.uniqueDeviceId)) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            String string = prefs.getString("uniqueDeviceId", null);
            this.uniqueDeviceId = string;
            if (string == null) {
                this.uniqueDeviceId = UUID.randomUUID().toString();
                prefs.edit().putString("uniqueDeviceId", this.uniqueDeviceId).apply();
            }
        }
        SharedPreferences sharedPreferences = getSharedPreferences("UEEventos", Context.MODE_PRIVATE);
        long firstOpenTime = sharedPreferences.getLong("fechaPrimeraApertura", 0);
        // A first launch needs both no stored atomos rules and no recorded first-open time; the
        // current time in milliseconds is then saved so later launches skip this block.
        if (TextUtils.isEmpty(getRulesJson(this, true)) && firstOpenTime == 0) {
            this.first_launch = true;
            onFirstLaunch();
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putLong("fechaPrimeraApertura", Calendar.getInstance().getTimeInMillis());
            edit.apply();
        }
        SharedPreferences versionPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Is -1 when no version has been stored yet, so the first run with a real version code
        // counts as an update.
        int lastVersionCode = versionPrefs.getInt("Last_Version_Code", -1);
        int versionCode = -1;
        // If the lookup fails, versionCode stays -1, version_updated is false and -1 is stored.
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception unused) {
        }
        // Compared before the new code is stored; an unchanged code gives false.
        this.version_updated = lastVersionCode < versionCode;
        versionPrefs.edit().putInt("Last_Version_Code", versionCode).apply();
        onAppInit();
    }

    public final void requestData(BaseActivity baseActivity, int i, EventCallback2 eventCallback2) {
        // Runs the init hook again if the core manager is not initialized before requesting master
        // data.
        if (!UECoreManager.Companion.getInstance().isInitialized()) {
            onAppInit();
        }
        // The callback wraps the caller's callback together with this application.
        MasterManager.requestMasterJson(baseActivity, getNoticeKey(), i, SdkUtils2.getSavedLanguage(this), new MasterRequestCallback(eventCallback2, this));
    }
}
