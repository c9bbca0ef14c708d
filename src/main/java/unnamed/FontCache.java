/*
 * Loads font files from the app's assets and caches each Typeface by asset path in one shared
 * static map, so a font that loads once is not read again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.HashMap;

public abstract class FontCache {
    public static final HashMap<String, Typeface> typefaceCache = new HashMap<>();

    public static Typeface getTypefaceForStyle(Context context, int style) {
        Typeface typefaceSecondary = loadTypeface(context, "fonts/ue_basic_font.ttf");
        // Only style 1 maps to the primary font; every other value, including 0, gets the basic
        // font.
        return style != 1 ? typefaceSecondary : loadTypeface(context, "fonts/ue_primary_font.ttf");
    }

    public static Typeface loadTypeface(Context context, String assetPath) {
        Typeface tf = typefaceCache.get(assetPath);
        // A failed load is logged and left out of the cache, so null is returned and the next call
        // retries.
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(context.getAssets(), assetPath);
                typefaceCache.put(assetPath, tf);
            } catch (Exception e) {
                Log.e("UECOMP", "No se ha podido cargar la tipografía: " + e.getMessage());
            }
        }
        return tf;
    }
}
