// Stand-in for an error type (shrunk name k11) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. The SDK reports
// the failures of its requests, web views and JavaScript sandbox as subclasses of i11;
// SdkUtils2.describeError turns them into messages.
package ads_mobile_sdk;

/** An error described by its own toString(). */
public final class k11 extends i11 {
    private final String description;

    public k11(String description) {
        super(0);
        this.description = description;
    }

    @Override
    public String toString() {
        return this.description;
    }
}
