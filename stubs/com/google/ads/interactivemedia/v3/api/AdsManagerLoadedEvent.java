// Stand-in for the Google Interactive Media Ads SDK (com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent),
// which no registry serves. Handed to AdsLoader.AdsLoadedListener when ads load (never, with the stand-in loader).
package com.google.ads.interactivemedia.v3.api;

/** The event of loaded ads: the manager that plays them. */
public interface AdsManagerLoadedEvent {
    AdsManager getAdsManager();
}
