// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK), which the build does
// not link: the SDK-wide settings the app sets (ad volume, mute) and the SDK version. The settings
// are only kept; the stand-in plays no ads.
package com.google.android.gms.ads;

public class MobileAds {

    /** The version of the SDK the stand-in takes the place of. */
    private static final VersionInfo VERSION = new VersionInfo(22, 6, 0);

    private static float appVolume = 1.0f;
    private static boolean appMuted;

    private MobileAds() {
    }

    /** Volume from 0 (silent) to 1 (the device's volume). */
    public static void setAppVolume(float volume) {
        if (volume < 0.0f || volume > 1.0f) {
            throw new IllegalArgumentException("The app volume must be a value between 0 and 1 inclusive.");
        }
        appVolume = volume;
    }

    public static void setAppMuted(boolean muted) {
        appMuted = muted;
    }

    public static VersionInfo getVersion() {
        return VERSION;
    }
}
