/*
 * Keyed store per Context: reads longs and strings, and writes string, long or boolean values.
 */
package unnamed;

import android.content.Context;

public interface PreferenceStore {
    long getLong(Context context, String key);

    String getString(Context context, String key);

    void putValue(Context context, String key, String value, Long longValue, Boolean boolValue);
}
