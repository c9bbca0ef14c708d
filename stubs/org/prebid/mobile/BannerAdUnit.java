// Stand-in for org.prebid.mobile.BannerAdUnit (Prebid Mobile SDK), which the build does not link:
// the Prebid ad unit of a banner with its sizes.
package org.prebid.mobile;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;

public class BannerAdUnit extends AdUnit {

    private final Set<AdSize> sizes = new LinkedHashSet<>();
    private WeakReference<View> impressionTrackerView;

    public BannerAdUnit(String configId, int width, int height) {
        super(configId);
        sizes.add(new AdSize(width, height));
    }

    public void addAdditionalSize(int width, int height) {
        sizes.add(new AdSize(width, height));
    }

    /** Tracks the impression of a Prebid creative shown in that ad view (held weakly). */
    public void activatePrebidImpressionTracker(View adView) {
        impressionTrackerView = new WeakReference<>(adView);
    }
}
