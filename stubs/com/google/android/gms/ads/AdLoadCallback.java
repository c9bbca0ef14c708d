// Stand-in for com.google.android.gms.ads.AdLoadCallback (Google Mobile Ads SDK), which the build
// does not link: the result of loading a full-screen ad.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
