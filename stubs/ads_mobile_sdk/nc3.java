// Stand-in for the click/URL handler (shrunk name nc3) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. Only the member
// unnamed/SuspendBranchContinuation (default case) calls. This stand-in opens nothing.
package ads_mobile_sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class nc3 {
    /** Handles a URL the ad's web view asked to load; the stand-in has no ad, so nothing is opened. */
    public static Object a(nc3 handler, String url, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
