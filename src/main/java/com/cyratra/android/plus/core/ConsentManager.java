package com.cyratra.android.plus.core;

import android.content.Context;
import android.text.TextUtils;

import com.cyratra.android.plus.common.utils.IABConsentUtils;
import com.cyratra.androidinternal.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Extracts consent data from IAB preferences and returns a Map that can be logged.
 *
 * Consent data extracted:
 * - GDPR subject status (gdprApplies)
 * - TCF V2 consent string (daisyBit)
 * - GPP string (gpp_string)
 * - GPP SID (gpp_sid)
 * - CCPA privacy string (ccpa_privacy_string)
 */
public class ConsentManager {

    private static final String TAG = "ConsentManager";

    // Beltara keys for consent data
    public static final String BELTARA_KEY_GDPR_APPLIES = "gdprApplies";
    /**
     * These strings are the keys of the map returned by getConsentData.
     */
    public static final String BELTARA_KEY_DAISY_BIT = "daisyBit";
    public static final String BELTARA_KEY_GPP_STRING = "gpp_string";
    public static final String BELTARA_KEY_GPP_SID = "gpp_sid";
    public static final String BELTARA_KEY_CCPA_PRIVACY_STRING = "ccpa_privacy_string";

    /**
     * Extracts consent data from IAB preferences and returns it as a Map.
     * Only includes fields that have values.
     *
     * @param context The app's context
     * @return Map containing consent data fields
     */
    public static Map<String, Object> getConsentData(Context context) {
        // A map is always returned, never null. It is empty when no consent value is stored or
        // reading fails.
        Map<String, Object> consentData = new HashMap<>();

        // One catch covers all reads. An exception stops the later reads, but entries already put
        // stay in the map.
        try {
            // Get GDPR applies (only if it has been set)
            if (IABConsentUtils.isGdprV2Set(context)) {
                // Checked first because getSubjectToGdprV2 returns 0 when the key is absent, which
                // would wrongly report "GDPR does not apply".
                int gdprApplies = IABConsentUtils.getSubjectToGdprV2(context);
                // Stored as an Integer. The other values are stored as Strings.
                consentData.put(BELTARA_KEY_GDPR_APPLIES, gdprApplies);
                Logger.d(TAG, "Found GDPR applies: " + gdprApplies);
            }

            // Get the DAISY bit (TCF V2 consent string)
            String consentStringV2 = IABConsentUtils.getConsentStringV2(context);
            // The readers return "" for absent or unreadable keys, so an empty stored value is
            // treated as absent and omitted.
            if (!TextUtils.isEmpty(consentStringV2)) {
                consentData.put(BELTARA_KEY_DAISY_BIT, consentStringV2);
                Logger.d(TAG, "Found daisyBit consent string");
            }

            // Get GPP string
            String gppString = IABConsentUtils.getGppString(context);
            if (!TextUtils.isEmpty(gppString)) {
                consentData.put(BELTARA_KEY_GPP_STRING, gppString);
                Logger.d(TAG, "Found GPP string");
            }

            // Get GPP SID
            String gppSid = IABConsentUtils.getGppSid(context);
            if (!TextUtils.isEmpty(gppSid)) {
                consentData.put(BELTARA_KEY_GPP_SID, gppSid);
                Logger.d(TAG, "Found GPP SID: " + gppSid);
            }

            // Get the CCPA privacy string
            String ccpaPrivacyString = IABConsentUtils.getAppPrivacyString(context);
            if (!TextUtils.isEmpty(ccpaPrivacyString)) {
                consentData.put(BELTARA_KEY_CCPA_PRIVACY_STRING, ccpaPrivacyString);
                Logger.d(TAG, "Found CCPA privacy string");
            }

        } catch (Exception e) {
            Logger.e(TAG, "Error reading consent data: " + e.getMessage(), e);
        }

        return consentData;
    }
}
