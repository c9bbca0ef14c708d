/*
 * Declares one accessor returning the mobile ads SDK's InternalNativeAd.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.internal.nativead.InternalNativeAd;

public interface NativeAdProvider {
    InternalNativeAd getInternalNativeAd();
}
