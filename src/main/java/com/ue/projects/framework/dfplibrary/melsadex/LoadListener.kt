package com.ue.projects.framework.dfplibrary.melsadex

import android.view.View
import android.view.ViewGroup
import com.ue.projects.framework.dfplibrary.dfp.views.OnBannerViewListener
import tv.melsadex.sdk.AdOpportunityTrackerView
import tv.melsadex.sdk.AdRatio
import tv.melsadex.sdk.InReadAd
import tv.melsadex.sdk.InReadAdModelListener
import tv.melsadex.sdk.renderer.InReadAdView

/**
 * Answers a Melsadex in-read request in the ad position [view]: a received ad is shown there (in
 * an InReadAdView) and the listener is told it loaded; a failure hides the position and tells the
 * listener, with -1 when the SDK gives no code.
 */
class LoadListener(
    private val view: View,
    private val onBannerViewListener: OnBannerViewListener?
) : InReadAdModelListener {

    override fun adOpportunityTrackerView(trackerView: AdOpportunityTrackerView) {
        (view as? ViewGroup)?.addView(trackerView)
    }

    override fun onAdReceived(ad: InReadAd, adRatio: AdRatio) {
        val container = view as? ViewGroup
        if (container == null) {
            onBannerViewListener?.onBannerViewAdFailedToLoad(NO_ERROR_CODE)
            return
        }
        val adView = InReadAdView(view.context)
        container.removeAllViews()
        container.addView(adView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            adRatio.calculateHeight(container.width.takeIf { it > 0 } ?: view.resources.displayMetrics.widthPixels)))
        adView.bind(ad)
        view.visibility = View.VISIBLE
        onBannerViewListener?.onBannerViewAdLoaded()
    }

    override fun onFailToReceiveAd(failReason: String) {
        view.visibility = View.GONE
        onBannerViewListener?.onBannerViewAdFailedToLoad(NO_ERROR_CODE)
    }

    override fun onAdError(code: Int, description: String) {
        view.visibility = View.GONE
        onBannerViewListener?.onBannerViewAdFailedToLoad(code)
    }

    override fun onAdClosed() {
        view.visibility = View.GONE
    }

    companion object {
        const val NO_ERROR_CODE = -1
    }
}
