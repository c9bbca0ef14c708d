/*
 * Builds a feed ad placement whose loadAd returns a lazily created container around a FeedAdView,
 * or an empty FrameLayout plus a FAILED event when the context does not resolve to an Activity.
 * The class is itself the height, click and widget-event callback handed to the view it builds.
 * Height changes and named widget events go through a lazily created InterstitialEventDispatcher,
 * whose listener logs each event and hands it to PlacementEventMapper with the delegate.
 * Recommendation clicks open a Custom Tab on the main looper and then report CLICKED, while
 * organic clicks report CLICKED_ORGANIC with the URL. A static helper shows or dismisses Explore
 * More.
 */
package tv.melsadex.sdk.combinedsdk.adplacement

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.widget.FrameLayout
import androidx.browser.customtabs.CustomTabsIntent
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementContainerView
import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementEventName
import tv.melsadex.sdk.combinedsdk.adplacement.config.MelsadexAdPlacementFeedConfig
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.MelsadexAdPlacementEventsDelegate
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.MelsadexAdPlacementFeedListener
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core.MelsadexAdPlacement
import tv.melsadex.sdk.internal.FeedAdView
import tv.melsadex.sdk.internal.FeedSdk
import tv.melsadex.sdk.internal.HeightChangeDelegate
import tv.melsadex.sdk.internal.InterstitialEventDispatcher
import tv.melsadex.sdk.internal.PlacementEvent
import tv.melsadex.sdk.internal.PlacementEventListener
import tv.melsadex.sdk.internal.PlacementEventMapper
import tv.melsadex.sdk.internal.ServiceLocator
import tv.melsadex.sdk.internal.SfWebView
import tv.melsadex.sdk.internal.WebViewController
import tv.melsadex.sdk.internal.WidgetClickListener
import tv.melsadex.sdk.internal.WidgetEventListener
import tv.melsadex.sdk.utils.ActivityContexts
import tv.melsadex.sdk.utils.logger.MelsadexLog

/**
 * Feed ad placement, where the publisher drops the returned view in the scrollable content they
 * control. Widget events are forwarded to the [delegate] through an [InterstitialEventDispatcher].
 * Without an Activity context the feed is not loaded.
 */
