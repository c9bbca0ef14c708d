// Stand-in for a protobuf enum (shrunk name y80) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. It holds the
// tailored-warning kinds, in wire-number order 0..5, that unnamed/TypedHelper.get4 maps numbers to.
package ads_mobile_sdk;

/** Tailored-warning kinds; the ordinal is the wire number. */
public enum y80 {
    UNSPECIFIED,
    TAILORED_WARNING_CT_BASE,
    TAILORED_WARNING_CT,
    TAILORED_WARNING_CT_ACCOUNT_INFO,
    TAILORED_WARNING_SUSPICIOUS_BASE,
    TAILORED_WARNING_SUSPICIOUS
}
