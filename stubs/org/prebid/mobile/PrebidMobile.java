// Stand-in for org.prebid.mobile.PrebidMobile (Prebid Mobile SDK), which the build does not link:
// the SDK-wide settings (server account, debug) and the SDK start. The stand-in reaches no Prebid
// server: the start ends, on the main thread, as FAILED.
package org.prebid.mobile;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.prebid.mobile.api.data.InitializationStatus;
import org.prebid.mobile.rendering.listeners.SdkInitializationListener;

public class PrebidMobile {

    private static String prebidServerAccountId = "";
    private static boolean pbsDebug;
    private static boolean sdkInitialized;
    private static Host prebidServerHost = Host.APPNEXUS;

    private PrebidMobile() {
    }

    public static void setPrebidServerAccountId(String accountId) {
        prebidServerAccountId = accountId;
    }

    public static void setPrebidServerHost(Host host) {
        prebidServerHost = host;
    }

    public static Host getPrebidServerHost() {
        return prebidServerHost;
    }

    public static void setPbsDebug(boolean debug) {
        pbsDebug = debug;
    }

    public static void initializeSdk(Context context, String prebidServerUrl, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                InitializationStatus status = InitializationStatus.FAILED;
                status.setDescription("Prebid SDK stand-in: no Prebid server");
                sdkInitialized = status == InitializationStatus.SUCCEEDED;
                listener.onInitializationComplete(status);
            }
        });
    }

    /** True once a start of the SDK has ended successfully (never, with this stand-in). */
    public static boolean isSdkInitialized() {
        return sdkInitialized;
    }

    /** Only logs in the real SDK when the Google Mobile Ads version is not one it was tested with. */
    public static void checkGoogleMobileAdsCompatibility(String googleAdsVersion) {
    }
}
