/*
 * Holds interstitial ad settings: how long an ad is cached, how long to wait for a fill, and
 * whether to close after a click. The companion's fromJson reads three keys from a JSON object,
 * replaces missing or non-positive numbers with defaults, and builds the instance. equals,
 * hashCode and toString all use the same three fields.
 */
package tv.melsadex.sdk.combinedsdk.adplacement.config

import org.json.JSONObject

class InterstitialWidgetSettings(
    val adCacheTTLSeconds: Long,
    val fillTimeoutSeconds: Long,
    val closeAdAfterClick: Boolean
) {

    override fun hashCode(): Int {
        // Starts from the click flag and folds in each field times 31, using the same fields as
        // equals so equal objects hash equally.
        var result = closeAdAfterClick.hashCode()
        result = result * 31 + adCacheTTLSeconds.hashCode()
        result = result * 31 + fillTimeoutSeconds.hashCode()
        return result
    }

    override fun toString(): String {
        return "InterstitialWidgetSettings(closeAdAfterClick=$closeAdAfterClick, adCacheTTLSeconds=$adCacheTTLSeconds, fillTimeoutSeconds=$fillTimeoutSeconds)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InterstitialWidgetSettings) return false
        if (closeAdAfterClick != other.closeAdAfterClick) return false
        if (adCacheTTLSeconds != other.adCacheTTLSeconds) return false
        return fillTimeoutSeconds == other.fillTimeoutSeconds
    }

    companion object {
        fun fromJson(interstitialJson: JSONObject): InterstitialWidgetSettings {

            // A missing key gives false, and optBoolean also falls back to false when the value
            // cannot be read as a boolean.
            val closeAdAfterClick: Boolean = if (interstitialJson.has("inAppInterstitialCloseAdAfterClick")) {
                interstitialJson.optBoolean("inAppInterstitialCloseAdAfterClick", false)
            } else {
                false
            }
            var adCacheTTLSeconds: Long = if (interstitialJson.has("inAppInterstitialAdCacheTTLSeconds")) {
                interstitialJson.optLong("inAppInterstitialAdCacheTTLSeconds", 0)
            } else {
                0
            }

            // Zero, negative, missing or unreadable TTLs all become 3600 seconds: for example, -5
            // gives 3600, while 120 stays 120.
            if (adCacheTTLSeconds <= 0) {
                adCacheTTLSeconds = 60 * 60
            }

            var fillTimeoutSeconds: Long = if (interstitialJson.has("inAppInterstitialFillTimeoutSeconds")) {
                interstitialJson.optLong("inAppInterstitialFillTimeoutSeconds", 0)
            } else {
                0
            }

            // The fill timeout gets the same treatment with a 5-second default: 0 gives 5, while
            // 12 stays 12.
            if (fillTimeoutSeconds <= 0) {
                fillTimeoutSeconds = 5
            }

            return InterstitialWidgetSettings(adCacheTTLSeconds = adCacheTTLSeconds, fillTimeoutSeconds = fillTimeoutSeconds, closeAdAfterClick = closeAdAfterClick)
        }
    }
}
