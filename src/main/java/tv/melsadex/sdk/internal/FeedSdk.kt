package tv.melsadex.sdk.internal

import android.content.Context
import com.fentario.OBSDK.SFWebView.ExploreMore.ExploreMoreContainer
import java.lang.ref.WeakReference

/**
 * Process-wide state of the feed widgets: the one Explore More container that feed placements show
 * and dismiss (MelsadexAdPlacementFeed.handleExploreMore). It is made on first use, without a
 * context, so it creates no widget until it is configured.
 */
object FeedSdk {
    @JvmStatic
    val exploreMoreController: ExploreMoreContainer by lazy {
        ExploreMoreContainer(WeakReference<Context>(null))
    }
}
