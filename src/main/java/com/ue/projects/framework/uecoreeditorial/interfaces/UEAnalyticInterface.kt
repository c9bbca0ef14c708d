/*
 * Declares the analytics hooks that the editorial code calls: generic events, page views, video
 * actions with their metadata, video measurement progress and impressions. Implementations decide
 * where each call is sent.
 */
package com.ue.projects.framework.uecoreeditorial.interfaces

import android.content.Context

interface UEAnalyticInterface {
    fun trackEvent(name: String?, params: Map<String, Any>?)
    fun trackPageView(section: String?, params: Map<String, String?>?)
    fun trackVideoAction(context: Context?, action: String?, idVideo: String?, title: String?, domain: String?, category: String?, tags: String?, provider: String?, adsShowed: Boolean, origin: String?, url: String?, section: String?, subsection: String?, player: String?, duration: String?, format: String?, isLiveStream: Boolean)
    /**
     * isLiveStream defaults to false, so callers tracking on-demand video may leave it out.
     */
    fun trackVideoMeasurement(context: Context?, action: Int, idVideo: String?, videoTitle: String?, section: String?, duration: Long?, position: Long?, fullscreen: Boolean?, provider: String?, isLiveStream: Boolean = false)
    fun trackGfkImpression(section: String?)
}
