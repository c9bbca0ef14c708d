// Stand-in for the Google Interactive Media Ads SDK (com.google.ads.interactivemedia.v3.api.AdErrorEvent), which no
// registry serves. Called members only.
package com.google.ads.interactivemedia.v3.api;

/** An ad error as handed to the app's error listeners. */
public interface AdErrorEvent {
    AdError getError();

    /** The app's listener for ad errors; on an error the app plays its content without ads. */
    interface AdErrorListener {
        void onAdError(AdErrorEvent adErrorEvent);
    }
}
