// Stand-in for the SDK's dependency component (shrunk name sg0) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. Only the members
// unnamed/CmsListFragment (native ad loading) and unnamed/CallbackDispatcher (e1) use. This stand-in loads no ad.
package ads_mobile_sdk;

import javax.inject.Provider;

/**
 * The component's providers that the app reads. The stand-in SDK has no services: the loader
 * provider (E3) gives one jo1, the other providers give nothing (null).
 */
public final class sg0 {
    public final Provider<jo1> E3;
    public final sg0 c = this;
    public final Provider<?> I0 = new lm0();
    public final Provider<?> h = new lm0();
    public final Provider<?> t = new lm0();
    public final Provider<?> r4 = new lm0();
    public final Provider<?> I = new lm0();
    public final Provider<?> d = new lm0();
    public final Provider<?> k0 = new lm0();
    public final lm0 a1 = new lm0();
    public final lm0 u = new lm0();
    public final ff0 N0 = new ff0();
    /** The app-wide ad settings (volume, mute): always the same um. */
    public final Provider<um> e1;

    sg0() {
        final jo1 loader = new jo1();
        final um settings = new um();
        this.e1 = new Provider<um>() {
            @Override
            public um get() {
                return settings;
            }
        };
        this.E3 = new Provider<jo1>() {
            @Override
            public jo1 get() {
                return loader;
            }
        };
    }
}
