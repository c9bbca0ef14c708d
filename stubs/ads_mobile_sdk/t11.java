// Stand-in for an error type (shrunk name t11) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. The SDK reports
// the failures of its requests, web views and JavaScript sandbox as subclasses of i11;
// SdkUtils2.describeError turns them into messages.
package ads_mobile_sdk;

/** An internal error. */
public final class t11 extends i11 {
    public static final t11 c = new t11();

    private t11() {
        super(1);
    }
}
