/*
 * Wraps a plugin object found through ServiceLoader and calls its configureWebView method by
 * reflection, so the SDK needs no compile-time dependency on the plugin.
 */
package com.cyratra.android.plugins

import android.webkit.WebView

import com.cyratra.android.TBLWebView
import com.cyratra.android.utils.TBLLogger

import java.lang.reflect.Method

internal class TBLAdxPlugin @Throws(NoSuchMethodException::class) constructor(serviceLoadedPlugin: Any) {
    private val taboolaAdxPlugin: Any = serviceLoadedPlugin

    /**
     * Looked up once in the constructor, which throws NoSuchMethodException if it is absent;
     * Boolean::class.java is the primitive boolean, so the plugin must declare a public
     * configureWebView(WebView, boolean).
     */
    private var configureWebViewMethod: Method? =
        serviceLoadedPlugin.javaClass.getMethod(
            "configureWebView",
            WebView::class.java,
            Boolean::class.java,
        )

    fun addAdXRelatedConfigurationsToWebView(
        tblWebView: TBLWebView,
        isDarkMode: Boolean,
    ) {
        // Reflective failures are logged here instead of reaching the caller.
        try {
            configureWebViewMethod?.invoke(taboolaAdxPlugin, tblWebView, isDarkMode)
        } catch (e: Exception) {
            TBLLogger.e(TAG, e.localizedMessage)
        }
    }

    companion object {
        @JvmStatic
        val TAG: String = Companion::class.java.simpleName
    }
}
