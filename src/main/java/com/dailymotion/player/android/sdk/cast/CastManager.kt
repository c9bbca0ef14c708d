package com.dailymotion.player.android.sdk.cast

import android.content.Context
import com.google.android.gms.cast.framework.CastContext

/**
 * The player's access to the Google Cast framework: whether a cast session is running.
 */
internal class CastManager(private val context: Context) {
    /** The application's shared cast context. */
    val castContext: CastContext
        get() = CastContext.getSharedInstance(context.applicationContext)

    fun isCastSessionRunning(): Boolean =
        CastContext.getSharedInstance(context.applicationContext).sessionManager.currentCastSession?.isConnected == true
}
