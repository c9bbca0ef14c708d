// Stand-in for org.prebid.mobile.InterstitialAdUnit (Prebid Mobile SDK), which the build does not
// link: the Prebid ad unit of an interstitial, with the smallest share of the screen (percent)
// its creatives may take.
package org.prebid.mobile;

public class InterstitialAdUnit extends AdUnit {

    private final int minWidthPercentage;
    private final int minHeightPercentage;
    private boolean impressionTrackerActive;

    public InterstitialAdUnit(String configId, int minWidthPercentage, int minHeightPercentage) {
        super(configId);
        this.minWidthPercentage = minWidthPercentage;
        this.minHeightPercentage = minHeightPercentage;
    }

    public void activateInterstitialPrebidImpressionTracker() {
        impressionTrackerActive = true;
    }
}
