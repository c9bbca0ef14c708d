package com.cyratra.android.plus.core;

/**
 * The outcome of initializing one SDK Plus feature, inside the SDK.
 */
public interface InternalFeatureInitCallback {

    void onFeatureInitFailed(PlusFeature feature, Exception e);

    void onFeatureInitSuccessful(PlusFeature feature);
}
