// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK), which the build does
// not link: the error of an ad load. The stand-in SDK serves no ads, so every load ends with
// ERROR_CODE_NO_FILL.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill (ads SDK stand-in).", "com.google.android.gms.ads");
    }
}
