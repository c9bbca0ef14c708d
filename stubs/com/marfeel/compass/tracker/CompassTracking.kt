// Stand-in for the Marfeel Compass analytics SDK (com.marfeel.compass:views, not served by the registry):
// the page tracker. It keeps the account and the page being tracked locally and sends nothing. Called members only.
package com.marfeel.compass.tracker

import android.content.Context

class CompassTracking private constructor(val accountId: String) {

    /** The page being tracked, null when stopped. */
    var currentPage: String? = null
        private set

    fun trackNewPage(url: String) {
        currentPage = url
    }

    fun stopTracking() {
        currentPage = null
    }

    companion object {
        private var instance: CompassTracking? = null

        @JvmStatic
        fun initialize(context: Context, accountId: String) {
            instance = CompassTracking(accountId)
        }

        /** The tracker made by initialize; throws if initialize was never called, as the SDK does. */
        @JvmStatic
        fun getInstance(): CompassTracking =
            instance ?: throw IllegalStateException("CompassTracking.initialize must be called first")
    }
}
