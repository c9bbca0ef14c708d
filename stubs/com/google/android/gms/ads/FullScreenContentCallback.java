// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads SDK), which
// the build does not link: the events of a shown full-screen ad; each does nothing unless
// overridden.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
