// Stand-in for the ad-request listener wrapper of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves; the shrinker kept it in the
// app's package. Only the member unnamed/SuspendBranchContinuation (case 11) calls.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RequestListenerAdapter {
    /** Tells the wrapped listener that an ad request started. */
    Object onRequestStarted(Continuation<?> continuation);
}
