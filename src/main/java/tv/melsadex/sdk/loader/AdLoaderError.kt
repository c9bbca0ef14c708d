package tv.melsadex.sdk.loader

/**
 * Reasons of a failed ad load, as sent to the publisher.
 */
object AdLoaderError {
    val NOT_FILLED: String = "No ad to display (no fill)"
    val TIMEOUT: String = "The ad request timed out"
    val NETWORK_ERROR: String = "Network error"
}
