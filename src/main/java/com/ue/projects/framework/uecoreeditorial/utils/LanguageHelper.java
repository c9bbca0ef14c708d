package com.ue.projects.framework.uecoreeditorial.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Language of the app's content (two-letter code, e.g. "es" or "en"). The language chosen by the
 * user is kept in the default preferences under "LanguageHelper"; without one, the device's
 * language is used.
 */
public class LanguageHelper {

    private static final String KEY_LANGUAGE = "LanguageHelper";

    private LanguageHelper() {
    }

    public static String getLanguage(Context context) {
        String language = Locale.getDefault().getLanguage();
        if (context == null) {
            return language;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String saved = preferences.getString(KEY_LANGUAGE, language);
        // A stored null is turned into the device language.
        return saved == null ? language : saved;
    }
}
