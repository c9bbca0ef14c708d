// Stand-in for the SDK's app-wide ad settings (shrunk name um) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. Only the members
// unnamed/CallbackDispatcher (app volume / mute from the ads config) uses. This stand-in plays no ad.
package ads_mobile_sdk;

/** The app's ad audio settings: volume c (0 to 1) and muted d. */
public final class um {
    public volatile float c = 1.0f;
    public volatile boolean d;
}
