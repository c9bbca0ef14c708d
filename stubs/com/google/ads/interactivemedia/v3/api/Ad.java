// Stand-in for the Google Interactive Media Ads SDK (com.google.ads.interactivemedia.v3.api.Ad), which no registry
// serves. Called members only.
package com.google.ads.interactivemedia.v3.api;

/** The data of one ad of the ad response. */
public interface Ad {
    String getAdId();

    String getCreativeId();

    String getCreativeAdId();

    UniversalAdId[] getUniversalAdIds();

    String getTitle();

    String getDescription();

    String getAdSystem();

    String getAdvertiserName();

    String getContentType();

    String getDealId();

    String getSurveyUrl();

    String getTraffickingParameters();

    /** The ad duration in seconds. */
    double getDuration();

    /** Ad ids of the wrapper ads that led to this ad, outermost first. */
    String[] getAdWrapperIds();

    /** Creative ids of the wrapper ads that led to this ad, outermost first. */
    String[] getAdWrapperCreativeIds();

    /** Where this ad sits in its ad pod. */
    AdPodInfo getAdPodInfo();
}
