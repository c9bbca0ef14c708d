package com.beltara.hoood.adex.appopen;

/**
 * Full-screen callbacks of an app-open ad: clicked, and dismissed.
 */
public interface BeltaraAdexCallback {
    void onAdClicked();

    void onAdDismissedFullScreenContent();
}
