// Stand-in for the Google Interactive Media Ads SDK (com.google.ads.interactivemedia.v3.api.AdsManager), which no
// registry serves. The SDK hands one to the app's AdsLoader.AdsLoadedListener when ads load; the stand-in loader
// never loads ads, so no instance exists. Members: those the app calls on it.
package com.google.ads.interactivemedia.v3.api;

/** Plays the loaded ads: the app starts, pauses, resumes and destroys it and listens to its events. */
public interface AdsManager {
    void addAdErrorListener(AdErrorEvent.AdErrorListener listener);

    void addAdEventListener(AdEvent.AdEventListener listener);

    void init(AdsRenderingSettings settings);

    void start();

    void pause();

    void resume();

    void discardAdBreak();

    void destroy();

    Ad getCurrentAd();
}
