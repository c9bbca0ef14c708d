package unnamed;

import android.content.SharedPreferences;

/**
 * Owner of the shared preferences that a stored preference value reads and writes.
 */
public interface PreferenceHost {
    SharedPreferences getPreferences();
}
