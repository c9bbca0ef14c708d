package tv.melsadex.sdk.internal

import org.json.JSONObject

/**
 * A placement that hosts a widget and receives the widget's events.
 */
interface WidgetHost {
    fun onEvent(event: PlacementEvent, data: JSONObject?)
}
