// Stand-in for the SDK's wrapper factory of a component provider (shrunk name yz) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. Only the members
// unnamed/CmsListFragment (native ad loading) uses. This stand-in loads no ad.
package ads_mobile_sdk;

import javax.inject.Provider;

/** Gives what the wrapped provider gives. */
public final class yz implements Provider<Object> {
    private final Provider<?> provider;
    public final int b;

    public yz(Provider<?> provider, int b) {
        this.provider = provider;
        this.b = b;
    }

    @Override
    public Object get() {
        return this.provider.get();
    }
}
