/*
 * Turns one entry of a JSON features object into a TBLZeroImplFeatureConfig, sending each rejected
 * value through reportFailure, which both logs a warning and sends a Kusto report.
 * parseFromFeaturesRoot drives the flow: it checks the four required strings, then hands the
 * triggers array to parseTriggers. parseTriggers dispatches each entry through parseTrigger and,
 * for page events, parsePageEvent. Bad trigger entries are dropped one at a time rather than
 * failing the whole feature. The optional cseg, cooldown and debounce values become null when they
 * are absent or out of range.
 */
package com.cyratra.android.zeroimplementation

import androidx.annotation.Keep

import com.cyratra.android.global_components.network.TBLNetworkManager

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.json.JSONArray
import org.json.JSONObject

import com.cyratra.android.global_components.network.requests.kusto.TBLGlobalMessageKustoReport
import com.cyratra.android.utils.TBLLogger
import com.cyratra.android.zeroimplementation.interstitial.TBLInterstitialTrigger

@Keep
class TBLZeroImplConfigParser(private val networkManager: TBLNetworkManager) {

    /**
     * Returns null only when the feature entry is missing or a required string is blank after
     * trimming; triggersRequired changes only whether an empty triggers array is reported, not the
     * result.
     */
    fun parseFromFeaturesRoot(
        featuresRoot: JSONObject,
        featureKey: String,
        triggersRequired: Boolean = false,
    ): TBLZeroImplFeatureConfig? {
        val feature = featuresRoot.optJSONObject(featureKey) ?: run {
            TBLLogger.d(TAG, "[ZeroImpl] no $featureKey entry")
            return null
        }

        val placement = feature.optString(PLACEMENT_NAME_KEY, "").trim()
        val mode = feature.optString(MODE_KEY, "").trim()
        val pageType = feature.optString(PAGE_TYPE_KEY, "").trim()
        val pageUrl = feature.optString(PAGE_URL_KEY, "").trim()
        if (placement.isEmpty() || mode.isEmpty() || pageType.isEmpty() || pageUrl.isEmpty()) {
            reportFailure(featureKey, "missing required field(s): placement = $placement, mode = $mode, pageType = $pageType, pageUrl = $pageUrl")
            return null
        }

        val triggers = parseTriggers(featureKey, triggersRequired, feature.optJSONArray(TRIGGERS_KEY))

        // A blank or absent cseg is stored as null rather than as an empty string.
        val cseg = feature.optString(CSEG_KEY, "").trim().takeIf { it.isNotEmpty() }
        val cooldownMs = parseCooldownMs(feature)
        val debounceMs = parseDebounceMs(feature)

        TBLLogger.d(TAG, "[ZeroImpl] $featureKey feature config resolved (cooldownMs=$cooldownMs, debounceMs=$debounceMs, triggers=${triggers.size})")
        return TBLZeroImplFeatureConfig(placement, mode, pageType, pageUrl, cseg, cooldownMs, debounceMs, triggers)
    }

    private fun parseTriggers(
        featureKey: String,
        triggersRequired: Boolean,
        array: JSONArray?,
    ): List<TBLInterstitialTrigger> {
        // The empty check runs before any entry is parsed, so an array whose entries are all
        // rejected yields an empty list without the empty-list report.
        if (array == null || array.length() == 0) {
            if (triggersRequired) {
                reportFailure(featureKey, ERROR_TRIGGERS_LIST_EMPTY)
            }
            return emptyList()
        }

        val out = ArrayList<TBLInterstitialTrigger>(array.length())
        for (i in 0 until array.length()) {
            val obj = array.optJSONObject(i)
            if (obj == null) {
                reportFailure(featureKey, ERROR_TRIGGER_NOT_JSON_OBJECT)
                continue
            }
            parseTrigger(featureKey, obj)?.let { out += it }
        }
        return out
    }

