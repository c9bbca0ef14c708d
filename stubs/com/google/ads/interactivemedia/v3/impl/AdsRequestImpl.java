// Stand-in for the Google Interactive Media Ads SDK's ad request (com.google.ads.interactivemedia.v3.impl.AdsRequestImpl),
// which no registry serves. Only its three nested play-state enums are used in the tree (the request's own fields are
// held by the tree's copy, unnamed.AdsRequestSettings), with the constants the tree names.
package com.google.ads.interactivemedia.v3.impl;

/** An ad request; here only the play states it reports to the ad server. */
public final class AdsRequestImpl {

    private AdsRequestImpl() {
    }

    /** Whether the content starts playing by itself. */
    public enum AutoPlayState {
        UNKNOWN
    }

    /** Whether the content plays muted. */
    public enum MutePlayState {
        UNKNOWN
    }

    /** Whether the content plays on after the ad without a pause. */
    public enum ContinuousPlayState {
        UNKNOWN
    }
}
