package com.cyratra.android.plus.core;

import com.cyratra.android.plus.common.ISdkPlusCore;

/**
 * Receives the SDK Plus core once it is initialized, or why it could not be.
 */
public interface InternalSdkPlusCoreInitCallback {

    void onSdkPlusCoreInitSuccessful(ISdkPlusCore sdkPlusCore);

    void onSdkPlusCoreInitFailed(Throwable throwable);
}
