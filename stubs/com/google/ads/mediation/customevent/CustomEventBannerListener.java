// Stand-in for the legacy Google AdMob SDK interface
// com.google.ads.mediation.customevent.CustomEventBannerListener (not served by any registry).
package com.google.ads.mediation.customevent;

import android.view.View;

public interface CustomEventBannerListener extends CustomEventListener {
    void onReceivedAd(View view);
}
