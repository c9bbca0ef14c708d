package io.didomi.sdk.ui.activity

/**
 * Represents the action to perform when back is pressed on a JSON layout layer.
 */
sealed class LayoutAction {
    /** Navigate to another layer in the layout. */
    data class NavigateTo(val targetLayerName: String) : LayoutAction()

    /** Dismiss the current UI. */
    object Dismiss : LayoutAction()

    /** Ignore the back gesture. */
    object IgnoreBack : LayoutAction()
}
