package com.dailymotion.player.android.sdk.webview.bridge

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body behind NativeBridge.getDmInternalData: builds the device and app
 * configuration for the JS player and returns it as JSON text.
 */
internal class DmInternalDataCommand(
    private val bridge: NativeBridge,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<in String>, Any?> {

    suspend fun run(): String = bridge.webViewHost.buildConfig(bridge.context).toJson().toString()

    override fun invoke(scope: CoroutineScope, continuation: Continuation<in String>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation)
}
