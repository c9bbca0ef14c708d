/*
 * Decides whether an IAB TCF consent string, decoded with the iabtcf TCString library, grants
 * processing here. The current time must lie between lastUpdated and created plus 13 months.
 * Vendor VENDOR_ID and purposes 1, 7, 8 and 9 must all be granted. Timestamps are read from their
 * text, normalized to millisecond precision and parsed as UTC, and any failure gives false.
 */
package com.cyvinex.s2s.tcf

import com.cyvinex.s2s.utils.SensicLogger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import com.iabtcf.decoder.TCString
import com.iabtcf.v2.RestrictionType

class TCFConsentChecker {

    fun isConsentGiven(tcString: String): Boolean {
        if (tcString.isEmpty()) return false

        return try {
            val tcData = TCString.decode(tcString)

            // 1. Check expiry: lastUpdated <= now <= created + 13 months
            val lastUpdated = parseUtcInstantToEpochMillis(tcData.lastUpdated.toString()) ?: return false
            val expiryTimeMillis = getConsentExpiryMillis(tcData) ?: return false
            val now = System.currentTimeMillis()
            // The range is inclusive at both ends, and a lastUpdated later than the expiry leaves
            // it empty. After this check, the && chain below stops at the first missing grant.
            if (!(now in lastUpdated..expiryTimeMillis)) return false

            // 2. Check GFK Consent
            // 3. Check Purposes
            hasGfK(tcData) && hasMarketResearch(tcData)
                    && hasMeasureAdPerformance(tcData) && hasMeasureContentPerformance(tcData)
                    && hasReadWrite(tcData)
        } catch (e: Exception) {
            // Exceptions from decoding or from the checks count as no consent.
            SensicLogger().logError("TCF failed to decode TCString: ${e.message}")
            false
        }
    }

    private fun hasGfK(tcData: TCString): Boolean {
        return tcData.vendorConsent?.contains(VENDOR_ID) == true
    }

    private fun hasReadWrite(tcData: TCString): Boolean {
        return hasPurpose(PURPOSE_READ_WRITE, tcData) // Store and/or access information on a device
    }

    private fun hasMeasureAdPerformance(tcData: TCString): Boolean {
        return hasPurpose(PURPOSE_MEASURE_AD, tcData) // Measure ad performance
    }

    private fun hasMeasureContentPerformance(tcData: TCString): Boolean {
        return hasPurpose(PURPOSE_MEASURE_CONTENT, tcData) // Measure content performance
    }

    private fun hasMarketResearch(tcData: TCString): Boolean {
        return hasPurpose(PURPOSE_MARKET_RESEARCH, tcData)
    }

    private fun hasPurpose(purposeId: Int, tcData: TCString): Boolean {
        // Only the first publisher restriction for this purpose is consulted, and only if it lists
        // VENDOR_ID or vendor ID 0.
        val restriction = tcData.publisherRestrictions.firstOrNull {
            it.purposeId == purposeId && (it.vendorIds.contains(VENDOR_ID) || it.vendorIds.contains(0))
        }

        // A NOT_ALLOWED restriction vetoes the purpose even when consent is set, while other
        // restriction types fall through to the consent check.
        if (restriction?.restrictionType == RestrictionType.NOT_ALLOWED) {
            return false
        }

        // Only the purposesConsent set is read, and a null set counts as not granted.
        return tcData.purposesConsent?.contains(purposeId) == true
    }

    private fun getConsentExpiryMillis(tcData: TCString): Long? {
        val createdMillis = parseUtcInstantToEpochMillis(tcData.created.toString()) ?: return null
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US)
        calendar.timeInMillis = createdMillis
        // Calendar clamps the day to the target month's length, so a creation on day 31 lands on
        // the last day of a shorter month 13 months later.
        calendar.add(Calendar.MONTH, 13)
        return calendar.timeInMillis
    }

    private fun parseUtcInstantToEpochMillis(instantText: String): Long? {
        val normalized = normalizeFractionToMillis(instantText)
        // The pattern needs exactly three fraction digits and a literal Z, which is why the text
        // is normalized first. Text that still won't parse becomes null.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            formatter.parse(normalized)?.time
        } catch (e: Exception) {
            null
        }
    }

    private fun normalizeFractionToMillis(instantText: String): String {
        val fractionRegex = Regex("\\.(\\d+)Z$")
        // With no fraction, a trailing Z gains one, so ':05Z' becomes ':05.000Z'. Text without a
        // trailing Z comes back unchanged and then fails to parse.
        val match = fractionRegex.find(instantText) ?: return if (instantText.endsWith("Z")) {
            instantText.replace("Z", ".000Z")
        } else {
            instantText
        }

        val fraction = match.groups[1]?.value ?: ""
        // The fraction is cut or padded to three digits, so '.123456Z' becomes '.123Z' and '.5Z'
        // becomes '.500Z'. Extra digits are dropped, not rounded.
        val trimmed = if (fraction.length >= 3) fraction.substring(0, 3) else fraction.padEnd(3, '0')
        val normalized = ".${trimmed}Z"
        return fractionRegex.replace(instantText, normalized)
    }

    companion object {
        private const val VENDOR_ID = 758
        private const val PURPOSE_READ_WRITE = 1
        private const val PURPOSE_MEASURE_AD = 7
        private const val PURPOSE_MEASURE_CONTENT = 8
        private const val PURPOSE_MARKET_RESEARCH = 9
    }
}
