/*
 * Reads the app's US privacy string from the default shared preferences and normalizes a CCPA
 * opt-out value to "none", "false" or "true".
 */
package com.cyratra.androidinternal.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class CcpaUtil {
    private static final String CCPA_PRIVACY_STRING = "IABUSPrivacy_String";
    private static final String CCPA_INVALID_VALUE_ERROR_MESSAGE = "The value [%s] for %s is invalid. Using [%s] instead.";
    private static final String CCPA_OPTOUT_DEFAULT_VALUE = "none";
    private static final String CCPA_EMPTY_STRING = "";
    private static final String TAG = "CcpaUtil";

    public static String getAppPrivacyString(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns an empty string when the preference has never been set.
        return sharedPreferences.getString(CCPA_PRIVACY_STRING, "");
    }

    /**
     * Lowercases the input first, so "TRUE" becomes "true"; any other text, such as "yes", is
     * logged and replaced by "none", and so are null and empty input.
     */
    public static String validateAndReturnCcpaValue(String ccpa) {
        String ccpaOptOutValue;
        if (!TextUtils.isEmpty(ccpa)) {
            ccpaOptOutValue = ccpa.toLowerCase();
            switch (ccpaOptOutValue){
                case "none":
                case "false":
                case "true":
                    break;
                default:
                    // The log message names the setting "cdns" and shows the rejected value in
                    // lowercase.
                    Logger.e(TAG, String.format(CCPA_INVALID_VALUE_ERROR_MESSAGE, ccpaOptOutValue, "cdns", CCPA_OPTOUT_DEFAULT_VALUE));
                    ccpaOptOutValue = CCPA_OPTOUT_DEFAULT_VALUE;
                    break;
            }
        } else {
            ccpaOptOutValue = CCPA_OPTOUT_DEFAULT_VALUE;
            // For empty input the log shows an empty rejected value, because TextUtils.isEmpty
            // treats null and "" the same.
            Logger.e(TAG, String.format(CCPA_INVALID_VALUE_ERROR_MESSAGE, CCPA_EMPTY_STRING, "cdns", ccpaOptOutValue));
        }
        return ccpaOptOutValue;
    }
}
