// Stand-in for the legacy Google AdMob SDK interface
// com.google.ads.mediation.customevent.CustomEventInterstitialListener (not served by any registry).
package com.google.ads.mediation.customevent;

public interface CustomEventInterstitialListener extends CustomEventListener {
    void onReceivedAd();
}
