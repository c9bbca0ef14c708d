// Stand-in for the Google Interactive Media Ads SDK (com.google.ads.interactivemedia.v3.api.AdError), which no
// registry serves. Called members only: the app logs the message and passes on the error code number.
package com.google.ads.interactivemedia.v3.api;

/** Why loading or playing ads failed: a message and the SDK's error code number. */
public final class AdError extends Exception {
    private final int errorCodeNumber;

    public AdError(int errorCodeNumber, String message) {
        super(message);
        this.errorCodeNumber = errorCodeNumber;
    }

    public int getErrorCodeNumber() {
        return errorCodeNumber;
    }
}
