package com.dailymotion.player.android.sdk.webview

import android.content.Context

/**
 * Builds the web view of a player together with its bridge core.
 */
internal class PlayerWebViewFactory {
    fun create(context: Context, core: PlayerWebViewCore, playerTag: String): PlayerWebView =
        PlayerWebView(context, core, playerTag)
}