public class MelsadexAdPlacementFeed(
    private val context: Context,
    public val config: MelsadexAdPlacementFeedConfig,
    private val delegate: MelsadexAdPlacementEventsDelegate?,
) : MelsadexAdPlacement<MelsadexAdPlacementFeedConfig, FrameLayout>,
    HeightChangeDelegate,
    WidgetClickListener,
    WidgetEventListener,
    MelsadexAdPlacementFeedListener {

    /**
     * Computed once at construction; the Activity-only paths check this flag so that they never
     * force contentView to be built.
     */
    private val hasActivityContext = ActivityContexts.asActivityContext(context) != null

    override fun onRecClick(url: String) {
        // Clicks are handled on the main thread
        Handler(context.mainLooper).post {
            // CLICKED is reported even when opening the tab failed, because openUrlInCustomTab
            // swallows every exception.
            openUrlInCustomTab(Uri.parse(url))
            delegate?.onPlacementEvent(
                placement = this@MelsadexAdPlacementFeed,
                event = MelsadexAdPlacementEventName.CLICKED,
                data = null,
            )
        }
    }

    private fun openUrlInCustomTab(url: Uri) {
        try {
            val customTabsIntent = CustomTabsIntent.Builder().build()
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context.
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            customTabsIntent.launchUrl(context, url)
        } catch (e: Exception) {
            // Failures to open the URL are ignored
        }
    }

    override fun didChangeHeight(newHeight: Int) {
        // The payload is a single-key object, so a height of 250 is sent as {"height":250}.
        eventDispatcherGate.onEvent(PlacementEvent.HEIGHT_CHANGED, JSONObject().put("height", newHeight))
    }

    override fun onActivityConfigurationChanged() {
        // The cast throws ClassCastException if webViewController is any other type; the 300 is
        // passed through unchanged.
        if (!hasActivityContext) return
        (contentView.placementView.webViewController as WebViewController).handleOrientationChangeIfNeeded(300)
    }

    public fun onHeightChanged(height: Int, widgetId: String) {
        // Sends the same payload shape as didChangeHeight, with the height as the only key.
        eventDispatcherGate.onEvent(PlacementEvent.HEIGHT_CHANGED, JSONObject().put("height", height))
    }

    override fun onOrganicClick(url: String) {
        delegate?.onPlacementEvent(
            placement = this@MelsadexAdPlacementFeed,
            event = MelsadexAdPlacementEventName.CLICKED_ORGANIC,
            data = mapOf("url" to url),
        )
    }

    /**
     * Every widget gets zero, so no bottom padding is reserved.
     */
    override fun bottomPaddingForWidget(widgetId: String): Int = 0

    override fun onWidgetEvent(eventName: String, additionalData: JSONObject?) {
        // Names that are missing from PlacementEvent.byName are dropped without any event.
        PlacementEvent.byName[eventName]?.let {
            eventDispatcherGate.onEvent(it, additionalData)
        }
    }

    override fun toggleDarkMode(darkMode: Boolean) {
        if (!hasActivityContext) return
        // The context is held weakly, so the toggle is skipped once the Activity has been
        // collected.
        val activityContext = contentView.placementView.contextReference.get()
        if (activityContext != null) {
            // Posted to the Activity's main looper so that the view is changed on the UI thread.
            Handler(activityContext.mainLooper).post {
                contentView.placementView.toggleDarkMode(darkMode)
            }
        }
    }

    private val contentView: MelsadexAdPlacementContainerView<SfWebView> by lazy {
        // Building the view sets process-wide state, the test mode and the static height delegate,
        // and a feed built later overwrites both.
        ServiceLocator.getInstance().internalConfig.testMode = config.testDisplay
        SfWebView.setHeightDelegateWeakReference(this)
        // When obPubImpl is null, the widget id is passed in its place.
        val feedDisplayDelegate = FeedAdView(
            context,
            config.articleUrl.toString(),
            config.widgetId,
            config.widgetIndex,
            config.installationKey,
            this,
            this,
            config.darkMode,
            config.extId,
            config.extSecondaryId,
            config.obPubImpl ?: config.widgetId,
            config.userId,
        ).apply {
            floorPrice = config.floorPrice
            // A null integration type defaults to "direct".
            integrationType = config.integrationType ?: "direct"
        }
        MelsadexAdPlacementContainerView(context, placementView = feedDisplayDelegate)
    }

    /**
     * Created on the first height or widget event, so events raised before then do not touch this
     * object.
     */
    private val eventDispatcherGate by lazy {
        InterstitialEventDispatcher(
            PlacementEventListener { event, data ->
                MelsadexLog.d(TAG, "onEvent: $event, data: $data")
                // The feed itself is passed as the placement, so the delegate can tell which
                // placement raised the event.
                PlacementEventMapper.dispatchPlacementEvent(event, this, delegate, data)
            },
        )
    }

    override fun loadAd(): FrameLayout {
        if (!hasActivityContext) {
            MelsadexLog.e(TAG, "context is not an Activity (${context.javaClass.name}); feed will not load")
            delegate?.onPlacementEvent(
                placement = this@MelsadexAdPlacementFeed,
                event = MelsadexAdPlacementEventName.FAILED,
                data = mapOf(REASON_KEY to "Context is not an Activity"),
            )
            // A fresh, empty FrameLayout is returned on each failed call, and contentView stays
            // unbuilt.
            return FrameLayout(context)
        }
        // Repeated calls return the same lazily built view instance.
        return contentView
    }

    public companion object {
        private const val TAG = "MelsadexAdPlacementFeed"
        private const val REASON_KEY = "reason"

        /**
         * Dismisses Explore More when it is showing; otherwise tries to show it, running
         * [onExploreMoreDismissed] right away when it cannot be shown.
         */
        @JvmStatic
        public fun handleExploreMore(activity: Activity, onExploreMoreDismissed: Runnable) {
            // The controller is shared through FeedSdk, so this call acts on whatever Explore More
            // state exists across all feeds.
            val controller = FeedSdk.exploreMoreController
            // Dismissing runs the callback of the last show attempt; a show that is refused or has
            // no widget runs onExploreMoreDismissed at once.
            if (controller.isShowing()) {
                controller.dismiss()
            } else {
                controller.show(activity, onExploreMoreDismissed)
            }
        }
    }
}
