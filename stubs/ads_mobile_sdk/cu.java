// Stand-in for a protobuf enum (shrunk name cu) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. It holds the two
// bidding-signal states, in wire-number order 0..1, that unnamed/TypedHelper.get4 maps numbers to.
package ads_mobile_sdk;

/** Bidding-signal states; the ordinal is the wire number. */
public enum cu {
    UNKNOWN,
    COLLECTED_BIDDING_SIGNAL
}
