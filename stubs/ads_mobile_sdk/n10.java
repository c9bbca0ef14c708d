// Stand-in for a protobuf enum (shrunk name n10) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. Only what
// unnamed/AttestationListener.valueAt calls: the wire-number lookup a(int) and UNRECOGNIZED.
package ads_mobile_sdk;

/** The SDK's constants are not known here; every number maps to UNRECOGNIZED via the caller. */
public enum n10 {
    UNRECOGNIZED;

    /** The constant with this wire number, or null when there is none (none are known here). */
    public static n10 a(int number) {
        return null;
    }
}
