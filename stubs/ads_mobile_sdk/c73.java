// Stand-in for a provided component (shrunk name c73) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. unnamed/ServiceFactory4 only
// creates it (no-arg constructor); no member is called.
package ads_mobile_sdk;

public final class c73 {
}
