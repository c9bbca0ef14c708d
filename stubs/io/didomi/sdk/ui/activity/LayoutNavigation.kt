// Stand-in for the Didomi consent SDK's JSON layout navigation rules (io.didomi.sdk.ui.activity: resolveBackNavigation,
// resolveEntryRole), which no registry serves. Called members only.
package io.didomi.sdk.ui.activity

import io.didomi.sdk.LayerType
import io.didomi.sdk.Layout
import io.didomi.sdk.dismissesOnBack
import io.didomi.sdk.findLayerByName
import io.didomi.sdk.findLayerByRole
import io.didomi.sdk.findLayerName
import io.didomi.sdk.findLayerRole

/**
 * Back on a layer that turns dismissOnBack off is ignored; back on the preferences of a screen
 * launched as the notice goes back to the notice layer; anything else dismisses.
 */
internal fun resolveBackNavigation(layout: Layout?, layerName: String, launchedAsNotice: Boolean): LayoutAction {
    val layer = layout?.findLayerByName(layerName) ?: return LayoutAction.Dismiss
    if (!layer.dismissesOnBack()) return LayoutAction.IgnoreBack
    if (launchedAsNotice && layer.findLayerRole() == "preferences") {
        val notice = layout.findLayerByRole("notice")?.findLayerName()
        if (notice != null && notice != layerName) return LayoutAction.NavigateTo(notice)
    }
    return LayoutAction.Dismiss
}

/** A fresh launch takes its role from the intent; a new intent keeps the role of the first launch. */
internal fun resolveEntryRole(initialRole: String?, isFreshLaunch: Boolean, current: LayerType): LayerType {
    if (!isFreshLaunch) return current
    return if (initialRole == "preferences") LayerType.PREFERENCES else LayerType.NOTICE
}
