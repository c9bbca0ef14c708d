package com.dailymotion.player.android.sdk.webview.fullscreen

import com.dailymotion.player.android.sdk.Orientation

/**
 * The orientation shared by every player for fullscreen: the default one from the player
 * parameters, and the one asked for by the next fullscreen request.
 */
internal object FullscreenState {
    @JvmField
    var defaultOrientation: Orientation = Orientation.Landscape

    /** Set by setFullscreen before it requests the toggle; null means the default applies. */
    @JvmField
    var orientation: Orientation? = null
}
