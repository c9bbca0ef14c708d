// Stand-in for com.google.ads.mediation.admob.AdMobAdapter (Google Mobile Ads SDK), which the build
// does not link: the adapter class that keys the network extras of an ad request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {

    private AdMobAdapter() {
    }
}
