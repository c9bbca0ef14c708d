// Stand-in for com.facebook.ads.AdListener (Meta Audience Network SDK), which the build does not
// link: the events of an ad.
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
