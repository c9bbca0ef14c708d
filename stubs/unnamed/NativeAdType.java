// Stand-in for the native ad type enum (NativeAd.NativeAdType) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. The shrinker kept it in the
// app's package; only the values unnamed/CmsListFragment (native ad loading) uses.
package unnamed;

/** The kinds of ad a native request may ask for. */
public enum NativeAdType {
    NATIVE,
    CUSTOM_NATIVE,
    BANNER
}
