/*
 * Picks locale-specific values from config data by trying keys from narrow to broad: language with
 * country, language only, country only, then a "default" key. getLocalizationStrings searches a
 * list of LocalizationStrings through getStringsByLocale. getLocalizedPublisherName searches the
 * localized publisher map using the device's default language and SIM country.
 */
package com.cyratra.android.plus.core;

import android.content.Context;
import android.text.TextUtils;

import com.cyratra.android.plus.common.LocalizationStrings;
import com.cyratra.android.plus.common.SharedLocalStorage;
import com.cyratra.android.plus.common.TBDeviceInfoUtil;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import unnamed.StringBuilderHelper;

class CoreUtil {

    private static final String LOCALE_KEY_DEFAULT = "default";

    public CoreUtil() {
    }

    public static LocalizationStrings getLocalizationStrings(ArrayList<LocalizationStrings> localizationStringsArrayList, String currentLocale, String currentCountryIsoCode) {

        // For locale "en" and country "US" the keys tried are "en_US", "en*", "*US" and "default".
        // If none matches, an empty LocalizationStrings is returned instead of null.
        LocalizationStrings localizationStrings = getStringsByLocale(localizationStringsArrayList, currentLocale + "_" + currentCountryIsoCode);
        if (localizationStrings != null) {
            return localizationStrings;
        }

        localizationStrings = getStringsByLocale(localizationStringsArrayList, currentLocale + "*");
        if (localizationStrings != null) {
            return localizationStrings;
        }

        localizationStrings = getStringsByLocale(localizationStringsArrayList, StringBuilderHelper.concat("*", currentCountryIsoCode));
        if (localizationStrings != null) {
            return localizationStrings;
        }

        localizationStrings = getStringsByLocale(localizationStringsArrayList, LOCALE_KEY_DEFAULT);
        if (localizationStrings != null) {
            return localizationStrings;
        }

        return new LocalizationStrings();
    }

    public static String getLocalizedPublisherName(SharedLocalStorage sharedLocalStorage, Context context, LanguagesConfig languagesConfig) {

        Map<String, String> localizedPublisherMap = languagesConfig.getLanguages().getLocalizedPublisherMap();
        // Both parts are upper-cased because the map lookups below are exact, so map keys must be
        // upper case. For French and a Canadian SIM the keys are "FR_CA", "FR*", "*CA", then
        // "default".
        String languageCode = Locale.getDefault().getLanguage().toUpperCase();
        String simCountryLocale = TBDeviceInfoUtil.getSimCountry(sharedLocalStorage, context).toUpperCase();

        // An empty SIM country skips both country-based keys.
        if (!TextUtils.isEmpty(simCountryLocale)) {
            String localizedName = localizedPublisherMap.get(languageCode + "_" + simCountryLocale);
            if (!TextUtils.isEmpty(localizedName)) {
                return localizedName;
            }
        }

        String localizedName = localizedPublisherMap.get(languageCode + "*");
        if (!TextUtils.isEmpty(localizedName)) {
            return localizedName;
        }

        if (!TextUtils.isEmpty(simCountryLocale)) {
            localizedName = localizedPublisherMap.get("*" + simCountryLocale);
            if (!TextUtils.isEmpty(localizedName)) {
                return localizedName;
            }
        }

        // Unlike getLocalizationStrings, no empty object is substituted here; the result is
        // whatever the map holds under "default".
        return localizedPublisherMap.get(LOCALE_KEY_DEFAULT);
    }

    private static LocalizationStrings getStringsByLocale(ArrayList<LocalizationStrings> localizationStringsArrayList, String concat) {
        for (LocalizationStrings localeStrings : localizationStringsArrayList) {
            // Matching ignores case and returns the first entry in list order.
            if (localeStrings.getIsoLanguage().equalsIgnoreCase(concat)) {
                return localeStrings;
            }
        }
        return null;
    }

}
