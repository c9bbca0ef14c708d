// Stand-in for the child-directed treatment tag of the next-generation Google Mobile Ads SDK's request configuration
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. The shrinker kept it in the app's
// package; unnamed/AdsInitCoroutine passes the default tag to AdRequestSettings.
package unnamed;

public enum ChildDirectedTag {
    DEFAULT
}
