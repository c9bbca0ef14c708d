// Stand-in for org.prebid.mobile.rendering.sdk.SdkInitializer (Prebid Mobile SDK), which the build does
// not link: starts the SDK against the host set in PrebidMobile. Like PrebidMobile.initializeSdk, it
// reaches no Prebid server and reports FAILED on the main thread.
package org.prebid.mobile.rendering.sdk;

import android.content.Context;

import org.prebid.mobile.PrebidMobile;
import org.prebid.mobile.rendering.listeners.SdkInitializationListener;

public class SdkInitializer {

    private SdkInitializer() {
    }

    public static void init(Context context, SdkInitializationListener listener) {
        PrebidMobile.initializeSdk(context, PrebidMobile.getPrebidServerHost().getHostUrl(), listener);
    }
}
