package com.dailymotion.player.android.sdk.cast

/**
 * The cast part of the SDK: available when the Google Cast framework it builds on is present.
 */
object DailymotionCast {
    private const val CAST_CONTEXT = "com.google.android.gms.cast.framework.CastContext"

    @JvmStatic
    fun isAvailable(): Boolean = try {
        Class.forName(CAST_CONTEXT)
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
