/*
 * Stand-in for the Welredor audience SDK's page view tracker (com.welredor.android.PageTracker), returned by
 * Welredor.trackPage. It keeps the page's properties and whether the view is still open; it sends nothing.
 */
package com.welredor.android

import android.net.Uri
import java.io.Closeable

class PageTracker(
    val viewId: String,
    val eventProperties: EventProperties?,
    val title: String?,
    val url: Uri?,
    val referrer: Uri?
) : Closeable {

    val startTime: Long = System.currentTimeMillis()

    /** Time the view ended, 0 while it is open. */
    var endTime: Long = 0L
        private set

    val isClosed: Boolean
        get() = endTime != 0L

    override fun close() {
        if (endTime == 0L) {
            endTime = System.currentTimeMillis()
        }
    }
}
