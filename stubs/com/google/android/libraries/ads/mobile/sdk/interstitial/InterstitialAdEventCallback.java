// Stand-in for com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback of the
// next-generation Google Mobile Ads SDK, which no registry here serves: events of a shown interstitial ad.
// Only the members unnamed/InterstitialAdCallback implements; each is optional, as in the SDK.
package com.google.android.libraries.ads.mobile.sdk.interstitial;

public interface InterstitialAdEventCallback {
    default void onAdShowedFullScreenContent() {
    }

    default void onAdDismissedFullScreenContent() {
    }
}
