// Stand-in for an error type (shrunk name u11) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. The SDK reports
// the failures of its requests, web views and JavaScript sandbox as subclasses of i11;
// SdkUtils2.describeError turns them into messages.
package ads_mobile_sdk;

/** The system WebView the operation needed was terminated. */
public final class u11 extends i11 {
    public static final u11 c = new u11();

    private u11() {
        super(0);
    }
}
