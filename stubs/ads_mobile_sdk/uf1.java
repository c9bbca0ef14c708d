// Stand-in for the SDK's factory of the ad loader for one format (shrunk name uf1) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. Only the members
// unnamed/CmsListFragment (native ad loading) uses. This stand-in loads no ad.
package ads_mobile_sdk;

import javax.inject.Provider;

/** Holds its providers; the stand-in SDK has no ad loader to build (get gives null). */
public final class uf1 implements Provider<Object> {
    public final Provider<?> a;
    public final Provider<?> b;
    public final Provider<?> c;
    public final Provider<?> d;
    public final Provider<?> e;
    public final Provider<?> f;
    public final Provider<?> g;
    public final Provider<?> h;

    public uf1(Provider<?> a, Provider<?> b, Provider<?> c, Provider<?> d, Provider<?> e, Provider<?> f,
            Provider<?> g, Provider<?> h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    @Override
    public Object get() {
        return null;
    }
}
