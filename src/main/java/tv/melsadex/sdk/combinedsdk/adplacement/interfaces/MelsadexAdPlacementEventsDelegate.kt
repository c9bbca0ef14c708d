package tv.melsadex.sdk.combinedsdk.adplacement.interfaces

import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementEventName
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core.MelsadexAdPlacement

/**
 * Receives every event of the placements it is given to, with the event's data (or null).
 */
fun interface MelsadexAdPlacementEventsDelegate {
    fun onPlacementEvent(
        placement: MelsadexAdPlacement<*, *>,
        event: MelsadexAdPlacementEventName,
        data: Map<String, Any?>?
    )
}
