package tv.melsadex.sdk.combinedsdk.privacy

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tv.melsadex.sdk.utils.SafeDispatcherContexts
import tv.melsadex.sdk.utils.adServices.AdServicesManager
import tv.melsadex.sdk.utils.logger.MelsadexLog
import tv.melsadex.sdk.utils.userConsent.TCFVersion
import android.preference.PreferenceManager

object MelsadexPrivacy {
  private const val TAG = "MelsadexPrivacy"

  // Read from shared preferences, but can be overridden by manually set values
  internal var customGDPRApplies: Boolean? = null
  internal var customGDPRConsentStringV1: String? = null
  internal var customGDPRConsentStringV2: String? = null
  internal var customGPPString: String? = null
  internal var customGPPSections: String? = null
  internal var customUSPrivacyString: String? = null

  private fun getSharedPreferences(context: Context): SharedPreferences{
    return PreferenceManager.getDefaultSharedPreferences(context)
  }

  /**
   * wiping out any values that were set manually
   */
  fun clearAllCustomSettings() {
    // Every getter falls back to shared preferences once its override is null.
    customGDPRApplies = null
    customGDPRConsentStringV1 = null
    customGDPRConsentStringV2 = null
    customUSPrivacyString = null
    customGPPString = null
    customGPPSections = null
  }

  /**
   * "IABTCF_CmpSdkID" integer entry from shared preferences
   */
  fun cmpSdkID(context: Context): Int? {
    getSharedPreferences(context).run {
      // The contains check is needed because getInt cannot tell a missing key from a stored 0; a
      // missing key yields null.
      if (contains("IABTCF_CmpSdkID")) return getInt("IABTCF_CmpSdkID", 0)
      return null
    }
  }

  /**
   * manually set Boolean, or "IABTCF_gdprApplies" Integer from shared preferences,
   * else "IABConsent_SubjectToGDPR" Boolean
   */
  fun gdprApplies(context: Context): Boolean {
    // A manual value, including false, overrides both preference keys.
    customGDPRApplies?.let {
      return it
    }

    getSharedPreferences(context).run {
      // When the TCF key exists it wins over the legacy boolean, even if it holds 0; any value
      // other than 1 means false.
      if (contains("IABTCF_gdprApplies")) return getInt("IABTCF_gdprApplies", 0) == 1
      return getBoolean("IABConsent_SubjectToGDPR", false)
    }
  }

  /**
   * [gdprConsentStringV2], or [gdprConsentStringV1] when that is null
   */
  fun gdprConsentString(context: Context): String? {
    val gdprConsentStringV2 = gdprConsentStringV2(context)

    // Only null falls back to v1; an empty v2 string is returned as is, unlike
    // hasGDPRConsentForMelsadex, which treats blank as missing.
    return if (gdprConsentStringV2 == null) {
      gdprConsentStringV1(context)
    } else {
      gdprConsentStringV2
    }
  }

  /**
   * manually set String, or "IABConsent_ConsentString" String from shared preferences
   */
  fun gdprConsentStringV1(context: Context): String? {
    customGDPRConsentStringV1?.let {
      return it
    }

    return getSharedPreferences(context).getString("IABConsent_ConsentString", null)
  }

  /**
   * manually set String, or "IABTCF_TCString" String from shared preferences
   */
  fun gdprConsentStringV2(context: Context): String? {
    customGDPRConsentStringV2?.let {
      return it
    }

    return getSharedPreferences(context).getString("IABTCF_TCString", null)
  }

  /**
   * true when [gppString] is neither null nor blank
   */
  fun gppApplies(context: Context): Boolean {
    return gppString(context).isNullOrBlank().not()
  }

  /**
   * manually set String, or "IABGPP_GppSID" from shared preferences
   */
  fun gppSections(context: Context): String? {
    // Setting the override to null restores the preference value; it cannot hide it.
    return customGPPSections ?: getSharedPreferences(context).getString("IABGPP_GppSID", null)
  }

  /**
   * Manually set String, or "IABGPP_HDR_GppString" String from shared preferences
   */
  fun gppString(context: Context): String? {
    return customGPPString ?: getSharedPreferences(context).getString("IABGPP_HDR_GppString", null)
  }

