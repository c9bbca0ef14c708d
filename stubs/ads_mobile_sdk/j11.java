// Stand-in for an error type (shrunk name j11) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. The SDK reports
// the failures of its requests, web views and JavaScript sandbox as subclasses of i11;
// SdkUtils2.describeError turns them into messages.
package ads_mobile_sdk;

/** An error caused by a throwable, with an optional description (e). */
public final class j11 extends i11 {
    public final Throwable c;
    public final String e;

    public j11(Throwable c, int code, String e) {
        super(code);
        this.c = c;
        this.e = e;
    }

    public j11(Throwable c, int code) {
        this(c, code, null);
    }

    /** Kotlin default-argument form: bit 2 of mask leaves the code at 0, bit 4 the description at null. */
    public j11(Throwable c, int code, String e, int mask) {
        this(c, (mask & 2) != 0 ? 0 : code, (mask & 4) != 0 ? null : e);
    }

    @Override
    public String toString() {
        return "j11(" + this.c + ", " + a() + ", " + this.e + ")";
    }
}
