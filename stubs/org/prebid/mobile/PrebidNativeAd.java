// Stand-in for org.prebid.mobile.PrebidNativeAd (Prebid Mobile SDK), which the build does not link: a native
// ad answered by Prebid. Only the members that unnamed/ClickDispatcher2 (kind 15) and unnamed/ClickHandler7
// (kind 12) name: a and b are the SDK's shrunk click handlers of the views registered for the ad. The stand-in
// SDK answers no bids, so no native ad exists and no view is registered; the handlers change nothing.
package org.prebid.mobile;

import android.view.View;

public class PrebidNativeAd {

    public static void a(PrebidNativeAd ad, View view) {
    }

    public static void b(PrebidNativeAd ad, View view) {
    }
}
