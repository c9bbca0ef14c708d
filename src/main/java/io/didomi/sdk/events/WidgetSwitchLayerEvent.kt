package io.didomi.sdk.events

import androidx.annotation.Keep

/**
 * Event asking a widget to switch from one layer to another.
 *
 * @param widgetId the ID of the widget.
 * @param layerName the name of the current layer, or null.
 * @param targetLayerName the name of the target layer to switch to.
 */
@Keep
class WidgetSwitchLayerEvent(
    val widgetId: String? = null,
    val layerName: String? = null,
    val targetLayerName: String? = null
) : Event
