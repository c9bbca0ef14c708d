// Stand-in for a component object of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. ObjectFactory3
// creates one; the app reads no member of it.
package ads_mobile_sdk;

public final class SdkComponent {
}