    private fun parseTrigger(featureKey: String, json: JSONObject): TBLInterstitialTrigger? {
        val type = json.optString(TYPE_KEY, "").trim()
        // Type names match exactly and case-sensitively; for example a type of "onResume" is
        // reported as unknown trigger type 'onResume' and the entry is dropped.
        return when (type) {
            "onBackToForeground" -> TBLInterstitialTrigger.BackToForeground
            "onPageEvent" -> parsePageEvent(featureKey, json)
            else -> {
                reportFailure(featureKey, "$ERROR_UNKNOWN_TYPE_PREFIX'$type'")
                null
            }
        }
    }

    private fun parsePageEvent(featureKey: String, json: JSONObject): TBLInterstitialTrigger.PageEvent? {
        val eventType = json.optString(EVENT_TYPE_KEY, "").trim()
        // The 1-to-3 code indexes PageEventType.entries by declaration order, so created,
        // destroyed and both must stay in that order in the enum.
        val eventTypeInt = when (eventType) {
            EVENT_TYPE_CREATED -> 1
            EVENT_TYPE_DESTROYED -> 2
            EVENT_TYPE_BOTH -> 3
            else -> {
                reportFailure(featureKey, "$ERROR_INVALID_EVENT_TYPE_PREFIX'$eventType'")
                return null
            }
        }

        // A missing or non-numeric value falls back to 0 and is then rejected by the
        // positive-count check.
        val numberOfEvents = json.optInt(NUMBER_OF_EVENTS_KEY, 0)
        if (numberOfEvents <= 0) {
            reportFailure(featureKey, ERROR_NUMBER_OF_EVENTS)
            return null
        }
        return TBLInterstitialTrigger.PageEvent(TBLInterstitialTrigger.PageEventType.entries[eventTypeInt - 1], numberOfEvents)
    }

    private fun reportFailure(featureKey: String, reason: String) {
        TBLLogger.w(TAG, "[ZeroImpl] $featureKey: $reason, skipping")
        // The report text is the feature key, then " failed with error - ", then the reason.
        networkManager.kustoHandler.sendEventToKusto(TBLGlobalMessageKustoReport("$featureKey failed with error - $reason"), null)
    }

    /**
     * Cooldown is given in minutes; absent, non-numeric, zero or negative values give null, while
     * 1.5 becomes 90000 ms.
     */
    private fun parseCooldownMs(feature: JSONObject): Long? {
        val minutes = feature.optDouble(COOLDOWN_KEY, Double.NaN)
        return if (minutes.isNaN() || minutes <= 0) null else minutes.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
    }

    /**
     * Debounce is given in seconds and, unlike cooldown, accepts zero, which yields 0 ms; 2.5
     * becomes 2500 ms.
     */
    private fun parseDebounceMs(feature: JSONObject): Long? {
        val seconds = feature.optDouble(DEBOUNCE_KEY, Double.NaN)
        return if (seconds.isNaN() || seconds < 0) null else seconds.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
    }

    companion object {
        private const val TAG = "TBLZeroImplConfigParser"

        private const val PLACEMENT_NAME_KEY = "placementName"
        private const val MODE_KEY = "mode"
        private const val PAGE_TYPE_KEY = "pageType"
        private const val PAGE_URL_KEY = "pageUrl"
        private const val CSEG_KEY = "cseg"
        private const val COOLDOWN_KEY = "cooldown"
        private const val DEBOUNCE_KEY = "debounce"
        private const val TRIGGERS_KEY = "triggers"
        private const val TYPE_KEY = "type"
        private const val EVENT_TYPE_KEY = "eventType"
        private const val NUMBER_OF_EVENTS_KEY = "numberOfEvents"

        private const val EVENT_TYPE_CREATED = "ActOrFra_created"
        private const val EVENT_TYPE_DESTROYED = "ActOrFra_destroy"
        private const val EVENT_TYPE_BOTH = "ActOrFra_both"

        private const val ERROR_TRIGGERS_LIST_EMPTY = "no valid triggers"
        private const val ERROR_TRIGGER_NOT_JSON_OBJECT = "trigger entry is not a JSON object"
        private const val ERROR_UNKNOWN_TYPE_PREFIX = "unknown trigger type "
        private const val ERROR_INVALID_EVENT_TYPE_PREFIX = "invalid eventType "
        private const val ERROR_NUMBER_OF_EVENTS = "missing, non-numeric or non-positive `numberOfEvents` field"
    }
}
