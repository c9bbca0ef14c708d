// Stand-in for the Google Interactive Media Ads SDK (com.google.ads.interactivemedia.v3.api.AdEvent), which no
// registry serves. Called members only.
package com.google.ads.interactivemedia.v3.api;

/** An event of an ad's playback; the ad it is about. */
public interface AdEvent {
    Ad getAd();
}
