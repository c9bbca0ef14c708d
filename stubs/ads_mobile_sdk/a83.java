// Stand-in for the SDK's ad format enum (shrunk name a83) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. Only the members
// unnamed/CmsListFragment (native ad loading) uses. This stand-in loads no ad.
package ads_mobile_sdk;

/** The ad formats; the app requests NATIVE. */
public enum a83 {
    NATIVE
}
