/*
 * A float-valued flag that can read its value from a Bundle, a JSON object or SharedPreferences.
 * Each reader falls back to the flag's default when the key is absent.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class FloatFlag extends FlagDefinition {
    public FloatFlag(int i, Object obj, Object obj2, String str) {
        super(i, obj, obj2, str);
    }

    @Override // unnamed.FlagDefinition
    public final Object readFromBundle(Bundle savedInstanceState) {
        String key = (String) this.flagName;
        // The Bundle key is the flag name with a fixed prefix. For example, name "x" is looked up
        // as "com.google.android.gms.ads.flag.x".
        return savedInstanceState.containsKey("com.google.android.gms.ads.flag.".concat(key)) ? Float.valueOf(savedInstanceState.getFloat("com.google.android.gms.ads.flag.".concat(key))) : (Float) this.getDefaultValue();
    }

    @Override // unnamed.FlagDefinition
    public final Object readFromJson(JSONObject json) {
        // The JSON value is read as a double and narrowed to float, so precision beyond float is
        // lost.
        return Float.valueOf((float) json.optDouble((String) this.flagName, ((Float) this.getDefaultValue()).floatValue()));
    }

    @Override // unnamed.FlagDefinition
    public final Object readFromPreferences(SharedPreferences preferences) {
        // SharedPreferences.getFloat throws ClassCastException if the key holds a non-float value.
        return Float.valueOf(preferences.getFloat((String) this.flagName, ((Float) this.getDefaultValue()).floatValue()));
    }
}
