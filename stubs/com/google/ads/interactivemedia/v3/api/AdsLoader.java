// Stand-in for the Google Interactive Media Ads SDK (com.google.ads.interactivemedia.v3.api.AdsLoader), which no
// registry serves. The SDK is not rebuilt: this loader has no ads, so every request ends in an ad error and the app
// plays its content (the app's error listener does that).
package com.google.ads.interactivemedia.v3.api;

import java.util.ArrayList;
import java.util.List;

/** Requests ads and reports the outcome to the app's listeners; here the outcome is always "no ad". */
public final class AdsLoader {
    private static final int INTERNAL_ERROR = 1204;

    private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<>();
    private final List<AdsLoadedListener> loadedListeners = new ArrayList<>();

    AdsLoader() {
    }

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.add(listener);
    }

    public void addAdsLoadedListener(AdsLoadedListener listener) {
        loadedListeners.add(listener);
    }

    public void removeAdsLoadedListener(AdsLoadedListener listener) {
        loadedListeners.remove(listener);
    }

    /** No ad is available: each error listener gets an error event, so content plays without ads. */
    public void requestAds(AdsRequest request) {
        // 1204 is the code the tree's own copy of the SDK error (unnamed.AdException) reads as INTERNAL_ERROR:
        // the SDK itself is missing from this build.
        final AdError error = new AdError(INTERNAL_ERROR, "No ad available (ad SDK not in this build) for " + request.getAdTagUrl());
        AdErrorEvent event = new AdErrorEvent() {
            @Override
            public AdError getError() {
                return error;
            }
        };
        for (AdErrorEvent.AdErrorListener listener : new ArrayList<>(errorListeners)) {
            listener.onAdError(event);
        }
    }

    /** Listener for loaded ads; never called here, as no ad is ever loaded. */
    public interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent event);
    }
}
