package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK monitor's values kept by SDK Plus, in a shared preferences file of their own.
 */
public class MonitorLocalStorage {

    private final SharedPreferences sharedPreferences;

    public MonitorLocalStorage(Context context, String name) {
        sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The stored value, or null when none is stored.
     */
    public String getString(String key) {
        return sharedPreferences.getString(key, null);
    }

    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }
}
