package tv.melsadex.sdk.internal

import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementEventName

/**
 * Events that a widget's script reports over the bridge. [eventNames] are the names the script
 * uses (the first is the one the SDK sends); [eventName] is the public event the publisher's
 * delegate gets, or null for events the SDK keeps to itself.
 */
enum class PlacementEvent(
    @JvmField val eventName: MelsadexAdPlacementEventName?,
    vararg names: String
) {
    FILL(MelsadexAdPlacementEventName.READY, "fill"),
    NO_FILL(MelsadexAdPlacementEventName.FAILED, "no-fill", "nofill"),
    TIMEOUT(MelsadexAdPlacementEventName.FAILED, "timeout"),
    ERROR(MelsadexAdPlacementEventName.FAILED, "error"),
    RENDERED(MelsadexAdPlacementEventName.RENDERED, "rendered"),
    VIEWABILITY(MelsadexAdPlacementEventName.VIEWED, "viewability", "viewed"),
    CLICK(MelsadexAdPlacementEventName.CLICKED, "click"),
    HEIGHT_CHANGED(MelsadexAdPlacementEventName.HEIGHT_UPDATED, "height-change", "height"),
    WIDGET_SETTINGS(null, "widget-settings"),
    CLOSE_BUTTON_CLICK(null, "close-button-click"),
    ADCHOICES_CLICK(null, "adchoices-click");

    @JvmField
    val eventNames: List<String> = names.toList()

    companion object {
        /** Every script name of every event, to its event. */
        @JvmField
        val byName: Map<String, PlacementEvent> =
            entries.flatMap { event -> event.eventNames.map { it to event } }.toMap()
    }
}
