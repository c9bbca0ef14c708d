/*
 * Reads a long flag from a Bundle, a JSONObject or SharedPreferences, and returns the flag's
 * default whenever the key is absent.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class AdsFlagLong extends AdsFlag {
    public AdsFlagLong(int i, Object obj, Object obj2, String str) {
        super(i, obj, obj2, str);
    }

    @Override // unnamed.AdsFlag
    public final Object readFromBundle(Bundle bundle) {
        // Bundle.getLong alone would give 0 for a missing key and hide the default, so the key is
        // checked first. Key "x" is looked up as "com.google.android.gms.ads.flag.x".
        if (bundle.containsKey("com.google.android.gms.ads.flag.".concat((String) this.key))) {
            return Long.valueOf(bundle.getLong("com.google.android.gms.ads.flag.".concat((String) this.key)));
        }
        return (Long) getDefaultValue();
    }

    @Override // unnamed.AdsFlag
    public final Object readFromJson(JSONObject jSONObject) {
        // Unlike the Bundle path, JSON and prefs use the bare key without the prefix.
        return Long.valueOf(jSONObject.optLong((String) this.key, ((Long) getDefaultValue()).longValue()));
    }

    @Override // unnamed.AdsFlag
    public final Object readFromPrefs(SharedPreferences sharedPreferences) {
        return Long.valueOf(sharedPreferences.getLong((String) this.key, ((Long) getDefaultValue()).longValue()));
    }
}
