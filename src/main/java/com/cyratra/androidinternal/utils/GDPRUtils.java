/*
 * Reads IAB consent values that a consent management platform stores in the app's default shared
 * preferences, using two key sets: the older IABConsent_ keys, where consent and GDPR
 * applicability are strings, and the TCF v2 IABTCF_ keys, where CMP presence and applicability are
 * ints. Each getter is one lookup through SharedPrefUtil with a fallback default. The is...
 * methods reduce the applicability values to booleans. Nothing is cached, so every call reads
 * preferences again.
 */
package com.cyratra.androidinternal.utils;

import android.content.Context;

public class GDPRUtils {
    public static final String SDK_API_FETCH_KEY_CONSENT_STRING_V1 = "consent.daisybit";
    public static final String SDK_API_FETCH_KEY_CONSENT_STRING_V2 = "consent.tcstring";

    private static final String CMP_PRESENT = "IABConsent_CMPPresent";
    private static final String CONSENT_STRING = "IABConsent_ConsentString";
    private static final String SUBJECT_TO_GDPR = "IABConsent_SubjectToGDPR";

    private static final String EMPTY_DEFAULT_STRING = "";
    private static final String SUBJECT_TO_GDPR_VALUE_DEFAULT = "0";
    private static final String SUBJECT_TO_GDPR_VALUE_ENABLED = "1";

    /**
     * A stored CMP SDK ID of -1, or no ID at all, means no CMP; any other value, including 0,
     * counts as present.
     */
    private static final int CMP_V2_NA = -1;
    private static final String CMP_PRESENT_V2 = "IABTCF_CmpSdkID";
    private static final String CONSENT_STRING_V2 = "IABTCF_TCString";
    private static final String SUBJECT_TO_GDPR_V2 = "IABTCF_gdprApplies";

    private static final int SUBJECT_TO_GDPR_VALUE_DEFAULT_V2 = 0;
    private static final int SUBJECT_TO_GDPR_VALUE_ENABLED_V2 = 1;

    public static boolean getCmpPresentValue(Context context) {
        return SharedPrefUtil.getBooleanFromDefaultSharedPref(context, CMP_PRESENT, false);
    }

    public static boolean getCmpPresentValueV2(Context context) {
        // Presence comes from the stored ID, not from a flag: a missing key yields -1 and so
        // false, while an ID of 7 yields true.
        return SharedPrefUtil.getIntFromDefaultSharedPref(context, CMP_PRESENT_V2, CMP_V2_NA) != CMP_V2_NA;
    }

    public static String getConsentString(Context context) {
        return SharedPrefUtil.getStringFromDefaultSharedPref(context, CONSENT_STRING, EMPTY_DEFAULT_STRING);
    }

    public static String getConsentStringV2(Context context) {
        return SharedPrefUtil.getStringFromDefaultSharedPref(context, CONSENT_STRING_V2, EMPTY_DEFAULT_STRING);
    }

    public static String getSubjectToGdpr(Context context) {
        // The default is "0", so a missing key reads as not subject to GDPR.
        return SharedPrefUtil.getStringFromDefaultSharedPref(context, SUBJECT_TO_GDPR, SUBJECT_TO_GDPR_VALUE_DEFAULT);
    }

    public static int getSubjectToGdprV2(Context context) {
        return SharedPrefUtil.getIntFromDefaultSharedPref(context, SUBJECT_TO_GDPR_V2, SUBJECT_TO_GDPR_VALUE_DEFAULT_V2);
    }

    public static boolean isSubjectToGdpr(Context context) {
        // Only the exact string "1" counts; "true" or " 1" give false.
        return getSubjectToGdpr(context).equals(SUBJECT_TO_GDPR_VALUE_ENABLED);
    }

    public static boolean isSubjectToGdprV2(Context context) {
        // A missing key returns the default 0 and so false; only the value 1 gives true.
        return getSubjectToGdprV2(context) == SUBJECT_TO_GDPR_VALUE_ENABLED_V2;
    }
}
