/*
 * Adds a dark-mode toggle to container views whose placement view is both a View and
 * DarkModeTogglable, passing the flag straight to that placement view.
 */
@file:JvmName("MelsadexAdPlacementContainerViewKt")

package tv.melsadex.sdk.combinedsdk.adplacement.extensions

import android.view.View
import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementContainerView
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.DarkModeTogglable

internal fun <T> MelsadexAdPlacementContainerView<T>.toggleDarkMode(darkMode: Boolean)
        where T : View,
              T : DarkModeTogglable {
    placementView.toggleDarkMode(darkMode)
}
