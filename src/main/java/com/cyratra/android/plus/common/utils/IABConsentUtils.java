package com.cyratra.android.plus.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Static readers for IAB consent values in the app's default SharedPreferences. Every reader
 * returns its default instead of throwing, including when the context is null.
 */
public class IABConsentUtils {

    private static final String TAG = "IABConsentUtils";

    private static final String EMPTY_DEFAULT_STRING = "";

    /**
     * Lookups use these exact key strings, so they must match, character for character, the keys
     * the consent tool writes.
     */
    public static final String CONSENT_STRING_V2 = "IABTCF_" + "TCString";
    public static final String SUBJECT_TO_GDPR_V2 = "IABTCF_" + "gdprApplies";
    public static final String CCPA_PRIVACY_STRING = "IABUSPrivacy_" + "String";
    public static final String GPP_STRING = "IABGPP_HDR_" + "GppString";
    public static final String GPP_SID = "IABGPP_" + "GppSID";

    /**
     * Also returned when the key is absent, so 0 alone does not tell "not subject" from "never
     * set". Use isGdprV2Set to tell them apart.
     */
    private static final int SUBJECT_TO_GDPR_VALUE_DEFAULT_V2 = 0;

    /**
     * Extract the V2 consent string from the app's {@link Context}
     *
     * @param context The app's {@link Context}
     * @return The string consent value, according to V2 specification
     */
    public static String getConsentStringV2(Context context) {
        return getStringFromDefaultSharedPref(context, CONSENT_STRING_V2, EMPTY_DEFAULT_STRING);
    }

    /**
     * Extract the "Subject to GDPR" value from the app's {@link Context}
     *
     * @param context The app's {@link Context}
     * @return "Subject to GDPR" value according to V2 specification
     */
    public static int getSubjectToGdprV2(Context context) {
        return getIntFromDefaultSharedPref(context, SUBJECT_TO_GDPR_V2, SUBJECT_TO_GDPR_VALUE_DEFAULT_V2);
    }

    /**
     * Extract the GPP consent string from the app's {@link Context},
     * according to the GPP specification.
     *
     * @param context The app's {@link Context}
     *
     * @return The string consent value, according to the GPP specification.
     */
    public static String getGppString(Context context) {
        return getStringFromDefaultSharedPref(context, GPP_STRING, EMPTY_DEFAULT_STRING);
    }

    /**
     * Extract the GPP sid string from the app's {@link Context},
     * according to the GPP specification.
     *
     * @param context The app's {@link Context}
     *
     * @return The string sid value, according to the GPP specification.
     */
    public static String getGppSid(Context context) {
        return getStringFromDefaultSharedPref(context, GPP_SID, EMPTY_DEFAULT_STRING);
    }

    /**
     * Extract the CCPA privacy string from the app's {@link Context},
     * according to the CCPA privacy string specification.
     *
     * @param context The app's {@link Context}
     *
     * @return The CCPA privacy string, according to the CCPA specification.
     */
    public static String getAppPrivacyString(Context context) {
        return getStringFromDefaultSharedPref(context, CCPA_PRIVACY_STRING, EMPTY_DEFAULT_STRING);
    }

    /**
     * Checks if the V2 "GDPR applies" value exists in the preferences
     *
     * @param context The app's {@link Context}
     * @return <code>true</code> if it exists, <code>false</code> otherwise
     */
    public static boolean isGdprV2Set(Context context) {
        // -1 marks absence here, so a stored value of -1 also reads as not set.
        return getIntFromDefaultSharedPref(context, SUBJECT_TO_GDPR_V2, -1) != -1;
    }

    private static String getStringFromDefaultSharedPref(Context context, String key, String defVal) {
        String res = defVal;
        try {
            if (context != null) {
                SharedPreferences preferences =
                        PreferenceManager.getDefaultSharedPreferences(context);

                // getString throws ClassCastException when the key holds a non-string value. The
                // catch turns that into the default.
                res = preferences.getString(key, defVal);
            }
        } catch (Exception ignored) {
            // in case of a failure to get the preference, just use the default value
        }

        return res;
    }

    private static int getIntFromDefaultSharedPref(Context context, String key, int defVal) {
        int res = defVal;
        try {
            if (context != null) {
                SharedPreferences preferences =
                        PreferenceManager.getDefaultSharedPreferences(context);

                // getInt throws when the key holds a non-int, for example a string. The caller
                // then gets the default.
                res = preferences.getInt(key, defVal);
            }
        } catch (Exception ignored) {
            // in case of a failure to get the preference, just use the default value
        }

        return res;
    }
}
