// Stand-in for a queued suspend task of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves; the shrinker kept it in the
// app's package. Only the member unnamed/SuspendBranchContinuation (default case) calls.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FollowUpTask {
    /** Runs the task; COROUTINE_SUSPENDED when it completes later through the continuation. */
    Object execute(Continuation<?> continuation);
}
