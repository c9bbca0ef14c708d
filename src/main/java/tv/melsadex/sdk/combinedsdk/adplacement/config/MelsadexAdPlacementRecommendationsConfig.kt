/*
 * Recommendations placement settings, built from an article URI or from a URL or platform config
 * in its place. The secondary constructors pass Uri.EMPTY as the article URL and then set only the
 * matching config, so the other config stays null.
 */
package tv.melsadex.sdk.combinedsdk.adplacement.config

import android.net.Uri
import unnamed.ConfigAnnotation

data class MelsadexAdPlacementRecommendationsConfig @JvmOverloads constructor(
    @property:ConfigAnnotation
    val articleUrl: Uri = Uri.EMPTY,

    val widgetId: String,

    val widgetIndex: Int = 0,

    val obPubImp: String? = null
) {
    /**
     * Declared outside the primary constructor, so equals, hashCode and copy ignore it, and a copy
     * loses both configs.
     */
    var platformConfig: MelsadexAdPlacementRecommendationsPlatformConfig? = null
        internal set
    var urlConfig: MelsadexAdPlacementRecommendationsURLConfig? = null
        internal set

    @JvmOverloads
    constructor(
        widgetId: String,
        urlConfig: MelsadexAdPlacementRecommendationsURLConfig,
        widgetIndex: Int = 0,
        obPubImp: String? = null
    ) : this(
        articleUrl = Uri.EMPTY,
        widgetId = widgetId,
        widgetIndex = widgetIndex,
        obPubImp = obPubImp
    ) {
        this.urlConfig = urlConfig
    }

    @JvmOverloads
    constructor(
        widgetId: String,
        platformConfig: MelsadexAdPlacementRecommendationsPlatformConfig,
        widgetIndex: Int = 0,
        obPubImp: String? = null
    ) : this(
        articleUrl = Uri.EMPTY,
        widgetId = widgetId,
        widgetIndex = widgetIndex,
        obPubImp = obPubImp
    ) {
        this.platformConfig = platformConfig
    }
}
