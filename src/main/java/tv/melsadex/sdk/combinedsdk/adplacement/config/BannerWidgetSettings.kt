/*
 * Holds one cache time-to-live value and gives it value-style toString, equals and hashCode.
 */
package tv.melsadex.sdk.combinedsdk.adplacement.config

class BannerWidgetSettings {
    /**
     * Fixed at zero with no constructor parameter or setter, so it is only read inside this class.
     */
    private val adCacheTTLSeconds: Long = 0L

    override fun toString(): String {
        return "BannerWidgetSettings(adCacheTTLSeconds=$adCacheTTLSeconds)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerWidgetSettings) return false
        return adCacheTTLSeconds == other.adCacheTTLSeconds
    }

    override fun hashCode(): Int {
        return adCacheTTLSeconds.hashCode()
    }

    companion object
}
