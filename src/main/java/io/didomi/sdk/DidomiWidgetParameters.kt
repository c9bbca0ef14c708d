package io.didomi.sdk

import androidx.annotation.Keep

/**
 * Parameters for the Didomi widget view.
 *
 * @param widgetId The widget ID
 * @param layerName The layer name
 */
@Keep
open class DidomiWidgetParameters @JvmOverloads constructor(
    val widgetId: String? = null,
    val layerName: String? = null
)
