package com.cyratra.android.plus.core;

/**
 * The outcome of SdkPlusCore.init.
 */
public interface CoreInitCallback {

    void onCoreInitSuccessful(SdkPlusCore sdkPlusCore);

    void onCoreInitFailed(Throwable error);
}
