package io.didomi.sdk.events

import androidx.annotation.Keep

/**
 * Event asking to show a widget.
 *
 * @param widgetId the ID of the widget to show.
 * @param layerName the name of the layer to show in the widget, or null.
 */
@Keep
class ShowWidgetEvent(
    val widgetId: String? = null,
    val layerName: String? = null
) : Event
