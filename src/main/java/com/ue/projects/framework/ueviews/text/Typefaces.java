package com.ue.projects.framework.ueviews.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces read from the app's assets by their path (e.g. "fonts/Roboto-Regular.ttf"), each read
 * once and kept for later calls.
 */
public class Typefaces {
    private static final String TAG = "Typefaces";

    private static final Map<String, Typeface> cache = new HashMap<>();

    /**
     * Returns null when the asset cannot be read.
     */
    public static Typeface getTypeFace(Context context, String assetPath) {
        synchronized (cache) {
            Typeface typeface = cache.get(assetPath);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
                    cache.put(assetPath, typeface);
                } catch (Exception e) {
                    Log.e(TAG, "Could not get typeface '" + assetPath + "' because " + e.getMessage());
                    return null;
                }
            }
            return typeface;
        }
    }
}
