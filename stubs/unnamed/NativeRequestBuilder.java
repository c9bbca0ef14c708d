// Stand-in for the native ad request builder (NativeAdRequest.Builder) of the next-generation Google Mobile Ads
// SDK (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. The shrinker kept it in the
// app's package; only the members unnamed/CmsListFragment and unnamed/AdsHelper use.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Collects the ad unit, the ad types, the content URL and custom targeting of one native request. */
public final class NativeRequestBuilder {
    private final String adUnitId;
    private final List adTypes;
    private final List customFormatIds = new ArrayList<>();
    private final Bundle customTargeting = new Bundle();
    private String contentUrl;

    public NativeRequestBuilder(String adUnitId, List adTypes) {
        this.adUnitId = adUnitId;
        this.adTypes = new ArrayList<>(adTypes);
    }

    public NativeRequestBuilder setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
        return this;
    }

    public NativeRequestBuilder putCustomTargeting(String key, String value) {
        this.customTargeting.putString(key, value);
        return this;
    }

    public NativeRequest build() {
        return new NativeRequest(this.adUnitId, Collections.unmodifiableList(new ArrayList<>(this.adTypes)),
                Collections.unmodifiableList(new ArrayList<>(this.customFormatIds)), this.contentUrl,
                new Bundle(this.customTargeting));
    }
}
