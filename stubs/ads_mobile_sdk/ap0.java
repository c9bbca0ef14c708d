// Stand-in for the SDK's caching provider (its copy of Dagger's DoubleCheck) (shrunk name ap0) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. Only the members
// unnamed/CmsListFragment (native ad loading) uses. This stand-in loads no ad.
package ads_mobile_sdk;

import javax.inject.Provider;

/** Asks its factory once and keeps the result. */
public final class ap0 implements Provider<Object> {
    private Provider<?> factory;
    private Object instance;
    private boolean done;

    public ap0(Provider<?> factory) {
        this.factory = factory;
    }

    @Override
    public synchronized Object get() {
        if (!this.done) {
            this.instance = this.factory.get();
            this.done = true;
            this.factory = null;
        }
        return this.instance;
    }
}
