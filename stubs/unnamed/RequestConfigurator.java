// Stand-in for the request configurator hook of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. The shrinker kept it in the
// app's package; held by AdsConfig and called by unnamed/CmsListFragment.
package unnamed;

/** Gets a request builder before it is built and may change it. */
public interface RequestConfigurator {
    void configure(NativeRequestBuilder builder);
}
