package com.gi.elmundo.main.fragments.web

import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface
import com.gi.elmundo.main.utils.Utils

/**
 * Handles the javascript bridge interface between webviews
 */
class MainBridge(
    private val context: Context?,
    private val bridgeInterface: MainBridgeInterface? = null
) {

    /**
     * El postMessage que va envíado desde javascript con la cadena JSON informada, desde este método lo enviaremos
     * hacia la capa de presentación (actividad o fragmento) de manera genérica.
     */
    @JavascriptInterface
    fun postMessage(eventName: String?) {
        Log.d(TAG, "Received event: $eventName")

        // WebView calls JavascriptInterface methods on a background thread, so every callback
        // below runs off the main thread.
        when (eventName) {
            LOGIN -> {
                // The callbacks return Unit, never null, so context is tried only when
                // bridgeInterface is null. Context is used only if it implements
                // MainBridgeInterface.
                bridgeInterface?.navigateToLogin() ?: (context as? MainBridgeInterface)?.navigateToLogin()
            }
            REGISTRO -> {
                bridgeInterface?.navigateToRegister() ?: (context as? MainBridgeInterface)?.navigateToRegister()
            }
            DISPLAY_ALERT -> {
                bridgeInterface?.loginAlertDisplayed() ?: (context as? MainBridgeInterface)?.loginAlertDisplayed()
            }
            DISPLAY_PAYWALL -> {
                bridgeInterface?.paywallDisplayed() ?: (context as? MainBridgeInterface)?.paywallDisplayed()
            }
            else -> {
                // Only text whose first character is { or [ is forwarded, and it is not checked to
                // be valid JSON. Null, leading whitespace and unknown names are dropped.
                if (eventName != null && (eventName.startsWith("{") || eventName.startsWith("["))) {
                    val workingInterface = bridgeInterface ?: (context as? MainBridgeInterface)
                    workingInterface?.jsonMessage(eventName)
                }
            }
        }
    }

    /**
     * Este método responde a una llamada desde JavaScript para preguntar al Kotlin/Android si el usuario es Premium
     */
    @JavascriptInterface
    fun isPremium(): Boolean {
        // Called from JavaScript on the bridge thread, and the result is returned synchronously to
        // the page.
        val isPremium = Utils.checkIsPremiumUser(context)
        Log.d(TAG, "Solicitud isPremium - $isPremium")
        return isPremium
    }

    companion object {
        const val TAG = "MainBridge"
        const val LOGIN = "showLogin"
        const val REGISTRO = "showRegister"
        const val DISPLAY_ALERT = "displayLoginAlert"
        const val DISPLAY_PAYWALL = "displayPaywall"
    }
}
