package com.cyratra.android;

/**
 * Told when an item of a unit's web view was clicked and when the close button of a full screen
 * unit (the interstitial) was clicked.
 */
public interface TBLOnWebViewClickListener {

    void onWebViewClick();

    void onWebViewCloseButtonClicked();
}
