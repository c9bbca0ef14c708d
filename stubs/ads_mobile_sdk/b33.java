// Stand-in for the SDK's factory of the load context (shrunk name b33) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. Only the members
// unnamed/CmsListFragment (native ad loading) uses. This stand-in loads no ad.
package ads_mobile_sdk;

import javax.inject.Provider;

/** Holds its providers; the stand-in builds no load context (get gives null). */
public final class b33 implements Provider<Object> {
    public final int a;
    public final Provider<?> b;
    public final Provider<?> c;

    public b33(int a, Provider<?> b, Provider<?> c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public Object get() {
        return null;
    }
}