  /**
   * True when gdpr applies, a v2 or v1 consent string is present, and the
   * "IABConsent_ParsedVendorConsents" String from shared preferences has '1' at index 131
   */
  fun hasGDPRConsentForMelsadex(context: Context): Boolean {
    if (!gdprApplies(context)) return false
    // Blank strings count as absent here, so a whitespace-only override does not grant consent.
    val hasConsentString = !gdprConsentStringV2(context).isNullOrBlank() ||
      !gdprConsentStringV1(context).isNullOrBlank()

    if (!hasConsentString) {
      return false
    }

    val value = getSharedPreferences(context).getString("IABConsent_ParsedVendorConsents", null)
    // A string of 131 characters or fewer yields false instead of an index error, as does a null
    // or empty string.
    return if (value.isNullOrEmpty()) return false else {
      value.length > 131 && value[131] == '1'
    }
  }

  /**
   * "IABConsent_CMPPresent" Boolean from shared preferences
   */
  fun isCMPPresent(context: Context): Boolean {
    return getSharedPreferences(context).getBoolean("IABConsent_CMPPresent", false)
  }

  /**
   * Manually set the bool for the "gdprApplies" of [hasGDPRConsentForMelsadex]
   */
  fun setGDPRApplies(applies: Boolean) {
    customGDPRApplies = applies
  }

  /**
   * Manually set the String for the "gdpr consent string" of [hasGDPRConsentForMelsadex]
   */
  fun setGDPRConsentString(consentString: String?) {
    // Same slot as setGDPRConsentStringV2, so the two overwrite each other.
    customGDPRConsentStringV2 = consentString
  }

  /**
   * Manually set the String for the "gdpr consent string v1" of [hasGDPRConsentForMelsadex]
   */
  fun setGDPRConsentStringV1(consentString: String?) {
    customGDPRConsentStringV1 = consentString
  }

  /**
   * Manually set the String for the "gdpr consent string v2" of [hasGDPRConsentForMelsadex]
   */
  fun setGDPRConsentStringV2(consentString: String?) {
    customGDPRConsentStringV2 = consentString
  }

  /**
   * Manually set the section for the gpp string of [gppString]
   */
  fun setGPPSections(sections: String?) {
    customGPPSections = sections
  }

  /**
   * Manually set the String for the gpp string of [gppString]
   */
  fun setGPPString(gppString: String?) {
    customGPPString = gppString
  }

  /**
   * Manually set the String for the USPrivacy String of [usPrivacyString]
   */
  fun setUSPrivacyString(privacyString: String?) {
    customUSPrivacyString = privacyString
  }

  /**
   * Version from the "IABTCF_PolicyVersion" integer entry when a v2 consent string exists,
   * V1 when only a v1 consent string exists, else null
   */
  fun tcfVersion(context: Context): TCFVersion? {
    return when {
      // Only null is checked, so an empty v2 string still selects the policy-version branch; a
      // missing policy key is read as 0.
      gdprConsentStringV2(context) != null -> {
        TCFVersion.fromIntOrDefault(
          getSharedPreferences(context).getInt("IABTCF_PolicyVersion", 0),
          default = TCFVersion.V2
        )
      }
      gdprConsentStringV1(context) != null -> {
        TCFVersion.V1
      }
      else -> null
    }
  }

  /**
   * manually set String, or "IABUSPrivacy_String" from shared preferences
   */
  fun usPrivacyString(context: Context): String? {
    return customUSPrivacyString ?: getSharedPreferences(context).getString("IABUSPrivacy_String", null)
  }
  /**
   * Parses the char from the [usPrivacyString] to see if the user
   * has opted out of sale of their data.
   */
  fun usPrivacyStringHasOptedOutOfSale(context: Context): Boolean {
    return usPrivacyString(context)?.let {
      // Index 2 is the third character; only an uppercase 'Y' counts, and strings shorter than 3
      // yield false.
      it.length >= 3 && it[2] == 'Y'
    } ?: false
  }

  /**
   * Return the Advertising identifier, or null when the user opted out
   */
  fun requestAdvertisingID(context: Context,callback: AdvertisingIDCallback){
    // Each call launches in a new scope that nothing cancels; the callback runs inside that
    // coroutine, not on the caller's thread.
    CoroutineScope(SafeDispatcherContexts.backgroundContext).launch {
      try {
        callback.onAdvertisingIDReceived(requestAdvertisingID(context))
      } catch (e: Exception) {
        callback.onAdvertisingIDError(e)
      }
    }
  }

  private suspend fun requestAdvertisingID(context: Context): String? {
    // The request must finish before optedOut and advertisingId are read, or they may hold values
    // from an earlier call.
    AdServicesManager.requestAdvertisingId(context)

    return if (AdServicesManager.optedOut) {
      MelsadexLog.w(TAG, "The user has opted out of the advertising ID")
      null
    } else {
      AdServicesManager.advertisingId
    }
  }
}
