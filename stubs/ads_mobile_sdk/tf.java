// Stand-in for a signal-cache component (shrunk name tf) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. Only the member
// unnamed/SuspendBranchContinuation (case 13) calls. This stand-in keeps no signals.
package ads_mobile_sdk;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class tf {
    /** Drops the entries of the given keys; the stand-in holds none, so it is done at once. */
    public static Object a$1(tf cache, Set<String> keys, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
