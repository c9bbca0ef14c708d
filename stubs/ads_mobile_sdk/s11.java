// Stand-in for an error type (shrunk name s11) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. The SDK reports
// the failures of its requests, web views and JavaScript sandbox as subclasses of i11;
// SdkUtils2.describeError turns them into messages.
package ads_mobile_sdk;

/** An HTTP error of the web view: status code (c), reason (d) and url (e). */
public final class s11 extends i11 {
    public final int c;
    public final String d;
    public final String e;

    public s11(int c, String d, String e) {
        super(0);
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
