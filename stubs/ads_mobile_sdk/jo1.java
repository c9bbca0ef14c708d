// Stand-in for the SDK's ad loader (shrunk name jo1) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. Only the members
// unnamed/CmsListFragment (native ad loading) and unnamed/LoadAdTask use. This stand-in has no ad server: every load
// ends as no fill.
package ads_mobile_sdk;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/** The loader's coroutine scope (b), where loads are started. */
public final class jo1 {
    public final CoroutineScope b = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

    /** Loads the ad of one request's load graph; the answer is the load error (NO_FILL: no ad server here). */
    public unnamed.AdLoadError a(g03 graph) {
        return new unnamed.AdLoadError(unnamed.AdErrorCode.NO_FILL, "No ad to show.", null);
    }
}
