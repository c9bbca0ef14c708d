// Stand-in for the SDK's ad loader (shrunk name jo1) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. Only the members
// unnamed/CmsListFragment (native ad loading) uses. This stand-in loads no ad.
package ads_mobile_sdk;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/** The loader's coroutine scope (b), where loads are started. */
public final class jo1 {
    public final CoroutineScope b = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
}
