package com.dailymotion.player.android.sdk.webview

/**
 * What the native bridge hands the messages of the JS player to: the bridge core of the player.
 */
internal class BridgeHost(
    @JvmField val messageHandler: PlayerWebViewCore,
)
