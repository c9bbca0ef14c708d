package tv.melsadex.sdk.utils.userConsent

/**
 * Version of the IAB Transparency and Consent Framework of the stored consent.
 */
enum class TCFVersion(val value: Int) {
    V1(1),
    V2(2);

    companion object {
        /** The version of that number, or [default] when no version has it. */
        @JvmStatic
        fun fromIntOrDefault(value: Int, default: TCFVersion): TCFVersion =
            entries.firstOrNull { it.value == value } ?: default
    }
}
