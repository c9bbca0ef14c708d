// Stand-in for the Google Interactive Media Ads SDK (com.google.ads.interactivemedia.v3.api.AdPodInfo),
// which no registry serves. Passed with each ad to VideoAdPlayer.loadAd; the tree calls none of its members
// (its implementation copy is unnamed/AdPodInfoHolder).
package com.google.ads.interactivemedia.v3.api;

/** Position of an ad within its ad pod. */
public interface AdPodInfo {
}
