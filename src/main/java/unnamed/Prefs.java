package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Writes to the app's default shared preferences, where TBLSharedPrefUtil's
 * getStringFromDefaultSharedPref reads them back (AdvertisingIdHelper's cached advertising id).
 */
public final class Prefs {

    private Prefs() {
    }

    /**
     * A null context writes nothing. The value is written asynchronously (apply).
     */
    public static void putString(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
