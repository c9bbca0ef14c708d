// Stand-in for the Google Interactive Media Ads SDK's ad pod data class
// (com.google.ads.interactivemedia.v3.impl.data.AdPodInfoData), which no registry serves. It holds the ad pod values
// the SDK's JavaScript sends with an ad; the tree reads them through unnamed.AdPodInfoHolder and ImaAdsPlayerAdapter.
// Only the accessors the tree calls; each answers null when the message had no such value.
package com.google.ads.interactivemedia.v3.impl.data;

import java.util.List;

/** Where an ad stands in its pod, as the ad bridge reported it. */
public class AdPodInfoData {
    private Integer totalAds;
    private Integer adPosition;
    private Boolean isBumper;
    private Double maxDuration;
    private List adsDurationMs;
    private Integer podIndex;
    private Double timeOffset;

    public Integer totalAds() {
        return totalAds;
    }

    public Integer adPosition() {
        return adPosition;
    }

    public Boolean isBumper() {
        return isBumper;
    }

    public Double maxDuration() {
        return maxDuration;
    }

    public List adsDurationMs() {
        return adsDurationMs;
    }

    public Integer podIndex() {
        return podIndex;
    }

    public Double timeOffset() {
        return timeOffset;
    }
}
