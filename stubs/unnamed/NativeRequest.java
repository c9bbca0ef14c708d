// Stand-in for the native ad request (NativeAdRequest) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. The shrinker kept it in the
// app's package; only the members unnamed/CmsListFragment (native ad loading) uses. Built by NativeRequestBuilder.
package unnamed;

import android.os.Bundle;

import java.util.List;

/** One built native request: ad unit, requested types, custom format IDs, content URL and targeting. */
public final class NativeRequest {
    public final String adUnitId;
    public final List adTypes;
    public final List customFormatIds;
    public final String contentUrl;
    public final Bundle customTargeting;

    NativeRequest(String adUnitId, List adTypes, List customFormatIds, String contentUrl, Bundle customTargeting) {
        this.adUnitId = adUnitId;
        this.adTypes = adTypes;
        this.customFormatIds = customFormatIds;
        this.contentUrl = contentUrl;
        this.customTargeting = customTargeting;
    }
}
