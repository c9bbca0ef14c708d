// Stand-in for the Google Interactive Media Ads SDK (com.google.ads.interactivemedia.v3.api.UniversalAdId), which no
// registry serves. Called members only.
package com.google.ads.interactivemedia.v3.api;

/** A universal ad id of a creative: the registry and the id in it. */
public interface UniversalAdId {
    String getAdIdRegistry();

    String getAdIdValue();
}
