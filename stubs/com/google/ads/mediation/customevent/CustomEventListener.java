// Stand-in for the legacy Google AdMob SDK interface
// com.google.ads.mediation.customevent.CustomEventListener (not served by any registry).
package com.google.ads.mediation.customevent;

public interface CustomEventListener {
    void onFailedToReceiveAd();
}
