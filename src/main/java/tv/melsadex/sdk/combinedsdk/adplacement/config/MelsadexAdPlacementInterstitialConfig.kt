/*
 * Interstitial placement settings: article URL, widget id and installation key are required and
 * the rest default; integration type alone is mutable.
 */
package tv.melsadex.sdk.combinedsdk.adplacement.config

data class MelsadexAdPlacementInterstitialConfig @JvmOverloads constructor(
    val articleUrl: String,
    val widgetId: String,
    val installationKey: String,
    val widgetIndex: Int = 0,
    val userId: String? = null,
    val darkMode: Boolean = false,
    val extId: String? = null,
    val extSecondaryId: String? = null,
    val obPubImp: String? = null,
    val floorPrice: Int? = null,
) {

    @MelsadexInternalIntegrationApi
    var integrationType: String? = null
        private set

    @MelsadexInternalIntegrationApi
    fun withIntegrationType(integrationType: String): MelsadexAdPlacementInterstitialConfig {
        this.integrationType = integrationType
        return this
    }
}
