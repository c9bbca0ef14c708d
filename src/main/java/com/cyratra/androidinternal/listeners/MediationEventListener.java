/*
 * Callbacks for an ad's lifecycle: loaded, failed with a text description, opened, closed, left
 * the application, and clicked.
 */
package com.cyratra.androidinternal.listeners;

import androidx.annotation.Keep;

@Keep
public interface MediationEventListener {
    void onAdLoaded();

    void onAdFailedToLoad(String description);

    void onAdOpened();

    void onAdClosed();

    void onAdLeftApplication();

    void onAdClicked();
}
