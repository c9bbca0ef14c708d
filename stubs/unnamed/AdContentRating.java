// Stand-in for the maximum ad content rating of the next-generation Google Mobile Ads SDK's request configuration
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. The shrinker kept it in the app's
// package; unnamed/AdsInitCoroutine passes the unspecified rating to AdRequestSettings.
package unnamed;

public enum AdContentRating {
    MAX_AD_CONTENT_RATING_UNSPECIFIED
}
