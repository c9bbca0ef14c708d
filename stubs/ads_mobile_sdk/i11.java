// Stand-in for an error type (shrunk name i11) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. The SDK reports
// the failures of its requests, web views and JavaScript sandbox as subclasses of i11;
// SdkUtils2.describeError turns them into messages.
package ads_mobile_sdk;

public abstract class i11 {
    /** The error's code; 1 marks an internal error. */
    private final int code;

    protected i11(int code) {
        this.code = code;
    }

    public int a() {
        return this.code;
    }
}
