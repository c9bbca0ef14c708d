/*
 * Builds event delegates that log each placement event at debug level and then pass it to an
 * optional custom handler. create wraps the log tag and handler in a lambda delegate, and every
 * event that delegate receives goes through logAndInvoke.
 */
package tv.melsadex.sdk.combinedsdk.adplacement.interfaces

import android.util.Log
import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementEventName
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core.MelsadexAdPlacement

object MelsadexAdPlacementEventsDelegateFactory {

    private val TAG = "MelsadexEventsDelegate"

    fun create(
        logTag: String? = null,
        customHandler: ((MelsadexAdPlacement<*, *>, MelsadexAdPlacementEventName, Map<*, *>?) -> Unit)? = null
    ): MelsadexAdPlacementEventsDelegate {
        return MelsadexAdPlacementEventsDelegate { placement, name, data ->
            logAndInvoke(logTag, customHandler, placement, name, data)
        }
    }

    private fun logAndInvoke(
        logTag: String?,
        customHandler: ((MelsadexAdPlacement<*, *>, MelsadexAdPlacementEventName, Map<*, *>?) -> Unit)?,
        placement: MelsadexAdPlacement<*, *>,
        eventName: MelsadexAdPlacementEventName,
        extraData: Map<*, *>?
    ) {
        // Falls back to the shared tag when the caller gives no tag or passes null.
        val tag = logTag ?: TAG
        Log.d(tag,  "${placement::class.simpleName}: $eventName: $extraData" )

        customHandler?.invoke(placement, eventName, extraData)
    }
}
