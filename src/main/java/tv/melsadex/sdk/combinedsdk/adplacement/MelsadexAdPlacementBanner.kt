package tv.melsadex.sdk.combinedsdk.adplacement

import android.content.Context
import android.widget.FrameLayout

import org.json.JSONObject

import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementContainerView
import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementEventName
import tv.melsadex.sdk.combinedsdk.adplacement.config.MelsadexAdPlacementBannerConfig
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.MelsadexAdPlacementEventsDelegate
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.MelsadexAdPlacementFeedListener
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core.MelsadexAdPlacement
import tv.melsadex.sdk.internal.BannerWidget
import tv.melsadex.sdk.internal.BannerWidgetConfig
import tv.melsadex.sdk.internal.PlacementEvent
import tv.melsadex.sdk.internal.PlacementEventListener
import tv.melsadex.sdk.internal.PlacementEventMapper
import tv.melsadex.sdk.internal.WebViewController
import tv.melsadex.sdk.utils.ActivityContexts
import tv.melsadex.sdk.utils.logger.MelsadexLog

import unnamed.DarkModeRunnable

/**
 * Represents a banner ad placement in the combined SDK.
 * Implements [MelsadexAdPlacement] to manage the banner's lifecycle, configuration,
 * and event handling.
 *
 * @property config The configuration for this banner ad ([MelsadexAdPlacementBannerConfig]).
 */
internal class MelsadexAdPlacementBanner(
  private val context: Context,
  val config: MelsadexAdPlacementBannerConfig,
  private val delegate: MelsadexAdPlacementEventsDelegate?,
) : MelsadexAdPlacement<MelsadexAdPlacementBannerConfig, FrameLayout>,
  BannerWidget.BannerClickListener,
  MelsadexAdPlacementFeedListener,
  PlacementEventListener {

  /**
   * Checked once at construction. Every entry point tests it, so a non-Activity context never
   * creates the lazy widget.
   */
  private val hasActivityContext: Boolean = ActivityContexts.findActivity(context) != null

  companion object {
    private const val REASON_KEY = "reason"

    private const val TAG = "MelsadexAdPlacementBanner"
  }

  /**
   * The main container view that holds the banner ad widget.
   * Uses [lazy] for initialization upon first access.
   */
  private val contentView by lazy {
    // Built on first access, which only happens after the hasActivityContext check has passed.
    val bannerWidget =
      BannerWidget(
        context,
        toBannerWidgetConfig(config),
        placement = this,
        listener = this,
      )

    MelsadexAdPlacementContainerView(
      context,
      placementView = bannerWidget,
    )
  }

  /**
   * When unset, obPubImpId falls back to widgetId and integrationType falls back to "direct".
   * articleUrl is passed as its string form.
   */
  private fun toBannerWidgetConfig(bannerConfig: MelsadexAdPlacementBannerConfig): BannerWidgetConfig =
    BannerWidgetConfig(
      bannerConfig.articleUrl.toString(),
      bannerConfig.widgetId,
      bannerConfig.widgetIndex,
      bannerConfig.installationKey,
      bannerConfig.userId,
      bannerConfig.darkMode,
      bannerConfig.extId,
      bannerConfig.extSecondaryId,
      (bannerConfig.obPubImp ?: bannerConfig.widgetId),
      bannerConfig.floorPrice,
      bannerConfig.integrationType ?: "direct",
    )

  /**
   * Loads the banner ad into its container if the context is valid.
   * If the placement context is not an Activity, it notifies the delegate of a failure.
   * Returns the [MelsadexAdPlacementContainerView] that will contain the loaded ad.
   *
   * @return The [MelsadexAdPlacementContainerView] instance containing the ad, or an empty
   * [FrameLayout] if loading is prevented.
   */
  override fun loadAd(): FrameLayout {
    if (!hasActivityContext) {
      MelsadexLog.e(
          TAG,
          "context is not an Activity (${
            context::class.java.name
          }); banner will not load",
      )
      // The delegate may be null, in which case the failure is only logged.
      delegate?.onPlacementEvent(
          this,
          MelsadexAdPlacementEventName.FAILED,
          mapOf(REASON_KEY to "Context is not an Activity"),
      )
      // Returns a new empty layout on every call, and contentView is never created.
      return FrameLayout(context)
    }
    return contentView
  }

  /**
   * Handles activity configuration changes by refreshing the webview layout.
   */
  override fun onActivityConfigurationChanged() {
    // Returning early keeps contentView from being created just to refresh it.
    if (!hasActivityContext) return
    (contentView.placementView.scriptSender as WebViewController).refreshLayout(300)
  }

  /**
   * Handles placement events by dispatching the event.
   * @param event The type of placement event.
   * @param data Optional JSON data associated with the event.
   */
  override fun onEvent(
    event: PlacementEvent,
    data: JSONObject?,
  ) {
    MelsadexLog.d(TAG, "onEvent: $event, data: $data")
    // Every event is logged with its data. Mapping to delegate events is left to
    // PlacementEventMapper.
    PlacementEventMapper.dispatchPlacementEvent(event, this, delegate, data)
  }

  /**
   * Handles click events on organic recommendation URLs within the Bannerwidget.
   * @param orgUrl The clicked organic URL.
   */
  override fun onOrganicClick(orgUrl: String?) {
    delegate?.onPlacementEvent(
        this,
        MelsadexAdPlacementEventName.CLICKED_ORGANIC,
        mapOf("url" to orgUrl),
    )
  }

  /**
   * Handles click events on recommendation URLs within the Bannerwidget.
   * @param url The clicked recommendation URL.
   */
  override fun onRecClick(url: String?) {
    // The clicked url is not forwarded. Only the organic click carries it.
    delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.CLICKED, null)
  }

  /**
   * Toggles dark mode for the ad content.
   * @param darkMode True to enable dark mode, false to disable.
   */
  override fun toggleDarkMode(darkMode: Boolean) {
    // Returning early keeps contentView from being created just to toggle dark mode.
    if (!hasActivityContext) return
    contentView.placementView.apply {
      // The change is posted to the widget's main handler, so it runs on that handler's thread and
      // not the caller's.
      mainHandler.post(
          DarkModeRunnable(this, darkMode),
      )
    }
  }
}
