package com.cyratra.android.listeners

/**
 * Listener of a classic interstitial unit: besides the classic callbacks it hears when the
 * interstitial loaded or failed to load, is about to be shown, was shown, clicked and dismissed.
 * Every callback is optional.
 */
abstract class TBLClassicInterstitialListener : TBLClassicListener() {

    open fun onInterstitialLoaded() {}

    open fun interstitialDidFailToLoadAdWithError(error: String?) {}

    open fun onInterstitialWillPresent() {}

    open fun onInterstitialPresented() {}

    open fun onInterstitialClicked() {}

    open fun onInterstitialDismissed() {}
}
