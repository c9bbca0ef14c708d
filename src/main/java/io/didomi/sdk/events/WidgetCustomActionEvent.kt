package io.didomi.sdk.events

import androidx.annotation.Keep

/**
 * Event for a custom action triggered in a widget.
 *
 * @param widgetId The identifier of the widget.
 * @param layerName The name of the layer.
 * @param customActionId The identifier of the custom action.
 */
@Keep
class WidgetCustomActionEvent(
    val widgetId: String?,
    val layerName: String?,
    val customActionId: String?
) : Event
