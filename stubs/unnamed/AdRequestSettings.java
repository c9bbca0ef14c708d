// Stand-in for the request configuration of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. The shrinker kept it in the app's
// package; unnamed/AdsInitCoroutine builds one (content rating, test device ids, child-directed tag) for the SDK's
// initialization settings (unnamed/MultiHolder kind 12, which does not keep it).
package unnamed;

import java.util.List;

/** The values are only kept. */
public final class AdRequestSettings {
    public final AdContentRating maxAdContentRating;
    public final List testDeviceIds;
    public final ChildDirectedTag tagForChildDirectedTreatment;

    public AdRequestSettings(AdContentRating maxAdContentRating, List testDeviceIds, ChildDirectedTag tagForChildDirectedTreatment) {
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
    }
}
