// Stand-in for a shared component (shrunk name pu0) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. unnamed/ServiceFactory4 (kind 2)
// hands out its single shared instance, the static field a; no member is called.
package ads_mobile_sdk;

public final class pu0 {
    public static final pu0 a = new pu0();
}
