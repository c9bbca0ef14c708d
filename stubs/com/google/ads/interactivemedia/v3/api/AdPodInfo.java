// Stand-in for the Google Interactive Media Ads SDK (com.google.ads.interactivemedia.v3.api.AdPodInfo),
// which no registry serves. Passed with each ad to VideoAdPlayer.loadAd and read off Ad.getAdPodInfo; holds the
// members the tree calls (its implementation copy is unnamed/AdPodInfoHolder).
package com.google.ads.interactivemedia.v3.api;

/** Position of an ad within its ad pod. */
public interface AdPodInfo {
    /** Position of the ad within its pod, 1 for the first (and for a standalone ad). */
    int getAdPosition();

    /** Number of ads in the pod, 1 for a standalone ad. */
    int getTotalAds();
}
