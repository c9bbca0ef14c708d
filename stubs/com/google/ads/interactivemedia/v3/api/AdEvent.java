// Stand-in for the Google Interactive Media Ads SDK (com.google.ads.interactivemedia.v3.api.AdEvent), which no
// registry serves. Called members only; the event types are those the tree names (their order is not the SDK's:
// ordinal switches on them stay as written, the ad SDK is not rebuilt).
package com.google.ads.interactivemedia.v3.api;

/** An event of an ad's playback; the ad it is about. */
public interface AdEvent {
    Ad getAd();

    AdEventType getType();

    /** The kinds of ad events the app reacts to. */
    enum AdEventType {
        AD_PROGRESS,
        ALL_ADS_COMPLETED,
        CLICKED,
        COMPLETED,
        CONTENT_PAUSE_REQUESTED,
        CONTENT_RESUME_REQUESTED,
        FIRST_QUARTILE,
        LOADED,
        MIDPOINT,
        PAUSED,
        RESUMED,
        SKIPPED,
        STARTED,
        THIRD_QUARTILE
    }

    /** The app's listener for ad events. */
    interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }
}
