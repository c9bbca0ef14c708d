// Stand-in for the SDK's factory of the request parameters (three providers and a kind) (shrunk name j8) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. Only the members
// unnamed/CmsListFragment (native ad loading) uses. This stand-in loads no ad.
package ads_mobile_sdk;

import javax.inject.Provider;

/** Holds the parameter providers; the stand-in builds no parameters (get gives null). */
public final class j8 implements Provider<Object> {
    public final Provider<?> a;
    public final Provider<?> b;
    public final Provider<?> c;
    public final int d;

    public j8(Provider<?> a, Provider<?> b, Provider<?> c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public Object get() {
        return null;
    }
}
