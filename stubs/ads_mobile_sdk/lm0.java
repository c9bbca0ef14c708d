// Stand-in for a module provider of the SDK's component (configuration, context) (shrunk name lm0) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. Only the members
// unnamed/CmsListFragment (native ad loading) uses. This stand-in loads no ad.
package ads_mobile_sdk;

import javax.inject.Provider;

/** A provider of one of the component's services. The stand-in SDK has none, so it gives null. */
public final class lm0 implements Provider<Object> {
    @Override
    public Object get() {
        return null;
    }
}
