// Stand-in for the SDK's loaded interstitial ad (shrunk name tq1) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. Only the members
// unnamed/DfpInterstitialFragment uses (its public InterstitialAd API). This stand-in loads no ad, so none is shown.
package ads_mobile_sdk;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;

public final class tq1 {
    private InterstitialAdEventCallback adEventCallback;

    public void setAdEventCallback(InterstitialAdEventCallback callback) {
        this.adEventCallback = callback;
    }

    /** There is no creative to show; the callback hears nothing. */
    public void show(Activity activity) {
    }
}
