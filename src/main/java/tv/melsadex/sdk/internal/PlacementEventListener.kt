package tv.melsadex.sdk.internal

import org.json.JSONObject

/**
 * Receives the events of a widget with their data (or null).
 */
fun interface PlacementEventListener {
    fun onEvent(event: PlacementEvent, data: JSONObject?)
}
