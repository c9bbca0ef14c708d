/*
 * Writes into the shared BooleanRef whether a cast session is running; the value is false when the
 * cast SDK is unavailable or the cast helper has no manager.
 */
package com.dailymotion.player.android.sdk.webview

import com.dailymotion.player.android.sdk.Dailymotion
import kotlin.jvm.internal.Ref

internal class CastSessionCheckJob(
    private val holder: Ref.BooleanRef,
    private val config: WebViewConfigProvider,
) {
    fun run() {
        holder.element = if (!Dailymotion.isCastSdkAvailable()) {
            false
        } else {
            val manager = config.castHelper.manager
            manager != null && manager.isCastSessionRunning()
        }
    }
}
