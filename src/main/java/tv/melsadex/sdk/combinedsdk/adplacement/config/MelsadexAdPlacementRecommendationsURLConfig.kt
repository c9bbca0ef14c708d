/*
 * Pairs a required article Uri with an optional external id that defaults to null.
 */
package tv.melsadex.sdk.combinedsdk.adplacement.config

import android.net.Uri

data class MelsadexAdPlacementRecommendationsURLConfig(
    val articleUrl: Uri,
    val externalId: String? = null
)
