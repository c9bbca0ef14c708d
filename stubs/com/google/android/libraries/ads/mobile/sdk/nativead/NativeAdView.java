// Stand-in for com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView of the next-generation Google
// Mobile Ads SDK, which no registry here serves: the view that holds a native ad. Only the members
// io/reactivex/internal/functions/j uses. This stand-in shows no ad.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import ads_mobile_sdk.e62;

public class NativeAdView extends FrameLayout {
    /** The SDK's id of the view field that holds the container (read, not used, by the caller). */
    public static int c;

    private final e62 nativeAdViewContainer = new e62();

    public NativeAdView(Context context) {
        super(context);
    }

    public e62 getNativeAdViewContainer() {
        return nativeAdViewContainer;
    }
}
