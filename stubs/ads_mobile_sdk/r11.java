// Stand-in for an error type (shrunk name r11) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. The SDK reports
// the failures of its requests, web views and JavaScript sandbox as subclasses of i11;
// SdkUtils2.describeError turns them into messages.
package ads_mobile_sdk;

/** An error with a message (c). */
public final class r11 extends i11 {
    public final String c;

    public r11(String c) {
        super(0);
        this.c = c;
    }
}
