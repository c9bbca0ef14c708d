package tv.melsadex.sdk.combinedsdk.privacy

/**
 * Receives the advertising id that [MelsadexPrivacy.requestAdvertisingID] reads (null when the
 * user opted out), or the error that stopped it.
 */
interface AdvertisingIDCallback {
    fun onAdvertisingIDReceived(advertisingId: String?)

    fun onAdvertisingIDError(error: Exception)
}
