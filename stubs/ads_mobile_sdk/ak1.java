// Stand-in for the SDK's instance provider (its copy of Dagger's InstanceFactory) (shrunk name ak1) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. Only the members
// unnamed/CmsListFragment (native ad loading) uses. This stand-in loads no ad.
package ads_mobile_sdk;

import javax.inject.Provider;

/** A provider that hands out the one value it was built with. */
public final class ak1 implements Provider<Object> {
    private final Object value;

    private ak1(Object value) {
        this.value = value;
    }

    public static ak1 a(Object value) {
        return new ak1(value);
    }

    @Override
    public Object get() {
        return this.value;
    }
}
