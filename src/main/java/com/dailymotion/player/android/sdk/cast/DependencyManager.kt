package com.dailymotion.player.android.sdk.cast

import android.content.Context
import com.dailymotion.player.android.sdk.cast.controls.CastControlsView
import com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController

/**
 * Builds the cast parts of a player; used only when the Google Cast framework is present
 * ([DailymotionCast.isAvailable]).
 */
internal object DependencyManager {
    fun createCastManager(context: Context): CastManager = CastManager(context)

    fun createCastControlsView(context: Context): CastControlsView = CastControlsView(context)

    fun createCastControlsViewController(context: Context): CastControlsViewController = CastControlsViewController(context)
}
