// Stand-in for an error type (shrunk name l11) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. The SDK reports
// the failures of its requests, web views and JavaScript sandbox as subclasses of i11;
// SdkUtils2.describeError turns them into messages.
package ads_mobile_sdk;

/** An ad load failure; c is the failure the SDK reports, described by its toString(). */
public final class l11 extends i11 {
    public final Object c;

    public l11(Object c) {
        super(0);
        this.c = c;
    }
}
