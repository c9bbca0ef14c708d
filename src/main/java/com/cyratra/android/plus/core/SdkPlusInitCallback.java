package com.cyratra.android.plus.core;

/**
 * The publisher's callback for the initialization of each feature it activated.
 */
public interface SdkPlusInitCallback {

    void onFeatureInitSuccessful(TaboolaSdkPlus taboolaSdkPlus, PlusFeature plusFeature);

    void onFeatureInitFailed(PlusFeature plusFeature, Throwable throwable);
}
