/*
 * Optional platform settings for recommendation placements; each field defaults to null, so
 * callers set any subset.
 */
package tv.melsadex.sdk.combinedsdk.adplacement.config

data class MelsadexAdPlacementRecommendationsPlatformConfig(
    val bundleUrl: String? = null,
    val portalUrl: String? = null,
    val contentUrl: String? = null,
    val lang: String? = null,
    val psub: String? = null
)
