// Stand-in for the entry object (MobileAds) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. The shrinker kept it in the app's
// package; unnamed/CallbackDispatcher only touches its INSTANCE before reaching the SDK's component (ads_mobile_sdk.z01).
package unnamed;

public final class AdsSdk {
    public static final AdsSdk INSTANCE = new AdsSdk();

    private AdsSdk() {
    }
}
