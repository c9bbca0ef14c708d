package com.beltara.hoood.adex.nativ;

/**
 * Result of loading a native ad.
 */
public interface BeltaraAdexNativeAdLoadListener {
    void onBeltaraAdexNativeAdLoaded(BeltaraAdexNativeAd nativeAd);

    void onBeltaraAdexNativeAdFailedToLoad(String error);
}
