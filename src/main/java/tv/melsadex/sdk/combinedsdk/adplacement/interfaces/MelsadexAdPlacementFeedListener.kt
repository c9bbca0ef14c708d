package tv.melsadex.sdk.combinedsdk.adplacement.interfaces

/**
 * What the publisher forwards to a web-widget placement (feed, banner): configuration changes of
 * the activity and the dark mode of the app.
 */
interface MelsadexAdPlacementFeedListener : DarkModeTogglable {
    fun onActivityConfigurationChanged()
}
