// Stand-in for the SDK's factory of the load graph of one ad request (shrunk name i23) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. Only the members
// unnamed/CmsListFragment (native ad loading) uses. This stand-in loads no ad.
package ads_mobile_sdk;

import javax.inject.Provider;

/**
 * Builds the g03 of a request from the request provider (third argument) and the format provider
 * (eighth); the other providers are SDK services the stand-in does not have.
 */
public final class i23 implements Provider<g03> {
    private final Provider<?>[] providers;

    public i23(Provider<?> a, Provider<?> b, Provider<?> request, Provider<?> d, Provider<?> e, Provider<?> f,
            Provider<?> g, Provider<?> format, Provider<?> i, Provider<?> j, Provider<?> k, Provider<?> l,
            Provider<?> m, Provider<?> n, Provider<?> o) {
        this.providers = new Provider<?>[] {a, b, request, d, e, f, g, format, i, j, k, l, m, n, o};
    }

    @Override
    public g03 get() {
        return new g03(this.providers[2].get(), this.providers[7].get());
    }
}
