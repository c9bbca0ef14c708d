/*
 * Describes a banner placement: the article, widget and installation IDs, plus optional user,
 * display and pricing options. @JvmOverloads lets Java callers leave out trailing defaulted
 * arguments. integrationType sits outside the constructor, so the data-class equals, hashCode,
 * toString and copy ignore it.
 */
package tv.melsadex.sdk.combinedsdk.adplacement.config

import android.net.Uri

data class MelsadexAdPlacementBannerConfig @JvmOverloads constructor(
    val articleUrl: Uri,
    val widgetId: String,
    val installationKey: String,
    val widgetIndex: Int,
    val userId: String? = null,
    val darkMode: Boolean = false,
    val testDisplay: Boolean = false,
    val extId: String? = null,
    val extSecondaryId: String? = null,
    val obPubImp: String? = null,
    val floorPrice: Int? = null
) {

    @MelsadexInternalIntegrationApi
    var integrationType: String? = null
        private set

    @MelsadexInternalIntegrationApi
    fun withIntegrationType(integrationType: String?): MelsadexAdPlacementBannerConfig {
        // Changes this same instance and returns it for chaining, and a later copy() resets the
        // value to null.
        this.integrationType = integrationType
        return this
    }
}
