/*
 * Loads in-read ads from the Melsadex SDK into a given view through one shared manager. The
 * manager is created eagerly when the companion initializes. load always enables debug in the
 * placement settings. It puts the page slot URL, and validation mode when asked, into the request
 * settings. It then creates a placement for the view's context and requests an ad, and the result
 * is reported through a LoadListener built from the view and the banner listener.
 */
package com.ue.projects.framework.dfplibrary.melsadex

import android.view.View
import com.ue.projects.framework.dfplibrary.dfp.views.OnBannerViewListener
import tv.melsadex.sdk.AdPlacementSettings
import tv.melsadex.sdk.AdRequestSettings
import tv.melsadex.sdk.MelsadexSDK

class UEMelsadexManager private constructor() {

    companion object {
        @Volatile
        private var INSTANCE: UEMelsadexManager = UEMelsadexManager()

        val instance: UEMelsadexManager
            get() {
                // The instance already exists at class load, so the lock only guards this read and
                // never creates anything.
                synchronized(this) {
                    return INSTANCE
                }

            }
    }

    /**
     * Load a Melsadex Ad.
     *
     * @param view Melsadex Ad placement.
     * @param onBannerDFPViewListener Banner loaded onBannerDFPViewListener.
     * @param id Ad PlacementId
     * @param url Ad PageSlotURL.
     * @param enableValidationMode Enable/Disable Melsadex validation mode.
     */
    @Throws(InterruptedException::class)
    fun load(
        view: View, onBannerDFPViewListener: OnBannerViewListener,
        id: Int, url: String, enableValidationMode: Boolean) {
        // Debug is enabled whatever enableValidationMode is set to.
        val placementSettings = AdPlacementSettings.Builder()
            .enableDebug()
            .build()
        val adRequestSettingsBuilder = AdRequestSettings.Builder()
            .pageSlotUrl(url)
        if (enableValidationMode) {
            adRequestSettingsBuilder.enableValidationMode()
        }
        val adRequestSettings = adRequestSettingsBuilder.build()
        val melsadexAdPlacement = MelsadexSDK
            .createInReadPlacement(view.context, id, placementSettings)
        melsadexAdPlacement.requestAd(adRequestSettings, LoadListener(view, onBannerDFPViewListener))
    }
}
