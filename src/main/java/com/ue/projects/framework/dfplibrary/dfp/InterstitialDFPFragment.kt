/*
 * Loads an Ad Manager interstitial for a fragment whose base class holds the ad unit id and the
 * loaded ad. A request builder is built and passed to the request overload, which starts a load
 * only when the fragment has a context and a non-empty ad unit id. On success the callback stores
 * the ad in interstitial and then calls onInterstitialLoaded. On failure it calls
 * onInterstitialFailedToLoad.
 */
package com.ue.projects.framework.dfplibrary.dfp

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback

class InterstitialDFPFragment : InterstitialBaseFragment<AdManagerInterstitialAd>() {

    public override fun loadInterstitial(adBuilder: AdManagerAdRequest.Builder) {
        loadInterstitial(adBuilder.build())
    }

    public override fun loadInterstitial(adManagerRequest: AdManagerAdRequest) {
        // If either check fails, nothing is requested and neither base callback runs.
        if (context != null && !mAdUnitId.isNullOrEmpty()) {
            Log.d("DFPInterstitial","Loading ad "+mAdUnitId)
            AdManagerInterstitialAd.load(
                requireContext(), mAdUnitId ?: "", adManagerRequest,
                object : AdManagerInterstitialAdLoadCallback() {
                    override fun onAdLoaded(adManagerInterstitialAd: AdManagerInterstitialAd) {
                        super.onAdLoaded(adManagerInterstitialAd)
                        // The ad is assigned before onInterstitialLoaded runs, so that method
                        // already sees the new ad.
                        interstitial = adManagerInterstitialAd
                        onInterstitialLoaded()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        onInterstitialFailedToLoad()
                    }
                })
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = InterstitialDFPFragment()
    }
}
