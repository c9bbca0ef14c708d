// Stand-in for the SDK's factory of the ad request (built from the request provider) (shrunk name ef0) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. Only the members
// unnamed/CmsListFragment (native ad loading) uses. This stand-in loads no ad.
package ads_mobile_sdk;

import javax.inject.Provider;

/** Gives the request held by its provider. */
public final class ef0 implements Provider<Object> {
    private final Provider<?> request;

    public ef0(Provider<?> request) {
        this.request = request;
    }

    @Override
    public Object get() {
        return this.request.get();
    }
}
