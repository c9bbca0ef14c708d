package com.beltara.hoood.adex.appopen;

/**
 * Result of loading an app-open ad.
 */
public interface BeltaraAdexAdLoadListener {
    void onAdLoaded(BeltaraAdexAppOpen appOpenAd);

    void onAdLoadError(String error);
}
