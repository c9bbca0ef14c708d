package com.beltara.hoood.adex.appopen;

/**
 * Events of an app-open ad on screen.
 */
public interface BeltaraAdexAdListener {
    void onAdDisplayed();

    void onAdClicked();

    void onAdClosed();
}
