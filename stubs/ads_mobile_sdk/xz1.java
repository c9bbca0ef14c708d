// Stand-in for the MRAID command helper (shrunk name xz1) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. Only the member
// unnamed/SuspendBranchContinuation (case 14) calls.
package ads_mobile_sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class xz1 {
    private xz1() {
    }

    /**
     * Reports a refused MRAID command (its name in action) to the ad web view. The stand-in's web view
     * runs no ad script, so the report goes to the SDK's log only.
     */
    public static Object a(s41 webView, String message, String action, Continuation<? super Unit> continuation) {
        f11.c(action + ": " + message, null);
        return Unit.INSTANCE;
    }
}
