package com.cyratra.android.plugins.meta

import android.view.View

/**
 * Told when the third party demand plugin loaded an ad view for the unit's web view.
 */
internal fun interface TBLDemandViewCallback {
    fun onDemandViewLoaded(demandView: View)
}
